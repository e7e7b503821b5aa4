/*
 * A static bridge between the Unity game and the ad SDK. Init stores the host activity, sets up
 * banner placement, and builds and loads the interstitial and the reward video; the public
 * Show/Play methods then display them. Every listener reads and writes the same static fields, so
 * Init has to run first. MobAdManager decides on each call whether interstitials are native (data,
 * view or template, whichever the loader delivered last) or regular. Reward-video results go back
 * to a Unity object through UnitySendMessage, and each success or failure report builds and loads
 * a new video ad first.
 */
package com.gartevan.game.helper;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.gartevan.sdk.banner.BannerAdFactory;
import com.gartevan.sdk.banner.BannerAdListener;
import com.gartevan.sdk.banner.BannerAdRef;
import com.gartevan.sdk.interstitial.InterstitialAdFactory;
import com.gartevan.sdk.interstitial.InterstitialAdListener;
import com.gartevan.sdk.interstitial.InterstitialAdRef;
import com.gartevan.sdk.mobad.DialogHelper;
import com.gartevan.sdk.mobad.MobAdManager;
import com.gartevan.sdk.nativ.NativeADDataRef;
import com.gartevan.sdk.nativ.NativeAdFactory;
import com.gartevan.sdk.nativ.NativeAdRef;
import com.gartevan.sdk.nativ.NativeListener;
import com.gartevan.sdk.nativ.templet.NativeTempletAdViewRef;
import com.gartevan.sdk.reward.RewardVideoAdRef;
import com.gartevan.sdk.reward.RewardVideoFactory;
import com.gartevan.sdk.reward.RewardVideoListener;
import com.gartevan.sdk.util.AdError;
import com.gartevan.sdk.util.LogUtil;
import com.unity3d.player.UnityPlayer;

public class AdsHelper {
    private static Activity mActivity;
    private static BannerAdRef mSDKBanner;
    private static View mBannerView;
    private static FrameLayout.LayoutParams mLayoutParams;
    private static FrameLayout mBannerContainer;
    private static InterstitialAdRef mInterstitialAd;
    private static RewardVideoAdRef mRewardVideoAd;


    private static NativeAdRef nativeAdRef;
    private static NativeADDataRef nativeADDataRef;
    private static View nativeView;
    private static NativeTempletAdViewRef nativeTempletAdViewRef;
    /**
     * These constants tag which of the three native results arrived last. useType picks the dialog
     * that playRealyNativeInterstitial opens, and it starts at the data form.
     */
    private static final int USE_TYPE_NATIVE_DATA=1;
    private static final int USE_TYPE_NATIVE_TEMPLET_DATA=2;
    private static final int USE_TYPE_NATIVE_VIEW=3;
    private static int useType=USE_TYPE_NATIVE_DATA;

    /**
     * Only the regular interstitial uses this flag. onADReceive sets it, onNoAD clears it, and
     * playRealyInterstitial calls showAd only while it is true.
     */
    private static boolean isReady=false;

    /**
     * Call this with the host activity before any other public method. Every one of them relies on
     * mActivity and on the ad objects built here.
     */
    public static void Init(Activity act){
        mActivity = act;

        initBanner();
        initInterstitial();
        initVideo();
    }

    private static void initBanner(){
        // Banners go straight into the activity's content FrameLayout at their own size, anchored
        // bottom-center. They therefore stack over the game view instead of resizing it.
        mBannerContainer = mActivity.getWindow().getDecorView().findViewById(android.R.id.content);
        mLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        mLayoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER;
    }

    public static void ShowBannerAd(){

        if (mActivity == null) {
            LogUtil.d("mActivity is null");
            return;
        }

        // A banner still shown is destroyed and its view removed before the new one is made.
        RemoveBannerAd();
        // MobAdManager makes this choice on every call. The native path has its own listener, and
        // that listener switches to a regular banner when it reports a low-priority failure.
        if (MobAdManager.getInstance().useNativeBanner()){
            mSDKBanner=BannerAdFactory.getNativeBannerAd(mActivity, 1,nativiBannerAdListener);
        }else {
            mSDKBanner=BannerAdFactory.getBannerAd(mActivity,bannerAdListener,true);
        }

        // setRefresh is applied only to the banner created in this method. The fallback banner
        // built in nativiBannerAdListener does not get this call.
        mSDKBanner.setRefresh(30);
    }

