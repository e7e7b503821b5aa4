/*
 * Callbacks of a native ad: a loaded ad as data, view or template, no ad, a low-priority failure,
 * or a click.
 */
package com.gartevan.sdk.nativ;

import android.view.View;

import com.gartevan.sdk.nativ.templet.NativeTempletAdViewRef;
import com.gartevan.sdk.util.AdError;

public interface NativeListener {
    void onADLoaded(NativeADDataRef nativeADDataRef);

    void onADLoaded(View adView);

    void onADLoaded(NativeTempletAdViewRef nativeTempletAdViewRef);

    void onNoAD(AdError error);

    void onLoadLowPriorityFail();

    void onClick();
}
