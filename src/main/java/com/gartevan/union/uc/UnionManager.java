/*
 * Connects the game to the UC game SDK: init registers an event receiver and starts the SDK with a
 * numeric game id in portrait mode, and exit asks the SDK to run its exit flow. The two meet
 * through the static exitCallback, which exit stores and the receiver invokes when the SDK posts
 * event 15. The other subscribed events are received but ignored. The class is reached by
 * reflection from com.gartevan.union.UnionManager, so its static init and exit signatures must
 * stay as they are.
 */
package com.gartevan.union.uc;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import cn.gundam.sdk.shell.even.SDKEventReceiver;
import cn.gundam.sdk.shell.even.Subscribe;
import cn.gundam.sdk.shell.exception.AliLackActivityException;
import cn.gundam.sdk.shell.open.ParamInfo;
import cn.gundam.sdk.shell.open.UCOrientation;
import cn.gundam.sdk.shell.param.SDKParams;
import cn.uc.gamesdk.UCGameSdk;

import com.gartevan.union.listener.ExitCallback;

public class UnionManager {

    /**
     * Holds the callback of the most recent exit call; a later exit overwrites it, so only one
     * pending exit is served.
     */
    private static ExitCallback exitCallback;
    private static SDKEventReceiver receiver = new SDKEventReceiver() {
        @Subscribe(event = 1)
        private void onInitSucc() {
        }

        @Subscribe(event = 2)
        private void onInitFailed(String msg) {
        }

        @Subscribe(event = 4)
        private void onLoginSucc(String sid) {

        }

        @Subscribe(event = 5)
        private void onLoginFailed(String msg) {

        }

        @Subscribe(event = 7)
        private void onPaySucc(Bundle bundle) {

        }

        @Subscribe(event = 8)
        private void onPayFail(String msg) {

        }
        @Subscribe(event = 15)
        private void onExit(String result) {
            if(exitCallback != null){
                exitCallback.exitGame();
            }
        }

        @Subscribe(event = 16)
        private void onExitCanceled(String result) {

        }
    };
    public static void init(Context context, String appId, boolean isDebug) {

        // The receiver is registered even when context is not an Activity and initSdk is skipped.
        UCGameSdk.defaultSdk().registerSDKEventReceiver(receiver);
        ParamInfo gameParamInfo = new ParamInfo();
        // A null or non-numeric appId becomes game id 0 through checkInt instead of throwing.
        gameParamInfo.setGameId(checkInt(appId));
        gameParamInfo.setOrientation(UCOrientation.PORTRAIT);// 设置横竖屏，横屏为：UCOrientation.LANDSCAPE，竖屏为：UCOrientation.PORTRAIT
        SDKParams sdkParams = new SDKParams();
        sdkParams.put("gameParams", gameParamInfo);
        try {
            if (context instanceof Activity) {
                UCGameSdk.defaultSdk().initSdk((Activity) context, sdkParams);
            }
        } catch (AliLackActivityException e) {
            e.printStackTrace();
        }
    }

    public static void exit(Activity activity, ExitCallback callback) {
        // Stored before the SDK call so the receiver can reach it when the exit event arrives.
        exitCallback = callback;
        try {
            UCGameSdk.defaultSdk().exit(activity, null);
        } catch (Exception e) {
            e.printStackTrace();
            // Without the SDK's exit the game still closes.
            if (callback != null) {
                callback.exitGame();
            }
        }
    }

    /**
     * Trims before parsing, so " 123 " gives 123; null, "12a" or a value beyond int range such as
     * "3000000000" each give 0.
     */
    public static int checkInt(Object object) {
        if (object == null) {
            return 0;
        }
        try {
            return Integer.valueOf(object.toString().trim());
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return 0;
        }
    }
}
