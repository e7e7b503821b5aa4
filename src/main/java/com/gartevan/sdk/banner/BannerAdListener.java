/*
 * Callbacks a banner gives the game, from the network's answers or the native fallback.
 */
package com.gartevan.sdk.banner;

public interface BannerAdListener {
    void onCreate();

    void onAdReady();

    void onAdClose();

    void onAdShow();

    void onAdFailed(String reason);

    void onAdClick();

    void onLoadLowPriorityFail();
}
