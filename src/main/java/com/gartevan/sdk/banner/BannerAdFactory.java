/*
 * Builds a BannerAdRef, plain or native, and starts its first load before handing it back, so the
 * caller gets a banner that is already loading. A native one answers onLoadLowPriorityFail instead
 * of loading.
 */
package com.gartevan.sdk.banner;

import android.app.Activity;

/**
 * Makes a banner and starts its first load.
 */
public class BannerAdFactory {

    public static BannerAdRef getBannerAd(Activity activity, BannerAdListener listener, boolean show) {
        BannerAdRef ref = new BannerAdRef(activity, listener, false);
        ref.loadAd();
        return ref;
    }

    public static BannerAdRef getNativeBannerAd(Activity activity, int type, BannerAdListener listener) {
        BannerAdRef ref = new BannerAdRef(activity, listener, true);
        ref.loadAd();
        return ref;
    }
}
