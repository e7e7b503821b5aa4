/*
 * Tells whether the code runs in the app's main process. It finds the running process whose pid is
 * this one and compares that process's name with the package name. It gives false when no listed
 * process has this pid.
 */
package com.gartevan.game.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

public class DemoUtil {

    /**
     * True when the current process's name is the app's package name.
     */
    public static boolean isMainProcess(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
            if (info.pid == Process.myPid()) {
                return context.getPackageName().equals(info.processName);
            }
        }
        return false;
    }
}
