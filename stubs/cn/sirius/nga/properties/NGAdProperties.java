package cn.sirius.nga.properties;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * Stand-in for the channel's ad network, which no registry serves: one ad request, and the kind
 * of controller that shows its ad.
 */
public abstract class NGAdProperties {
    final Activity activity;
    final ViewGroup container;
    private final String positionId;
    private NGAdListener listener;

    NGAdProperties(Activity activity, String positionId, ViewGroup container) {
        this.activity = activity;
        this.positionId = positionId;
        this.container = container;
    }

    public String getPositionId() {
        return positionId;
    }

    public NGAdListener getListener() {
        return listener;
    }

    public void setListener(NGAdListener listener) {
        this.listener = listener;
    }

    public abstract NGAdController createController();
}
