/*
 * Passed to the listeners' onNoAD and onError callbacks.
 */
package com.gartevan.sdk.util;

/**
 * An ad network's error: its code and message.
 */
public class AdError {
    private int errorCode;
    private String errorMsg;

    public AdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    @Override
    public String toString() {
        // AdError(-1, "UC has no native ads") prints as AdError{errorCode=-1, errorMsg=UC has no
        // native ads}.
        return "AdError{errorCode=" + errorCode + ", errorMsg=" + errorMsg + "}";
    }
}
