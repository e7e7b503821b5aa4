package cn.sirius.nga.properties;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the channel's ad network, which no registry serves: a splash placeholder over the
 * request's container that closes itself after a countdown.
 */
public class NGASplashController extends NGAdController {
    public static final long COUNTDOWN_MS = 3000;

    NGASplashController(NGAdProperties properties) {
        super(properties);
    }

    @Override
    public void showAd() {
        final View splash = placeholder("AD", Color.rgb(0x6A, 0x1B, 0x9A));
        properties.container.addView(splash, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        answer(SHOW);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                properties.container.removeView(splash);
                answer(CLOSE);
            }
        }, COUNTDOWN_MS);
    }
}
