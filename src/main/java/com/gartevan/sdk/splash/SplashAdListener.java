/*
 * Callbacks a splash gives the game, from presenting and countdown ticks to dismissal.
 */
package com.gartevan.sdk.splash;

import com.gartevan.sdk.util.AdError;

public interface SplashAdListener {
    void onADPresent();

    void onADDismissed();

    void onNoAD(AdError adError);

    void onADTick(long l);

    void onADClicked();

    void onADExposure();

    void onLoadLowPriorityFail();
}
