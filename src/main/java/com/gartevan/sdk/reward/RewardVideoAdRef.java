/*
 * Loads and shows a UC reward video. loadAd asks LoadManager with this object as listener, and
 * onAdLoad keeps the controller that makes isReady true. showAd uses that controller once, and the
 * close and completion answers decide whether onVideoClose reports an early end.
 */
package com.gartevan.sdk.reward;

import android.app.Activity;
import android.os.SystemClock;

import cn.sirius.nga.properties.NGAVideoController;

import com.gartevan.sdk.mobad.LocalParams;
import com.gartevan.sdk.mobad.MobAdManager;
import com.gartevan.sdk.util.AdError;
import com.gartevan.uclibrary.managers.LoadManager;

/**
 * A reward video of the UC network: ready from its load until it is shown. Closing it before its
 * end answers onVideoClose with how long it played.
 */
public class RewardVideoAdRef implements UCRewardVideoListener {
    private final Activity mActivity;
    private final RewardVideoListener mListener;
    private NGAVideoController mController;
    private long mShowTime;
    private boolean mCompleted;

    RewardVideoAdRef(Activity activity, RewardVideoListener listener) {
        mActivity = activity;
        mListener = listener;
    }

    public void loadAd(int timeout) {
        LocalParams params = MobAdManager.getInstance().getLocalParams();
        LoadManager.requestRewardVideoAD(mActivity, params.getAppId(), params.getRewardVideoId(), this);
    }

    public boolean isReady() {
        // True from onAdLoad until showAd takes the controller.
        return mController != null;
    }

    public void showAd(Activity activity) {
        NGAVideoController controller = mController;
        // Clearing before showing makes isReady false at once, so the same ad is not shown twice;
        // showAd needs isReady true, or the controller is null.
        mController = null;
        mShowTime = SystemClock.elapsedRealtime();
        controller.showAd();
    }

    @Override
    public void onAdLoad(NGAVideoController controller) {
        mController = controller;
        mListener.onAdLoad();
    }

    @Override
    public void onAdShow() {
        mListener.onAdShow();
        mListener.onAdExpose();
    }

    @Override
    public void onAdClose() {
        // An ad shown at 10000 ms elapsed and closed at 11000 ms, before completion, gives
        // onVideoClose(1000).
        if (!mCompleted) {
            mListener.onVideoClose(SystemClock.elapsedRealtime() - mShowTime);
        }
        mListener.onAdClose();
    }

    @Override
    public void onAdClick() {
        mListener.onAdClick();
    }

    @Override
    public void onError(AdError adError) {
        mListener.onError(adError);
        // An error is reported twice: as the error, then as a low-priority failure.
        mListener.onLoadLowPriorityFail();
    }

    @Override
    public void onVideoComplete() {
        mCompleted = true;
        mListener.onVideoComplete();
    }

    @Override
    public void onReward() {
        mListener.onReward();
    }
}