    /**
     * This listener serves regular banners, whether ShowBannerAd made them directly or they came
     * from the native fallback. onCreate places the view, and onAdClose tears the banner down.
     */
    private static BannerAdListener bannerAdListener = new BannerAdListener() {
        @Override
        public void onCreate() {
            LogUtil.d("onCreate: ");
            mBannerView = mSDKBanner.getAdView();
            if (mBannerView != null) {
                // A View can have only one parent, and addView throws if it already has one. So
                // the SDK's view is detached from any earlier parent before it is added to the
                // content container.
                if(mBannerView.getParent()!=null){
                    ViewGroup v=(ViewGroup) mBannerView.getParent();
                    if (v != null) {
                        v.removeView(mBannerView);
                    }
                }
                mBannerContainer.addView(mBannerView, mLayoutParams);
            }
        }

        @Override
        public void onAdReady() {
            LogUtil.d("onAdReady");
        }

        @Override
        public void onAdClose() {
            LogUtil.d("onAdClosed");
            // Closing a regular banner destroys the SDK object and removes its view from the
            // content container.
            RemoveBannerAd();
        }

        @Override
        public void onAdShow() {
            LogUtil.d("onAdShow");
        }

        @Override
        public void onAdFailed(String reason) {
            LogUtil.d("reason: " + reason);
        }

        @Override
        public void onAdClick() {
            LogUtil.d("onAdClick");
        }

        @Override
        public void onLoadLowPriorityFail() {

        }

    };

    /**
     * This listener serves the native-banner path. Its onCreate places the view just like the
     * regular listener, but its onAdClose only logs.
     */
    private static BannerAdListener nativiBannerAdListener = new BannerAdListener() {
        @Override
        public void onLoadLowPriorityFail() {
            // native banner failed: fall back to a regular banner
            if(mSDKBanner!=null){
                mSDKBanner.destroyAd();
            }
            mSDKBanner=BannerAdFactory.getBannerAd(mActivity,bannerAdListener,true);
        }

        @Override
        public void onCreate() {
            LogUtil.d("onCreate: ");
            mBannerView = mSDKBanner.getAdView();
            if (mBannerView != null) {
                if(mBannerView.getParent()!=null){
                    ViewGroup v=(ViewGroup) mBannerView.getParent();
                    if (v != null) {
                        v.removeView(mBannerView);
                    }
                }
                mBannerContainer.addView(mBannerView, mLayoutParams);
            }
        }

        @Override
        public void onAdReady() {
            LogUtil.d("onAdReady");
        }

        @Override
        public void onAdClose() {
            LogUtil.d("onAdClosed");
        }

        @Override
        public void onAdShow() {
            LogUtil.d("onAdShow");
        }

        @Override
        public void onAdFailed(String reason) {
            LogUtil.d("reason: " + reason);
        }

        @Override
        public void onAdClick() {
            LogUtil.d("onAdClick");
        }
    };

    /**
     * It can be called when no banner exists, since each field is null-checked. It is used both
     * before a new banner is made and when a regular banner closes.
     */
    public static void RemoveBannerAd() {
        if(mSDKBanner!=null){
            mSDKBanner.destroyAd();
        }

        if (mBannerView == null)
            return;
        mBannerContainer.removeView(mBannerView);
    }

    /**
     * This rebuilds the interstitial whenever it runs: from Init, after a play attempt that found
     * nothing loaded, and after a native dialog is dismissed. The native/regular choice is read
     * from MobAdManager each time.
     */
    private static void initInterstitial(){

        if(MobAdManager.getInstance().useNativeInterstitial()){
            initRealyNativeInterstitial();
        }else {
            initRealyInterstitial();
        }
    }

