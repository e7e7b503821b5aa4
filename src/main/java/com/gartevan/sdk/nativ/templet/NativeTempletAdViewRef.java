package com.gartevan.sdk.nativ.templet;

import android.view.View;

/**
 * A native ad given as a view made from a template.
 */
public interface NativeTempletAdViewRef {
    View getAdView();
}
