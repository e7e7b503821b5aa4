package com.gartevan.sdk.mobad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.gartevan.sdk.util.LogUtil;
import com.gartevan.uclibrary.managers.LoadManager;

/**
 * The ad layer's entry: keeps the application and the ids that init was given, and hands init on
 * to the network of the ids' type. UC, through uclibrary, is the one network this app holds.
 */
public class MobAdManager {
    private static final MobAdManager instance = new MobAdManager();

    private Context mApplication;
    private LocalParams mLocalParams;

    public static MobAdManager getInstance() {
        return instance;
    }

    public void attachBaseContext(Context application) {
        mApplication = application;
        LogUtil.d("attachBaseContext");
    }

    public void onCreate() {
        LogUtil.d("onCreate " + mApplication.getPackageName());
    }

    /**
     * A type without a network in this app answers onFailed, after this call has returned.
     */
    public void init(MobAdInitParams params, final LocalParams localParams) {
        mLocalParams = localParams;
        final InitListener listener = params.getInitListener();
        if (localParams.getType() == LocalParamsType.UC) {
            LoadManager.init(params.getContext(), localParams.getAppId(), params.isDebug(), listener);
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onFailed("no ad network for " + localParams.getType());
                }
            });
        }
    }

    public LocalParams getLocalParams() {
        return mLocalParams;
    }

    public boolean useNativeBanner() {
        return mLocalParams != null && !TextUtils.isEmpty(mLocalParams.getNativeId());
    }

    public boolean useNativeInterstitial() {
        return useNativeBanner();
    }
}
