/*
 * Registers the listener with LoadManager, then starts the UC splash with the ids held by
 * MobAdManager.
 */
package com.gartevan.sdk.splash;

import android.app.Activity;

import com.gartevan.sdk.mobad.LocalParams;
import com.gartevan.sdk.mobad.MobAdManager;
import com.gartevan.uclibrary.managers.LoadManager;

/**
 * Starts the UC splash over the activity's content frame.
 */
public class SplashAdFactory {

    /**
     * MobAdManager.init must have run first, since the app and splash ids come from its
     * LocalParams.
     */
    public static void startSplashAd(Activity activity, SplashAdParams params, SplashAdListener listener) {
        LoadManager.setSplashAdlistener(listener);
        LocalParams localParams = MobAdManager.getInstance().getLocalParams();
        LoadManager.createSplashAd(activity, localParams.getAppId(), localParams.getSplashId(),
                activity.findViewById(android.R.id.content));
    }
}