    /**
     * 初始化插屏广告
     */
    private static void initRealyNativeInterstitial() {
        LogUtil.i("initRealyNativeInterstitial:loadAD");
        // Each onADLoaded overload stores its own result and switches useType to that form, so the
        // last delivery decides what is shown. Results of other forms stay stored but are ignored.
        nativeAdRef = NativeAdFactory.getNativeAd(mActivity, new NativeListener() {
            @Override
            public void onADLoaded(NativeADDataRef nativeADDataRef) {
                useType=USE_TYPE_NATIVE_DATA;
                AdsHelper.nativeADDataRef=nativeADDataRef;
                LogUtil.i("initRealyNativeInterstitial:"+nativeADDataRef);
            }

            @Override
            public void onADLoaded(View adView) {
                useType=USE_TYPE_NATIVE_VIEW;
                AdsHelper.nativeView=adView;
                LogUtil.i("initRealyNativeInterstitial:"+adView);
            }

            @Override
            public void onADLoaded(NativeTempletAdViewRef nativeTempletAdViewRef) {
                useType=USE_TYPE_NATIVE_TEMPLET_DATA;
                AdsHelper.nativeTempletAdViewRef=nativeTempletAdViewRef;
            }

            // On no ad nothing new is stored. A later play then finds null, or whatever was stored
            // before, for the current useType.
            @Override
            public void onNoAD(AdError error) {
                LogUtil.i("initRealyNativeInterstitial error:"+error);
            }

            @Override
            public void onLoadLowPriorityFail() {
                LogUtil.i("initRealyNativeInterstitial onLoadLowPriorityFail:");
            }

            @Override
            public void onClick() {

            }
        });

        nativeAdRef.loadAD();
    }


    private static void initRealyInterstitial() {
        if (mActivity == null) {
            LogUtil.d("mActivity is null");
            return;
        }
        mInterstitialAd = InterstitialAdFactory.getInterstitialAd(mActivity, new InterstitialAdListener() {
            @Override
            public void onLoadLowPriorityFail() {
                LogUtil.d("onLoadLowPriorityFail");
            }

            @Override
            public void onADReceive() {
                LogUtil.d("onAdReady");
                isReady = true;
            }

            @Override
            public void onNoAD(AdError adError) {
                LogUtil.d("onNoAD");
                isReady = false;
                LogUtil.d("onAdFailed:" + "errMsg=" + (adError != null ? adError.getErrorMsg() : ""));
            }

            @Override
            public void onADOpened() {
                LogUtil.d("onAdShow");
            }

            // Both a click and a close start loading the next interstitial. This means a new ad is
            // already requested before the next PlayInteractionAd call.
            @Override
            public void onADClicked() {
                LogUtil.d("onAdClick");
                mInterstitialAd.loadAd();
            }

            @Override
            public void onADClosed() {
                LogUtil.d("onAdClose");
                mInterstitialAd.loadAd();
            }

            @Override
            public void onADExposure() {

            }

            @Override
            public void onADLeftApplication() {

            }

        }, true, false);
        // Loading starts at once; isReady becomes true only when onADReceive fires.
        mInterstitialAd.loadAd();
        LogUtil.d("mInterstitialAd.loadAd");

    }

    /**
     * The game calls this to show an interstitial. The native/regular choice is read again here
     * rather than remembered from initInterstitial.
     */
    public static void PlayInteractionAd() {
        if(MobAdManager.getInstance().useNativeInterstitial()){
            playRealyNativeInterstitial();
        }else {
            playRealyInterstitial();
        }
    }






    private static void playRealyNativeInterstitial(){
        LogUtil.d("playRealyNativeInterstitial");

        // Example: if the loader last delivered a View, useType is USE_TYPE_NATIVE_VIEW and
        // nativeView is shown, even if nativeADDataRef still holds an earlier result.
        if(useType==USE_TYPE_NATIVE_DATA){
            if(nativeADDataRef!=null){
                LogUtil.d("playRealyNativeInterstitial nativeADDataRef");
                DialogHelper.createNativeDialog(mActivity,nativeADDataRef);
                DialogHelper.showNativeDialog(dismissListener);
            }else {
                // When nothing is loaded, a new load starts instead of a dialog. The game gets no
                // callback for this attempt.
                initInterstitial();
                LogUtil.d("playRealyNativeInterstitial nativeADDataRef 请先加载");
            }
        }else if(useType==USE_TYPE_NATIVE_VIEW){
            if(nativeView!=null){
                LogUtil.d("playRealyNativeInterstitial nativeView");
                DialogHelper.createNativeViewDialog(mActivity,nativeView);
                DialogHelper.showNativeViewDialog(dismissListener);
            }else {
                initInterstitial();
                LogUtil.d("playRealyNativeInterstitial nativeView 请先加载");
            }
        }else if(useType==USE_TYPE_NATIVE_TEMPLET_DATA){
            if(nativeTempletAdViewRef!=null){
                LogUtil.d("playRealyNativeInterstitial nativeTempletAdViewRef");
                // The template result goes to the same view-dialog helper that handles a plain
                // native View.
                DialogHelper.createNativeViewDialog(mActivity,nativeTempletAdViewRef);
                DialogHelper.showNativeViewDialog(dismissListener);
            }else {
                initInterstitial();
                LogUtil.d("playRealyNativeInterstitial nativeView 请先加载");
            }
        }
    }

