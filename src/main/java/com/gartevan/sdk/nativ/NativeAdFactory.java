/*
 * Makes a NativeAdRef for the listener; the activity is not kept.
 */
package com.gartevan.sdk.nativ;

import android.app.Activity;

public class NativeAdFactory {

    public static NativeAdRef getNativeAd(Activity activity, NativeListener listener) {
        return new NativeAdRef(listener);
    }
}
