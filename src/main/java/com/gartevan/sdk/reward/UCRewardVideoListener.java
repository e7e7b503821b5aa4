package com.gartevan.sdk.reward;

import cn.sirius.nga.properties.NGAVideoController;

import com.gartevan.sdk.util.AdError;

/**
 * What the UC network's reward video answers, through LoadManager.
 */
public interface UCRewardVideoListener {
    void onAdLoad(NGAVideoController controller);

    void onAdShow();

    void onAdClose();

    void onAdClick();

    void onError(AdError adError);

    void onVideoComplete();

    void onReward();
}
