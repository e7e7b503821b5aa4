/*
 * Tests LoadManager's static init, banner, interstitial, reward video and splash calls against the
 * stub ad network. recorder makes a proxy of a listener interface that writes each call's name to
 * a chosen list and its first argument to the shared args list, so the order of answers across
 * listeners can be checked. The stubs answer through posted main-looper tasks, so nothing is
 * recorded until run lets the looper work.
 */
package com.gartevan.uclibrary.managers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import cn.sirius.nga.properties.NGAInsertController;
import cn.sirius.nga.properties.NGASplashController;

import com.gartevan.sdk.banner.UCBannerAdListener;
import com.gartevan.sdk.interstitial.UCInterstitialAdListener;
import com.gartevan.sdk.mobad.InitListener;
import com.gartevan.sdk.reward.UCRewardVideoListener;
import com.gartevan.sdk.splash.SplashAdListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LoadManagerTest {
    private final Activity activity = Robolectric.setupActivity(Activity.class);
    private final List<String> calls = new ArrayList<String>();
    /**
     * Shared by every recorder in a test, so an index counts answers across all listeners: in the
     * reward test, args.get(1) belongs to the failing listener.
     */
    private final List<Object> args = new ArrayList<Object>();

    /**
     * A listener that writes down each answer's name and first argument.
     */
    private <T> T recorder(Class<T> type, final List<String> into) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] arguments) {
                into.add(method.getName());
                // No-argument methods give null arguments; null is still added so that args stays
                // aligned with calls.
                args.add(arguments == null ? null : arguments[0]);
                return null;
            }
        }));
    }

    private static void run(long ms) {
        // idleFor runs the main-looper tasks due within ms of virtual time; run(0) handles only
        // what is already posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void initAnswersAfterTheCallByTheAppId() {
        LoadManager.init(activity, "1007", false, recorder(InitListener.class, calls));
        LoadManager.init(activity, "", false, recorder(InitListener.class, calls));
        // This call passes an Application in place of an Activity; only two answers are expected,
        // so it gives none.
        LoadManager.init(activity.getApplication(), "1007", false, recorder(InitListener.class, calls));
        assertTrue(calls.isEmpty());
        run(0);
        assertEquals(Arrays.asList("onSucceed", "onFailed"), calls);
        assertEquals("appId is empty", args.get(1));
    }

    @Test
    public void bannerIsShownWhenReadyAndErrorsGiveTheMessage() {
        LoadManager.setBannerAdListener(recorder(UCBannerAdListener.class, calls));
        FrameLayout frame = new FrameLayout(activity);
        LoadManager.createBannerAd(activity, "1007", "banner", frame);
        LoadManager.createBannerAd(activity, "1007", "", frame);
        run(0);
        // Loads run in post order: the first is ready and its showAd posts the show answer, the
        // second fails on its empty positionId, and then the posted show arrives.
        assertEquals(Arrays.asList("onAdReady", "onAdFailed", "onAdShow"), calls);
        assertEquals("positionId is empty", args.get(1));
        assertEquals(1, frame.getChildCount());
    }

    @Test
    public void interstitialWaitsForShowAndAnswersItsClose() {
        LoadManager.setInterstitialAdListener(recorder(UCInterstitialAdListener.class, calls));
        LoadManager.requestInterstitialAD(activity, "1007", "insert");
        run(0);
        ((NGAInsertController) args.get(0)).showAd();
        // The controller from onADReceive is shown by hand; the show answer and, after dismissal,
        // the close answer each need their own run(0).
        run(0);
        ShadowDialog.getLatestDialog().dismiss();
        run(0);
        assertEquals(Arrays.asList("onADReceive", "onADExposure", "onADClosed"), calls);
    }

    @Test
    public void rewardVideoAnswersTheListenerPassedWithIt() {
        List<String> failing = new ArrayList<String>();
        LoadManager.requestRewardVideoAD(activity, "1007", "video", recorder(UCRewardVideoListener.class, calls));
        // This listener goes with the request rather than through a setter, so each list gets only
        // its own answers.
        LoadManager.requestRewardVideoAD(activity, "1007", "", recorder(UCRewardVideoListener.class, failing));
        run(0);
        assertEquals(Arrays.asList("onAdLoad"), calls);
        assertEquals(Arrays.asList("onError"), failing);
        assertEquals("AdError{errorCode=1001, errorMsg=positionId is empty}", args.get(1).toString());
    }

    @Test
    public void splashShowsClosesItselfAndFailsOnToTheNextStep() {
        LoadManager.setSplashAdlistener(recorder(SplashAdListener.class, calls));
        FrameLayout frame = new FrameLayout(activity);
        LoadManager.createSplashAd(activity, "1007", "splash", frame);
        // The empty positionId is reported as onNoAD then onLoadLowPriorityFail, both before the
        // first request's show answer.
        LoadManager.createSplashAd(activity, "1007", "", frame);
        run(0);
        assertEquals(1, frame.getChildCount());
        run(NGASplashController.COUNTDOWN_MS);
        assertEquals(0, frame.getChildCount());
        assertEquals(Arrays.asList("onNoAD", "onLoadLowPriorityFail", "onADPresent", "onADDismissed"), calls);
    }
}
