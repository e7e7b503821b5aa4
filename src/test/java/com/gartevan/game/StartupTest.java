/*
 * Robolectric tests of startup: creating the application, the splash activity's permission, SDK
 * and splash-ad steps, and the hand-off to UnityPlayerActivity. Results are read from what the
 * stub SDKs log, from toasts and from the intents the splash starts. The stubs answer on the main
 * looper, so each check follows a run call given enough time for those answers and for the splash
 * countdown. NGASDK.failLoads is static state shared by all tests.
 */
package com.gartevan.game;

import static com.gartevan.game.StartApp.grantPermissions;
import static com.gartevan.game.StartApp.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.KeyEvent;
import android.widget.Toast;

import cn.sirius.nga.NGASDK;
import cn.sirius.nga.properties.NGASplashController;

import com.gartevan.game.config.Constants;
import com.gartevan.game.helper.SplashActivity;
import com.gartevan.sdk.mobad.InitListener;
import com.gartevan.sdk.mobad.LocalParams;
import com.gartevan.sdk.mobad.LocalParamsType;
import com.gartevan.sdk.mobad.MobAdInitParams;
import com.gartevan.sdk.mobad.MobAdManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartupTest {

    /**
     * failLoads is static, so without this reset every later test in the same process would see
     * all ad loads fail.
     */
    @After
    public void tearDown() {
        NGASDK.failLoads = false;
    }

    /**
     * Message texts logged under the tag, in ShadowLog's order; the list is empty when nothing was
     * logged.
     */
    static List<String> logs(String tag) {
        List<String> messages = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void processStartHooksTheAdSdkAndStartsStatistics() {
        assertSame(RuntimeEnvironment.getApplication(), MyApplication.getInstance());
        assertTrue(logs("MobAd").contains("onCreate com.qyhg.qsg.aligames"));
        // Index 0 is the first statistics log; the stub puts the package name before these values,
        // so contains matches them in the middle of the message.
        assertTrue(logs("StatictiscManager").get(0).contains("gameId=1007 channel=1112 version=1.2"));
    }

    /**
     * Permissions are granted before building so the checks made during setup, which runs create,
     * start and resume, already see them; returning the controller lets a test pause and resume
     * the activity.
     */
    private static ActivityController<SplashActivity> startSplash(boolean granted) {
        if (granted) {
            grantPermissions();
        }
        return Robolectric.buildActivity(SplashActivity.class).setup();
    }

    /**
     * getNextStartedActivity removes the intent it reads, so each start is seen by one call only.
     */
    private static boolean gameStarted(SplashActivity splash) {
        Intent next = shadowOf(splash).getNextStartedActivity();
        return next != null && UnityPlayerActivity.class.getName().equals(next.getComponent().getClassName());
    }

    @Test
    public void grantedStartupShowsTheUcSplashThenOpensTheGame() {
        SplashActivity splash = startSplash(true).get();
        run(0);
        // Event 2 is the stub UCGameSdk's init-failed code.
        assertTrue(logs("UCGameSdk").get(0).startsWith("event 2"));
        assertEquals(1, logs("N38Manager").size());
        assertTrue(logs("NGASDK").contains("NGASplashProperties show"));
        assertFalse(gameStarted(splash));

        // COUNTDOWN_MS is 3000 in the stub; after it the splash removes itself and answers close,
        // which opens the game and finishes the splash.
        run(NGASplashController.COUNTDOWN_MS);
        assertTrue(gameStarted(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void deniedPermissionOpensSettingsAndNeverTheGame() {
        SplashActivity splash = startSplash(false).get();
        splash.onRequestPermissionsResult(1024, new String[] {Manifest.permission.READ_PHONE_STATE},
                new int[] {PackageManager.PERMISSION_DENIED});
        // Letting the whole countdown pass shows that the game is not opened later either.
        run(NGASplashController.COUNTDOWN_MS);

        assertEquals("应用缺少必要的权限！请点击\"权限\"，打开所需要的权限。", ShadowToast.getTextOfLatestToast());
        Intent settings = shadowOf(splash).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.qyhg.qsg.aligames", settings.getDataString());
        assertTrue(splash.isFinishing());
        // The second start is the permission request; the null after it shows there is no third,
        // so the game never opened.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(splash).getNextStartedActivity().getAction());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void noSplashAdStillOpensTheGame() {
        // Every load now fails with code 1002, so there is no countdown and run(0) alone must open
        // the game.
        NGASDK.failLoads = true;
        SplashActivity splash = startSplash(true).get();
        run(0);
        assertTrue(gameStarted(splash));
    }

    @Test
    public void splashClosedWhilePausedOpensTheGameOnResume() {
        ActivityController<SplashActivity> controller = startSplash(true);
        run(0);
        // The close answer then arrives while the activity is paused; the game opens only once it
        // resumes.
        controller.pause();
        run(NGASplashController.COUNTDOWN_MS);
        assertFalse(gameStarted(controller.get()));

        controller.resume();
        assertTrue(gameStarted(controller.get()));
    }

    @Test
    public void adTypeWithoutNetworkFailsInitAfterTheCall() {
        final List<String> failures = new ArrayList<String>();
        MobAdManager.getInstance().init(new MobAdInitParams.Builder().setInitListener(new InitListener() {
            @Override
            public void onSucceed() {
            }

            @Override
            public void onFailed(String s) {
                failures.add(s);
            }
        }).build(), new LocalParams.Builder(LocalParamsType.OPPO).build());
        // Nothing is answered inside init; the failure comes only when the main looper runs.
        assertTrue(failures.isEmpty());
        run(0);
        assertEquals("no ad network for OPPO", failures.get(0));
    }

    @Test
    public void splashConsumesBackAndHome() {
        SplashActivity splash = startSplash(true).get();
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_HOME, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HOME)));
        assertFalse(splash.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
    }

    @Test
    public void toastShowIsShortWithTheMessage() {
        Constants.ToastShow(RuntimeEnvironment.getApplication(), "hello");
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().getDuration());
    }
}
