package com.gartevan.sdk.banner;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import cn.sirius.nga.properties.NGABannerController;

import com.gartevan.sdk.mobad.LocalParams;
import com.gartevan.sdk.mobad.MobAdManager;
import com.gartevan.uclibrary.managers.LoadManager;

/**
 * A banner of the UC network. Its view is a FrameLayout that the network fills on each load. A
 * native banner has no UC ad and answers onLoadLowPriorityFail instead.
 */
public class BannerAdRef implements UCBannerAdListener {
    private final Activity mActivity;
    private final BannerAdListener mListener;
    private final boolean mNative;
    private final FrameLayout mAdView;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private long mRefreshMs;
    private final Runnable mRefresh = new Runnable() {
        @Override
        public void run() {
            loadAd();
            mHandler.postDelayed(this, mRefreshMs);
        }
    };

    BannerAdRef(Activity activity, BannerAdListener listener, boolean nativeAd) {
        mActivity = activity;
        mListener = listener;
        mNative = nativeAd;
        mAdView = new FrameLayout(activity);
    }

    void loadAd() {
        if (mNative) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mListener.onLoadLowPriorityFail();
                }
            });
            return;
        }
        LoadManager.setBannerAdListener(this);
        LocalParams params = MobAdManager.getInstance().getLocalParams();
        LoadManager.createBannerAd(mActivity, params.getAppId(), params.getBannerId(), mAdView);
    }

    public View getAdView() {
        return mAdView;
    }

    /**
     * Loads anew every given number of seconds until destroyAd.
     */
    public void setRefresh(int seconds) {
        mRefreshMs = seconds * 1000L;
        mHandler.removeCallbacks(mRefresh);
        mHandler.postDelayed(mRefresh, mRefreshMs);
    }

    /**
     * Stops the refresh and empties the view; the network's later answers go to no one.
     */
    public void destroyAd() {
        mHandler.removeCallbacks(mRefresh);
        if (LoadManager.bannerAdListener == this) {
            LoadManager.setBannerAdListener(null);
        }
        mAdView.removeAllViews();
    }

    @Override
    public void onAdReady(NGABannerController controller) {
        mListener.onCreate();
        mListener.onAdReady();
    }

    @Override
    public void onAdShow() {
        mListener.onAdShow();
    }

    @Override
    public void onAdClose() {
        mListener.onAdClose();
    }

    @Override
    public void onAdClick() {
        mListener.onAdClick();
    }

    @Override
    public void onAdFailed(String msg) {
        mListener.onAdFailed(msg);
    }
}
