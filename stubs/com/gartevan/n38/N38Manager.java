package com.gartevan.n38;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the maker's N38 module, whose server can't be had: it logs what it was started
 * with.
 */
public class N38Manager {

    public static void initBySwitch(Activity activity, String gameId, String channel, String version, int type) {
        Log.i("N38Manager", "initBySwitch " + activity.getLocalClassName() + " gameId=" + gameId + " channel=" + channel
                + " version=" + version + " type=" + type);
    }
}
