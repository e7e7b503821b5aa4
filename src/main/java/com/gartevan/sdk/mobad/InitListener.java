/*
 * Told whether the ad network's init succeeded, or why it failed.
 */
package com.gartevan.sdk.mobad;

public interface InitListener {
    void onSucceed();

    void onFailed(String s);
}
