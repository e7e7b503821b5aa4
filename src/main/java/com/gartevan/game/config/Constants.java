/*
 * Groups the app name and ad unit identifiers as string constants, plus one helper that pops a
 * short toast.
 */
package com.gartevan.game.config;

import android.content.Context;
import android.widget.Toast;

public final class Constants {
    public static final String APP_ID = "YOUR_APP_ID";
    public static final String APP_NAME = "层层击破";
    
    // 开屏广告
    public static final String SPLASH_ID = "YOUR_SPLASH_ID";
    // banner广告
    public static final String BANNER_ID = "YOUR_BANNER_ID";
    // 插屏广告
    public static final String INTERACTION_ID = "YOUR_INTERACTION_ID";
    // 激励视频广告
    public static final String VIDEO_ID = "YOUR_VIDEO_ID";

    public static void ToastShow(Context context, String msg)
    {
        // Toast.makeText needs a thread with a Looper, so call this from the UI thread.
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
    
}
