/*
 * Robolectric tests of the whole app. Each test starts it through StartApp.startGame, drives
 * AdsManager and the Back key, and advances the main looper with run. It then checks the content
 * views, dialogs, messages to Unity, and the NGASDK load counts logged under that tag.
 */
package com.gartevan.game;

import static com.gartevan.game.StartApp.run;
import static com.gartevan.game.StartApp.startGame;
import static com.gartevan.game.StartupTest.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.sirius.nga.NGASDK;
import cn.sirius.nga.properties.NGAVideoController;

import com.gartevan.game.helper.AdsHelper;
import com.gartevan.sdk.mobad.LocalParams;
import com.gartevan.sdk.mobad.LocalParamsType;
import com.gartevan.sdk.mobad.MobAdInitParams;
import com.gartevan.sdk.mobad.MobAdManager;
import com.gartevan.union.UnionManager;
import com.gartevan.union.listener.ExitCallback;
import com.unity3d.player.UnityPlayer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

    /**
     * failLoads is static and makes the network answer with no ad, so it is reset after each test
     * to keep it out of the next.
     */
    @After
    public void tearDown() {
        NGASDK.failLoads = false;
    }

    private static ViewGroup content(UnityPlayerActivity game) {
        return (ViewGroup) game.findViewById(android.R.id.content);
    }

    /**
     * Counts the NGASDK log lines that start a load of the given properties class, such as loadAd
     * NGAVideoProperties.
     */
    private static long loads(String properties) {
        return logs("NGASDK").stream().filter(m -> m.startsWith("loadAd " + properties)).count();
    }

    @Test
    public void gameShowsThePlayerAndStartsLoadingAds() {
        UnityPlayerActivity game = startGame();
        assertTrue(content(game).getChildAt(0) instanceof UnityPlayer);
        // Startup has already requested one interstitial and one video before the scripts ask for
        // any.
        assertEquals(1L, loads("NGAInsertProperties"));
        assertEquals(1L, loads("NGAVideoProperties"));
    }

    @Test
    public void bannerShowsAtTheBottomCentreRefreshesAndGoesWhenClosed() {
        UnityPlayerActivity game = startGame();
        AdsManager.PlayBannerAd();
        run(0);
        // The banner is the content's second child, after the player.
        FrameLayout banner = (FrameLayout) content(game).getChildAt(1);
        assertEquals(Gravity.BOTTOM | Gravity.CENTER, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
        View first = banner.getChildAt(0);

        // After 30 s the banner has loaded anew and holds a different view.
        run(30000);
        ViewGroup refreshed = (ViewGroup) banner.getChildAt(0);
        assertNotSame(first, refreshed);

        // The refreshed ad's second child closes it; the banner then leaves the content, and no
        // later refresh refills it.
        refreshed.getChildAt(1).performClick();
        run(0);
        assertEquals(1, content(game).getChildCount());
        run(30000);
        assertEquals(0, banner.getChildCount());
    }

    @Test
    public void showingTheBannerAgainReplacesTheOldOne() {
        UnityPlayerActivity game = startGame();
        AdsManager.PlayBannerAd();
        run(0);
        AdsManager.PlayBannerAd();
        run(0);
        // A second play replaces the first banner, so only the player and one banner remain.
        assertEquals(2, content(game).getChildCount());
        run(30000);
        // Three banner loads: one per play, plus one refresh of the newer banner only.
        assertEquals(3L, loads("NGABannerProperties"));
    }

    @Test
    public void failedNativeBannerFallsBackToAPlainOne() {
        UnityPlayerActivity game = startGame();
        // Re-initialising with a native id makes AdsManager try a native banner, whose
        // low-priority failure must still leave one plain ad in the banner.
        MobAdManager.getInstance().init(new MobAdInitParams.Builder().setContext(game).build(),
                new LocalParams.Builder(LocalParamsType.UC).setAppId(BuildConfig.appId)
                        .setBannerId(BuildConfig.bannerId).setNativieId("native").build());
        AdsManager.PlayBannerAd();
        run(0);
        FrameLayout banner = (FrameLayout) content(game).getChildAt(1);
        assertEquals(1, banner.getChildCount());
    }

    @Test
    public void removeBannerTakesItAwayAndDoesNothingWithoutOne() {
        UnityPlayerActivity game = startGame();
        AdsManager.PlayBannerAd();
        run(0);
        FrameLayout banner = (FrameLayout) content(game).getChildAt(1);

        AdsManager.RemoveBannerAd();
        assertEquals(1, content(game).getChildCount());
        assertEquals(0, banner.getChildCount());
        // Removing again with no banner does nothing, and no refresh puts one back.
        AdsManager.RemoveBannerAd();
        run(30000);
        assertEquals(1, content(game).getChildCount());
    }

    @Test
    public void loadedInterstitialShowsAndAnotherLoadsAfterItCloses() {
        startGame();
        AdsManager.PlayInteractionAd();
        run(0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        dialog.dismiss();
        run(0);
        // Closing the shown interstitial starts a second load.
        assertEquals(2L, loads("NGAInsertProperties"));
    }

    @Test
    public void interstitialWithoutAnAdOnlyStartsALoad() {
        NGASDK.failLoads = true;
        startGame();
        AdsManager.PlayInteractionAd();
        run(0);
        assertNull(ShadowDialog.getLatestDialog());
        // With failing loads no dialog shows, and playing only adds the second load.
        assertEquals(2L, loads("NGAInsertProperties"));
    }

    @Test
    public void videoWatchedToTheEndRewardsTheGameAndLoadsAnother() {
        startGame();
        AdsManager.PlayVideoAd();
        run(NGAVideoController.VIDEO_LENGTH_MS);
        // Watching to the end sends Unity exactly one success message.
        assertEquals(Collections.singletonList("UnitySendMessage SdkManager.OnRewardADSuccess(\"\")"), logs("UnityPlayer"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(2L, loads("NGAVideoProperties"));
    }

    @Test
    public void videoClosedEarlyFailsTheReward() {
        startGame();
        AdsManager.PlayVideoAd();
        run(1000);
        // Closing after 1 s of play, before the video's length, sends the failure instead.
        ShadowDialog.getLatestDialog().dismiss();
        run(NGAVideoController.VIDEO_LENGTH_MS);
        assertEquals(Collections.singletonList("UnitySendMessage SdkManager.OnRewardADFailed(\"\")"), logs("UnityPlayer"));
        assertEquals(2L, loads("NGAVideoProperties"));
    }

    @Test
    public void videoNotReadyFailsTheRewardAtOnce() {
        NGASDK.failLoads = true;
        startGame();
        // The extra load also fails, so PlayVideoAd finds nothing ready and fails at once, without
        // the looper running; that call adds the third load.
        AdsHelper.LoadVideoAd();
        run(0);
        AdsManager.PlayVideoAd();
        assertEquals(Collections.singletonList("UnitySendMessage SdkManager.OnRewardADFailed(\"\")"), logs("UnityPlayer"));
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(3L, loads("NGAVideoProperties"));
    }

    @Test
    public void backInTheGameExitsThroughTheChannelSdk() {
        UnityPlayerActivity game = startGame();
        assertTrue(game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        // The channel's exit answer arrives through the looper, so the activity finishes only
        // after run.
        assertFalse(game.isFinishing());
        run(0);
        assertTrue(game.isFinishing());
    }

    @Test
    public void exitWithoutAKnownChannelReturnsFalse() {
        UnityPlayerActivity game = startGame();
        ExitCallback callback = new ExitCallback() {
            @Override
            public void exitGame() {
                throw new AssertionError("no channel may exit");
            }
        };
        UnionManager.init(game, "1", false);
        // An unknown channel name, or no channel at all, gives false and never calls exitGame.
        assertFalse(UnionManager.exit(game, callback, "xiaomi"));
        assertFalse(UnionManager.exit(game, callback));
        run(0);
        assertFalse(game.isFinishing());
    }

    @Test
    public void checkIntTrimsAndGivesZeroForWhatIsNoNumber() {
        // Surrounding spaces are trimmed, and null or text with a non-digit gives 0.
        assertEquals(123, com.gartevan.union.uc.UnionManager.checkInt(" 123 "));
        assertEquals(0, com.gartevan.union.uc.UnionManager.checkInt(null));
        assertEquals(0, com.gartevan.union.uc.UnionManager.checkInt("12a"));
    }
}
