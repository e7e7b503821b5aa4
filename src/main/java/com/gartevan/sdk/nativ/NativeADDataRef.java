package com.gartevan.sdk.nativ;

/**
 * A native ad given as data.
 */
public interface NativeADDataRef {
    String getTitle();

    String getDesc();
}
