package com.gartevan.sdk.splash;

/**
 * The splash's title and text, for networks that show them; the UC network does not.
 */
public class SplashAdParams {
    private String title;
    private String content;

    public static class Builder {
        private final SplashAdParams params = new SplashAdParams();

        public Builder setTitle(String title) {
            params.title = title;
            return this;
        }

        public Builder setContent(String content) {
            params.content = content;
            return this;
        }

        public SplashAdParams build() {
            return params;
        }
    }
}
