package com.gartevan.game;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import cn.sirius.nga.properties.NGASplashController;
import cn.sirius.nga.properties.NGAVideoController;

import com.gartevan.game.helper.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Starts the app under Robolectric, as a phone would, and plays the game scripts' part: each ad
 * call of AdsManager, then Back. No test: the plain test run leaves it out, and it asserts
 * nothing. Run it with: mvn -q test -Dtest=StartApp -Drobolectric.logging=stdout
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        UnityPlayerActivity game = startGame();
        AdsManager.PlayBannerAd();
        run(0);
        AdsManager.PlayInteractionAd();
        run(0);
        AdsManager.PlayVideoAd();
        run(NGAVideoController.VIDEO_LENGTH_MS);
        AdsManager.RemoveBannerAd();
        run(0);
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        run(0);
        System.out.println("game finishing: " + game.isFinishing());
    }

    /**
     * Launches SplashActivity with its permissions granted and runs the looper until it has
     * handed over to the game, whose ads have then loaded.
     */
    static UnityPlayerActivity startGame() {
        grantPermissions();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        run(NGASplashController.COUNTDOWN_MS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        UnityPlayerActivity game = Robolectric.buildActivity(UnityPlayerActivity.class, next).setup().get();
        run(0);
        return game;
    }

    static void grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    static void run(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
