/*
 * Hands base-context attachment and creation to the ad manager in every process of the app. Only
 * in the main process does it keep a static reference to itself and start the statistics manager.
 */
package com.gartevan.game;

import android.app.Application;
import android.content.Context;

import com.gartevan.game.utils.DemoUtil;
import com.gartevan.sdk.mobad.MobAdManager;
import com.gartevan.statictisc.StatictiscManager;

public class MyApplication extends Application {

    private static MyApplication mApp;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MobAdManager.getInstance().attachBaseContext(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        MobAdManager.getInstance().onCreate();
        if(DemoUtil.isMainProcess(this)){
            mApp=this;

            StatictiscManager.init(this,BuildConfig.gameId,BuildConfig.channerId,BuildConfig.VERSION_NAME,BuildConfig.DEBUG);
        }
    }

    /**
     * This returns null before onCreate and in non-main processes, because mApp is assigned only
     * inside the main-process branch.
     */
    public static MyApplication getInstance(){
        return mApp;
    }

}
