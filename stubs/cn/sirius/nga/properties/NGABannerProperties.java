package cn.sirius.nga.properties;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * Stand-in for the channel's ad network, which no registry serves.
 */
public class NGABannerProperties extends NGAdProperties {

    public NGABannerProperties(Activity activity, String appId, String positionId, ViewGroup container) {
        super(activity, positionId, container);
    }

    @Override
    public NGAdController createController() {
        return new NGABannerController(this);
    }
}
