/*
 * Callbacks a reward video gives the game, mapped by RewardVideoAdRef from the UC network's
 * answers.
 */
package com.gartevan.sdk.reward;

import com.gartevan.sdk.util.AdError;

public interface RewardVideoListener {
    void onLoadLowPriorityFail();

    void onReward();

    void onAdLoad();

    void onAdShow();

    void onAdExpose();

    void onAdClick();

    void onVideoComplete();

    void onVideoError(String s);

    void onVideoClose(long PlayTimeInMS);

    void onAdClose();

    void onError(AdError adError);
}
