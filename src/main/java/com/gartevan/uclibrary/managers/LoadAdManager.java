/*
 * Requests banner, splash, interstitial and reward video ads through the NGA SDK and turns its
 * callbacks into the library's own listener calls. init hands the game id to the SDK, and does so
 * only when given an Activity. Each create or request method builds a properties object, attaches
 * a listener and then calls loadAd. Banner and splash ads are shown by this code as soon as they
 * are ready. Interstitial and reward video controllers are instead handed to the caller to show.
 * Banner, splash and interstitial ads of one kind share one listener, since each reads the same
 * LoadManager field.
 */
package com.gartevan.uclibrary.managers;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import cn.sirius.nga.NGASDK;
import cn.sirius.nga.NGASDKFactory;
import cn.sirius.nga.properties.NGABannerController;
import cn.sirius.nga.properties.NGABannerListener;
import cn.sirius.nga.properties.NGABannerProperties;
import cn.sirius.nga.properties.NGAInsertController;
import cn.sirius.nga.properties.NGAInsertListener;
import cn.sirius.nga.properties.NGAInsertProperties;
import cn.sirius.nga.properties.NGASplashController;
import cn.sirius.nga.properties.NGASplashListener;
import cn.sirius.nga.properties.NGASplashProperties;
import cn.sirius.nga.properties.NGAVideoController;
import cn.sirius.nga.properties.NGAVideoListener;
import cn.sirius.nga.properties.NGAVideoProperties;
import cn.sirius.nga.properties.NGAdController;

import com.gartevan.sdk.mobad.InitListener;
import com.gartevan.sdk.reward.UCRewardVideoListener;
import com.gartevan.sdk.util.AdError;

import java.util.HashMap;
import java.util.Map;

/**
 * Wraps the NGA SDK. Banner, interstitial and splash events are sent to the static listeners in
 * LoadManager, which are read when each callback fires, so the listener set at that moment
 * receives the event. Reward video instead uses the listener passed to each call.
 */
public class LoadAdManager {
    /**
     * Passes gameId to the SDK under the key appId and relays the asynchronous result to listener;
     * with a context that is not an Activity no SDK call is made and listener never hears back.
     */
    public static void init(Context context,String gameId, boolean isDebug, final InitListener listener) {
        NGASDK ngasdk = NGASDKFactory.getNGASDK();
        Map<String, Object> params = new HashMap<String, Object>();
        //游戏ID，参数必须输入
        params.put("appId", gameId);
        if(context instanceof Activity){
            ngasdk.init((Activity) context, params, new NGASDK.InitCallback() {
                @Override
                public void success() {
                    if(listener!=null){
                        listener.onSucceed();
                    }
                }
                @Override
                public void fail(Throwable t) {
                    if(listener!=null){
                        // t.getMessage() can be null, so onFailed may receive null instead of a
                        // text.
                        listener.onFailed(t.getMessage());
                    }
                }
            });
        }
    }
    /**
     * Builds the banner request for the given container and starts loading at once; the ad is
     * displayed by the ready callback below, not by the caller.
     */
    public static void createBannerAd(Activity context, String gameId, String bannerId, FrameLayout frameLayout) {
        NGABannerProperties bannerProperties = new NGABannerProperties(context, gameId, bannerId, frameLayout);
        /**设置广告监听，参数必须设置，否则收不到广告的回调。*/
        bannerProperties.setListener(new NGABannerListener() {
            @Override
            public <T extends NGAdController> void onReadyAd(T controller) {
                // The cast is unchecked; a null controller skips showAd but is still passed on to
                // onAdReady.
                NGABannerController ngaBannerController = (NGABannerController) controller;
                if (ngaBannerController != null) {
                    // Showing comes before onAdReady, so by the time the listener is told, showAd
                    // has already been called on the same controller.
                    ngaBannerController.showAd();
                }
                // 广告已经准备好，在此显示广告，并获取到sdk返回的控制器
                if (LoadManager.bannerAdListener != null){
                    LoadManager.bannerAdListener.onAdReady(ngaBannerController);
                }
            }

            @Override
            public void onShowAd() {
                // 广告开始展示了 （曝光）

                if (LoadManager.bannerAdListener != null){
                    LoadManager.bannerAdListener.onAdShow();
                }
            }

            @Override
            public void onCloseAd() {

                // 广告被关闭
                if (LoadManager.bannerAdListener != null){
                    LoadManager.bannerAdListener.onAdClose();
                }
            }

            @Override
            public void onClickAd() {
                // 广告被用户点击
                if (LoadManager.bannerAdListener != null){
                    LoadManager.bannerAdListener.onAdClick();
                }
            }

            // Request-start events are not forwarded to any listener here or in the other ad
            // types.
            @Override
            public void onRequestAd() {
            }

            @Override
            public void onErrorAd(int code, String msg) {
                // 当前广告请求异常
                if (LoadManager.bannerAdListener != null){
                    // Only msg is forwarded and code is dropped, whereas the splash and
                    // interstitial paths wrap both in an AdError.
                    LoadManager.bannerAdListener.onAdFailed(msg);
                }
            }

        });
        // loadAd comes after setListener so that every callback of this request reaches the
        // listener.
        NGASDKFactory.getNGASDK().loadAd(bannerProperties);

    }