    /**
     * Whenever a native dialog closes, a fresh interstitial of the currently chosen kind is built
     * and loaded for the next play.
     */
    private static DialogInterface.OnDismissListener dismissListener=new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
            AdsHelper.initInterstitial();
        }
    };

    /**
     * When isReady is false this only starts a new load; nothing is shown and no callback reaches
     * the game.
     */
    private static void playRealyInterstitial(){
        if (isReady) {
            mInterstitialAd.showAd();
        }else {
            initInterstitial();
            LogUtil.d("请先加载");
        }
    }

    /**
     * Each call creates a new reward-video object and starts loading it. It runs at Init and again
     * inside both Unity report methods.
     */
    private static void initVideo(){
        if (mActivity == null) {
            LogUtil.d("mActivity is null");
            return;
        }
        mRewardVideoAd = RewardVideoFactory.getRewardVideoAd(mActivity, new RewardVideoListener() {
            @Override
            public void onLoadLowPriorityFail() {
                LogUtil.d("onLoadLowPriorityFail");
            }

            @Override
            public void onReward() {
                LogUtil.d("onReward");
            }

            @Override
            public void onAdLoad() {
                LogUtil.d("请求视频广告成功");

            }

            @Override
            public void onAdShow() {
                LogUtil.d("onAdShow");
            }

            @Override
            public void onAdExpose() {
                LogUtil.d("onAdExpose");
            }

            @Override
            public void onAdClick() {
                LogUtil.d("onAdClick");
            }

            // A finished video is reported to Unity as success. That report also triggers creation
            // of the next video ad.
            @Override
            public void onVideoComplete() {
                LogUtil.d("onVideoComplete");
                VideoSuccessCallUnity();

            }


            @Override
            public void onVideoError(String s) {
                LogUtil.d("onVideoError");
            }

            // Every close is reported to Unity as failure, whatever the play time.
            @Override
            public void onVideoClose(long PlayTimeInMS) {
                LogUtil.d("onVideoClose");
                VideoFailedCallUnity();
            }

            @Override
            public void onAdClose() {
                LogUtil.d("onAdClose");
            }

            @Override
            public void onError(AdError adError) {
                LogUtil.d("AdError:  " + adError);
            }
        });
        LoadVideoAd();
    }

    public static void LoadVideoAd(){
        LogUtil.d("请求加载视频广告");
        // This is null only if Init has not run, or if it ran without an activity.
        if (mRewardVideoAd != null) {
            mRewardVideoAd.loadAd(3000);
        } else {
            LogUtil.d("mRewardVideoAd is null");
        }

    }

    /**
     * If the video is not ready, the game is told of failure at once and a new video ad starts
     * loading. The game does not wait for an ad that never arrives.
     */
    public static void PlayVideoAd(){
        LogUtil.d("playVideo");

        if (mRewardVideoAd.isReady()) {
            mRewardVideoAd.showAd(mActivity);
        } else {
            VideoFailedCallUnity();
            LogUtil.d("playVideo not ready!");
        }
    }

    /**
     * The message goes to the Unity GameObject named SdkManager, calling its OnRewardADSuccess
     * method with an empty argument. The video is re-created first so the next one is already
     * loading.
     */
    private static void VideoSuccessCallUnity(){
        initVideo();
        UnityPlayer.UnitySendMessage("SdkManager", "OnRewardADSuccess", "");
    }

    /**
     * This is the failure counterpart: it re-creates the video and calls SdkManager's
     * OnRewardADFailed with an empty argument.
     */
    private static void VideoFailedCallUnity(){
        LogUtil.d("调用1倍金币");
        initVideo();
        UnityPlayer.UnitySendMessage("SdkManager", "OnRewardADFailed", "");
    }
}
