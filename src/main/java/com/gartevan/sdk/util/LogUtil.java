package com.gartevan.sdk.util;

import android.util.Log;

/**
 * The ad layer's log, all under one tag.
 */
public class LogUtil {
    private static final String TAG = "MobAd";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }
}
