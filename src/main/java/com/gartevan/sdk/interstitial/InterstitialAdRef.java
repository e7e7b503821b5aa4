/*
 * Loads and shows a UC interstitial. loadAd registers this object with LoadManager, the network
 * answers through the UC callbacks, and the controller it hands over is kept for showAd.
 */
package com.gartevan.sdk.interstitial;

import android.app.Activity;

import cn.sirius.nga.properties.NGAInsertController;

import com.gartevan.sdk.mobad.LocalParams;
import com.gartevan.sdk.mobad.MobAdManager;
import com.gartevan.sdk.util.AdError;
import com.gartevan.uclibrary.managers.LoadManager;

/**
 * An interstitial of the UC network: loadAd keeps the ad that arrives, showAd shows it.
 */
public class InterstitialAdRef implements UCInterstitialAdListener {
    private final Activity mActivity;
    private final InterstitialAdListener mListener;
    private NGAInsertController mController;

    InterstitialAdRef(Activity activity, InterstitialAdListener listener) {
        mActivity = activity;
        mListener = listener;
    }

    public void loadAd() {
        // Registering first sends this request's answers to this object rather than to an earlier
        // one.
        LoadManager.setInterstitialAdListener(this);
        LocalParams params = MobAdManager.getInstance().getLocalParams();
        LoadManager.requestInterstitialAD(mActivity, params.getAppId(), params.getInterstitialId());
    }

    public void showAd() {
        // Before any ad has arrived there is no controller, and showing does nothing.
        if (mController != null) {
            mController.showAd();
        }
    }

    @Override
    public void onADReceive(NGAInsertController controller) {
        mController = controller;
        mListener.onADReceive();
    }

    @Override
    public void onNoAD(AdError adError) {
        // No ad is reported twice: as the error, then as a low-priority failure.
        mListener.onNoAD(adError);
        mListener.onLoadLowPriorityFail();
    }

    @Override
    public void onADExposure() {
        // One exposure answers both opened and exposure.
        mListener.onADOpened();
        mListener.onADExposure();
    }

    @Override
    public void onADClicked() {
        mListener.onADClicked();
    }

    @Override
    public void onADClosed() {
        mListener.onADClosed();
    }
}
