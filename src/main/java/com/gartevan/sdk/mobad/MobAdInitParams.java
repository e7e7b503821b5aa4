/*
 * Carries the game's settings into MobAdManager.init, which reads the context, debug flag and init
 * listener and passes them with the app id to LoadManager.init. It is made with the Builder.
 */
package com.gartevan.sdk.mobad;

import android.content.Context;

/**
 * The game's own parameters for the ad layer's init.
 */
public class MobAdInitParams {
    private String gameId;
    private String channel;
    private String version;
    private Context context;
    private boolean debug;
    /**
     * Answers init's result; for a type other than UC, MobAdManager posts onFailed to it.
     */
    private InitListener initListener;

    public Context getContext() {
        return context;
    }

    public boolean isDebug() {
        return debug;
    }

    public InitListener getInitListener() {
        return initListener;
    }

    public static class Builder {
        /**
         * Setters fill this single instance and build returns it, so a later setter changes params
         * already built; anything unset stays null or false.
         */
        private final MobAdInitParams params = new MobAdInitParams();

        public Builder setGameId(String gameId) {
            params.gameId = gameId;
            return this;
        }

        public Builder setChannel(String channel) {
            params.channel = channel;
            return this;
        }

        public Builder setVersion(String version) {
            params.version = version;
            return this;
        }

        public Builder setContext(Context context) {
            params.context = context;
            return this;
        }

        public Builder setDebug(boolean debug) {
            params.debug = debug;
            return this;
        }

        public Builder setInitListener(InitListener initListener) {
            params.initListener = initListener;
            return this;
        }

        public MobAdInitParams build() {
            return params;
        }
    }
}
