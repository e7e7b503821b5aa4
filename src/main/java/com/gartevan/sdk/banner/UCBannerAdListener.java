package com.gartevan.sdk.banner;

import cn.sirius.nga.properties.NGABannerController;

/**
 * What the UC network's banner answers, through LoadManager.
 */
public interface UCBannerAdListener {
    void onAdReady(NGABannerController controller);

    void onAdShow();

    void onAdClose();

    void onAdClick();

    void onAdFailed(String msg);
}
