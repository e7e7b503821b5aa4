package cn.uc.gamesdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import cn.gundam.sdk.shell.even.SDKEventReceiver;
import cn.gundam.sdk.shell.even.Subscribe;
import cn.gundam.sdk.shell.exception.AliLackActivityException;
import cn.gundam.sdk.shell.open.ParamInfo;
import cn.gundam.sdk.shell.param.SDKParams;

import java.lang.reflect.Method;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stand-in for the channel's game SDK, which no registry serves, nor its server: it answers the
 * registered receivers' methods marked with {@link Subscribe}, later on the main looper.
 */
public class UCGameSdk {
    private static final int EVENT_INIT_SUCC = 1;
    private static final int EVENT_INIT_FAILED = 2;
    private static final int EVENT_EXIT = 15;

    private static final UCGameSdk sdk = new UCGameSdk();
    private final Set<SDKEventReceiver> receivers = new LinkedHashSet<SDKEventReceiver>();

    public static UCGameSdk defaultSdk() {
        return sdk;
    }

    public void registerSDKEventReceiver(SDKEventReceiver receiver) {
        receivers.add(receiver);
    }

    /**
     * Succeeds for a positive game id in the "gameParams" ParamInfo.
     */
    public void initSdk(Activity activity, SDKParams params) throws AliLackActivityException {
        if (activity == null) {
            throw new AliLackActivityException();
        }
        ParamInfo info = (ParamInfo) params.get("gameParams");
        if (info != null && info.getGameId() > 0) {
            send(EVENT_INIT_SUCC, "");
        } else {
            send(EVENT_INIT_FAILED, "invalid game id: " + (info == null ? null : info.getGameId()));
        }
    }

    /**
     * The player confirms leaving the game.
     */
    public void exit(Activity activity, SDKParams params) {
        send(EVENT_EXIT, "exit confirmed");
    }

    private void send(final int event, final String message) {
        Log.i("UCGameSdk", "event " + event + " " + message);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (SDKEventReceiver receiver : receivers.toArray(new SDKEventReceiver[0])) {
                    for (Method method : receiver.getClass().getDeclaredMethods()) {
                        Subscribe subscribe = method.getAnnotation(Subscribe.class);
                        if (subscribe == null || subscribe.event() != event) {
                            continue;
                        }
                        try {
                            method.setAccessible(true);
                            if (method.getParameterTypes().length == 0) {
                                method.invoke(receiver);
                            } else {
                                method.invoke(receiver, message);
                            }
                        } catch (Exception e) {
                            throw new RuntimeException(e);
                        }
                    }
                }
            }
        });
    }
}
