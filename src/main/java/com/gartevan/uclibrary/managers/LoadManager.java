/*
 * Static entry point of the ad library that forwards every load call to LoadAdManager and keeps
 * one listener per ad kind for banner, splash and interstitial ads. Those listeners live in public
 * static fields that LoadAdManager reads each time an ad event arrives. A setter call therefore
 * also redirects events of ads already requested, and a later call replaces the earlier listener
 * for all ads of that kind.
 */
package com.gartevan.uclibrary.managers;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import com.gartevan.sdk.banner.UCBannerAdListener;
import com.gartevan.sdk.interstitial.UCInterstitialAdListener;
import com.gartevan.sdk.mobad.InitListener;
import com.gartevan.sdk.reward.UCRewardVideoListener;
import com.gartevan.sdk.splash.SplashAdListener;

public class LoadManager {

    /**
     * Null until set; while null, events for that kind are dropped by LoadAdManager, and the same
     * holds for the two fields below.
     */
    public static UCBannerAdListener bannerAdListener;
    public static SplashAdListener splashADListener;
    public static UCInterstitialAdListener  interstitialAdListener;

    /**
     * 初始化SDK
     *
     */
    public static void init(Context context,String gameId, boolean isDebug, final InitListener listener) {
        LoadAdManager.init(context,gameId,isDebug,listener);

    }

    public static void setSplashAdlistener(SplashAdListener splashAdListener) {
        splashADListener = splashAdListener;
    }

    public static void createSplashAd(Activity context, String gameId, String splashId, FrameLayout frameLayout) {

        LoadAdManager.createSplashAd(context,gameId,splashId,frameLayout);
    }

    public static void setBannerAdListener(UCBannerAdListener bannerAdListener){
        LoadManager.bannerAdListener = bannerAdListener;
    }
    public static void createBannerAd(Activity context, String gameId, String bannerId, FrameLayout frameLayout) {

        LoadAdManager.createBannerAd(context,gameId,bannerId,frameLayout);
    }
    public static void setInterstitialAdListener(UCInterstitialAdListener interstitialAdListener){
        LoadManager.interstitialAdListener = interstitialAdListener;
    }
    public static void requestInterstitialAD(Activity context, String gameId, String interstitialId) {
        LoadAdManager.requestInterstitialAD(context,gameId,interstitialId);
    }
    /**
     * The reward listener is not stored here; it goes with this one request only.
     */
    public static void requestRewardVideoAD(Activity context, String gameId, String rewardAdId, UCRewardVideoListener listener) {
        LoadAdManager.loadRewardVideoAd(context, gameId, rewardAdId, listener);
    }

}
