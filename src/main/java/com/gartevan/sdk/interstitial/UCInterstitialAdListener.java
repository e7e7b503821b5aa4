package com.gartevan.sdk.interstitial;

import cn.sirius.nga.properties.NGAInsertController;

import com.gartevan.sdk.util.AdError;

/**
 * What the UC network's interstitial answers, through LoadManager.
 */
public interface UCInterstitialAdListener {
    void onADReceive(NGAInsertController controller);

    void onNoAD(AdError adError);

    void onADExposure();

    void onADClicked();

    void onADClosed();
}
