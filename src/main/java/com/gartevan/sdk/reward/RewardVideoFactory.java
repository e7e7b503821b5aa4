/*
 * Makes a RewardVideoAdRef; loading is left to the caller's loadAd.
 */
package com.gartevan.sdk.reward;

import android.app.Activity;

public class RewardVideoFactory {

    public static RewardVideoAdRef getRewardVideoAd(Activity activity, RewardVideoListener listener) {
        return new RewardVideoAdRef(activity, listener);
    }
}
