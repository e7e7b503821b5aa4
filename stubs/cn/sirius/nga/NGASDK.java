package cn.sirius.nga;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import cn.sirius.nga.properties.NGAdController;
import cn.sirius.nga.properties.NGAdProperties;

import java.util.Map;

/**
 * Stand-in for the channel's ad network, which no registry serves, nor its ad server: it answers
 * each call later on the main looper, as a real network does, and its ads are placeholders.
 */
public class NGASDK {

    /**
     * Set by a test only: while true every load fails, as when the network has no ad to give.
     */
    public static boolean failLoads;

    public interface InitCallback {
        void success();

        void fail(Throwable t);
    }

    public void init(Activity activity, Map<String, Object> params, final InitCallback callback) {
        final Object appId = params.get("appId");
        Log.i("NGASDK", "init appId=" + appId);
        post(new Runnable() {
            @Override
            public void run() {
                if (appId != null && !TextUtils.isEmpty(appId.toString())) {
                    callback.success();
                } else {
                    callback.fail(new IllegalArgumentException("appId is empty"));
                }
            }
        });
    }

    public void loadAd(final NGAdProperties properties) {
        Log.i("NGASDK", "loadAd " + properties.getClass().getSimpleName() + " positionId=" + properties.getPositionId());
        post(new Runnable() {
            @Override
            public void run() {
                properties.getListener().onRequestAd();
                if (TextUtils.isEmpty(properties.getPositionId())) {
                    properties.getListener().onErrorAd(1001, "positionId is empty");
                } else if (failLoads) {
                    properties.getListener().onErrorAd(1002, "no ad for positionId " + properties.getPositionId());
                } else {
                    NGAdController controller = properties.createController();
                    properties.getListener().onReadyAd(controller);
                }
            }
        });
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
