package com.gartevan.sdk.interstitial;

import android.app.Activity;

/**
 * The two flags mean nothing to the UC network.
 */
public class InterstitialAdFactory {

    public static InterstitialAdRef getInterstitialAd(Activity activity, InterstitialAdListener listener, boolean isNative, boolean isFull) {
        return new InterstitialAdRef(activity, listener);
    }
}
