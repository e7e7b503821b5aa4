/*
 * Callbacks an interstitial gives the game; InterstitialAdRef maps the UC network's answers onto
 * them.
 */
package com.gartevan.sdk.interstitial;

import com.gartevan.sdk.util.AdError;

public interface InterstitialAdListener {
    void onLoadLowPriorityFail();

    void onADReceive();

    void onNoAD(AdError adError);

    void onADOpened();

    void onADClicked();

    void onADClosed();

    void onADExposure();

    void onADLeftApplication();
}
