package com.gartevan.sdk.nativ;

import android.os.Handler;
import android.os.Looper;

import com.gartevan.sdk.util.AdError;

/**
 * A native ad. The UC network has none, so every load answers that there is no ad.
 */
public class NativeAdRef {
    private final NativeListener mListener;

    NativeAdRef(NativeListener listener) {
        mListener = listener;
    }

    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                mListener.onNoAD(new AdError(-1, "UC has no native ads"));
                mListener.onLoadLowPriorityFail();
            }
        });
    }
}