    /**
     * Events go to LoadManager.splashADListener. A failed request also reports
     * onLoadLowPriorityFail, so the caller can go on without a splash.
     */
    public static void createSplashAd(Activity context, String gameId, String splashId, FrameLayout frameLayout) {
        NGASplashProperties splashProperties = new NGASplashProperties(context, gameId, splashId, frameLayout);
        splashProperties.setListener(new NGASplashListener() {
            @Override
            public <T extends NGAdController> void onReadyAd(T controller) {
                // A ready splash is shown straight away without telling splashADListener; the
                // listener learns of the ad only through onShowAd below, as onADPresent.
                NGASplashController ngaSplashController = (NGASplashController) controller;
                if (ngaSplashController != null) {
                    ngaSplashController.showAd();
                }
            }

            @Override
            public void onShowAd() {
                if (LoadManager.splashADListener != null){
                    LoadManager.splashADListener.onADPresent();
                }
            }

            @Override
            public void onCloseAd() {
                if (LoadManager.splashADListener != null){
                    LoadManager.splashADListener.onADDismissed();
                }
            }

            @Override
            public void onClickAd() {
                if (LoadManager.splashADListener != null){
                    LoadManager.splashADListener.onADClicked();
                }
            }

            @Override
            public void onRequestAd() {
            }

            @Override
            public void onErrorAd(int code, String msg) {
                if (LoadManager.splashADListener != null){
                    // onNoAD gets code and msg in an AdError and runs before
                    // onLoadLowPriorityFail; with no listener set, both are skipped.
                    LoadManager.splashADListener.onNoAD(new AdError(code, msg));
                    LoadManager.splashADListener.onLoadLowPriorityFail();
                }
            }

        });
        NGASDKFactory.getNGASDK().loadAd(splashProperties);
    }

    /**
     * One instance serves every interstitial request; it keeps no per-request state and reads
     * LoadManager.interstitialAdListener afresh on each event.
     */
    private static NGAInsertListener mAdListener = new NGAInsertListener() {
        @Override
        public void onRequestAd() {
        }

        @Override
        public <T extends NGAdController> void onReadyAd(T controller) {
            // 准备好广告回调
            NGAInsertController ngaInsertController = (NGAInsertController) controller;

            // The controller is not shown here; the listener receives it through onADReceive and
            // decides when to show it, and with no listener set the ready ad is never shown.
            if (LoadManager.interstitialAdListener != null)
                LoadManager.interstitialAdListener.onADReceive(ngaInsertController);
        }

        @Override
        public void onErrorAd(int code, String msg) {
                /** 广告请求异常、错误回调 参数一：code值，参数二：code对应的错误描述
                 * */
            if (LoadManager.interstitialAdListener != null)
                LoadManager.interstitialAdListener.onNoAD(new AdError(code, msg));
        }

        @Override
        public void onShowAd() {
            //广告展示
            if (LoadManager.interstitialAdListener != null)
                LoadManager.interstitialAdListener.onADExposure();
        }

        @Override
        public void onClickAd() {
            //广告点击回调
            if (LoadManager.interstitialAdListener != null)
                LoadManager.interstitialAdListener.onADClicked();
        }

        @Override
        public void onCloseAd() {
            //广告被关闭
            if (LoadManager.interstitialAdListener != null)
                LoadManager.interstitialAdListener.onADClosed();
        }


    };

    public static void requestInterstitialAD(Activity context, String gameId, String interstitialId) {
        // The fourth argument is null, so no container is given, and every request shares
        // mAdListener.
        NGAInsertProperties interstitialProperties = new NGAInsertProperties(context, gameId, interstitialId, null);
        interstitialProperties.setListener(mAdListener);
        NGASDKFactory.getNGASDK().loadAd(interstitialProperties);
    }

    /**
     * Each call makes a fresh listener that captures the listener argument, so separate reward
     * loads report to their own callers; a null listener makes every event of that load silent.
     */
    public static void loadRewardVideoAd(Activity context, String gameId, String rewardId, final UCRewardVideoListener listener) {
        /**设置广告监听，参数必须设置，否则收不到广告的回调。*/
        NGAVideoProperties videoProperties = new NGAVideoProperties(context, gameId, rewardId);
        videoProperties.setListener(new NGAVideoListener() {
            @Override
            public <T extends NGAdController> void onReadyAd(T controller) {
                // The controller is passed on rather than shown, so playing the video is left to
                // the caller.
                NGAVideoController ngaVideoController = (NGAVideoController) controller;
                /**广告已经准备好，并获取到sdk返回的控制器
                 * */
                if (listener != null)
                    listener.onAdLoad(ngaVideoController);
            }

            @Override
            public void onShowAd() {
                /**
                 * 广告展示
                 * */

                if (listener != null)
                    listener.onAdShow();

            }

            @Override
            public void onCloseAd() {
                /**
                 * 广告被关闭
                 * */

                if (listener != null)
                    listener.onAdClose();
            }

            @Override
            public void onClickAd() {
                /**
                 * 广告被用户点击
                 */
                if (listener != null)
                    listener.onAdClick();
            }

            @Override
            public void onRequestAd() {
            }

            @Override
            public void onErrorAd(int code, String msg) {
                /**
                 * 当前广告请求异常
                 */

                if (listener != null)
                    listener.onError(new AdError(code, msg));

            }

            @Override
            public void onCompletedAd() {
                /**
                 * 此回调意味用户已经完成广告的全部过程，此时给用户发放奖励
                 * */

                if (listener != null) {
                    // onVideoComplete precedes onReward for each completion, so a listener can
                    // rely on that order when granting the reward.
                    listener.onVideoComplete();
                    listener.onReward();
                }
            }
        });
        NGASDKFactory.getNGASDK().loadAd(videoProperties);
    }
}
