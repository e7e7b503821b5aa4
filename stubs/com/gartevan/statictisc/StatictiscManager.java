package com.gartevan.statictisc;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the maker's statistics module, whose server can't be had: it logs what it was
 * started with.
 */
public class StatictiscManager {

    public static void init(Context context, String gameId, String channel, String version, boolean debug) {
        Log.i("StatictiscManager", "init " + context.getPackageName() + " gameId=" + gameId + " channel=" + channel
                + " version=" + version + " debug=" + debug);
    }
}
