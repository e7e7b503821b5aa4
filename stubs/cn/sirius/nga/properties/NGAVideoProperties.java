package cn.sirius.nga.properties;

import android.app.Activity;

/**
 * Stand-in for the channel's ad network, which no registry serves.
 */
public class NGAVideoProperties extends NGAdProperties {

    public NGAVideoProperties(Activity activity, String appId, String positionId) {
        super(activity, positionId, null);
    }

    @Override
    public NGAdController createController() {
        return new NGAVideoController(this);
    }
}
