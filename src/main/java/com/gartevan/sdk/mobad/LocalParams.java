/*
 * Holds one network's ids, filled through the Builder. The type picks the network in
 * MobAdManager.init, appId goes to the loads, and each placement's id goes to its own kind of ad.
 */
package com.gartevan.sdk.mobad;

/**
 * The ad network's own ids: the app and each placement.
 */
public class LocalParams {
    private LocalParamsType type;
    private String appId;
    private String bannerId;
    private String interstitialId;
    private String rewardVideoId;
    private String nativeId;
    private String splashId;

    /**
     * MobAdManager.init starts the UC network only when this is UC.
     */
    public LocalParamsType getType() {
        return type;
    }

    public String getAppId() {
        return appId;
    }

    public String getBannerId() {
        return bannerId;
    }

    public String getInterstitialId() {
        return interstitialId;
    }

    public String getRewardVideoId() {
        return rewardVideoId;
    }

    /**
     * A non-empty native id makes MobAdManager choose native banners and interstitials.
     */
    public String getNativeId() {
        return nativeId;
    }

    public String getSplashId() {
        return splashId;
    }

    public static class Builder {
        /**
         * The builder fills this one object and build returns that same object, so setters called
         * after build still change it; an id never set stays null.
         */
        private final LocalParams params = new LocalParams();

        public Builder(LocalParamsType type) {
            params.type = type;
        }

        public Builder setAppId(String appId) {
            params.appId = appId;
            return this;
        }

        public Builder setBannerId(String bannerId) {
            params.bannerId = bannerId;
            return this;
        }

        public Builder setInterstitialId(String interstitialId) {
            params.interstitialId = interstitialId;
            return this;
        }

        public Builder setRewardVideoId(String rewardVideoId) {
            params.rewardVideoId = rewardVideoId;
            return this;
        }

        /**
         * Sets the native id read by getNativeId.
         */
        public Builder setNativieId(String nativeId) {
            params.nativeId = nativeId;
            return this;
        }

        public Builder setSplashId(String splashId) {
            params.splashId = splashId;
            return this;
        }

        public LocalParams build() {
            return params;
        }
    }
}
