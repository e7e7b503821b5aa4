package cn.sirius.nga.properties;

import android.graphics.Color;

/**
 * Stand-in for the channel's ad network, which no registry serves: an interstitial placeholder
 * in a dialog.
 */
public class NGAInsertController extends NGAdController {

    NGAInsertController(NGAdProperties properties) {
        super(properties);
    }

    @Override
    public void showAd() {
        showDialog(Color.rgb(0x2E, 0x7D, 0x32));
    }
}
