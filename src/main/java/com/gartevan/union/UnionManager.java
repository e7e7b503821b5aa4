/*
 * Selects a channel-specific UnionManager class by its full name and calls that class's static
 * init or exit method through reflection. The string-typed methods map oppo, vivo or uc to a class
 * path. The deprecated ones instead probe the classpath through getUnionType, which only knows
 * oppo and vivo and caches the result in unionType. realInit and realExit do the reflective lookup
 * and swallow every failure.
 */
package com.gartevan.union;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.gartevan.union.listener.ExitCallback;

import java.lang.reflect.Method;

public class UnionManager {
    /**
     * 渠道类型
     *
     */
    public static final int UNION_TYPE_OPPO = 1;
    public static final int UNION_TYPE_VIVO = 2;

    public static final String UNION_TYPE_OPPO_STR = "oppo";
    public static final String UNION_TYPE_VIVO_STR = "vivo";
    public static final String UNION_TYPE_UC_STR = "uc";

    public static final String INIT = "init";
    public static final String EXIT = "exit";

    public static final String OPPO_MANAGER_PATH = "com.gartevan.union.oppo.UnionManager";
    public static final String VIVO_MANAGER_PATH = "com.gartevan.union.vivo.UnionManager";

    public static final String UC_MANAGER_PATH = "com.gartevan.union.uc.UnionManager";
    /**
     *
     * 当前游戏渠道
     */
    public static int unionType = -1;


    /**
     * type is compared with equals on the constant, so a null or unknown type matches nothing and
     * init does nothing; for example "uc" leads to a call of
     * com.gartevan.union.uc.UnionManager.init(context, appId, isDebug).
     */
    public static void init(Activity context, String appId, boolean isDebug, String type){
        if (UNION_TYPE_OPPO_STR.equals(type)){
            Log.i("TEST","UNION_TYPE_OPPO");
            realInit(context,appId,isDebug,OPPO_MANAGER_PATH);
        }else if (UNION_TYPE_VIVO_STR.equals(type)) {
            Log.i("TEST","UNION_TYPE_VIVO");
            realInit(context, appId, isDebug, VIVO_MANAGER_PATH);
        }else if (UNION_TYPE_UC_STR.equals(type)){
            Log.i("TEST","UNION_TYPE_UC");
            realInit(context, appId, isDebug, UC_MANAGER_PATH);
        }
    }
    @Deprecated
    public static void init(Context context, String appId, boolean isDebug) {
        // With neither the oppo nor the vivo class present, no branch matches and nothing happens.
        if (getUnionType() == UNION_TYPE_OPPO) {
            Log.i("TEST","UNION_TYPE_OPPO");
            realInit(context, appId, isDebug, OPPO_MANAGER_PATH);
        } else if (getUnionType() == UNION_TYPE_VIVO) {
            Log.i("TEST","UNION_TYPE_VIVO");
            realInit(context, appId, isDebug, VIVO_MANAGER_PATH);
        }
    }

    @Deprecated
    public static boolean exit(Activity activity, ExitCallback listener) {
        if (getUnionType() == UNION_TYPE_OPPO){
            realExit(activity,listener,OPPO_MANAGER_PATH);
            return true;
        }else if (getUnionType() == UNION_TYPE_VIVO){
            realExit(activity,listener,VIVO_MANAGER_PATH);
            return true;
        }else{
            return false;
        }
    }

    /**
     * Unlike the deprecated overload this one also accepts uc; true means only that type matched,
     * not that the channel exit worked.
     */
    public static boolean exit(Activity activity, ExitCallback listener,String type) {
        if (UNION_TYPE_OPPO_STR.equals(type)){
            realExit(activity,listener,OPPO_MANAGER_PATH);
            return true;
        }else if (UNION_TYPE_VIVO_STR.equals(type)){
            realExit(activity,listener,VIVO_MANAGER_PATH);
            return true;
        }else if (UNION_TYPE_UC_STR.equals(type)){
            realExit(activity,listener,UC_MANAGER_PATH);
            return true;
        }else{
            return false;
        }
    }

    private static void realInit(Context context, String appId, boolean isDebug, String key) {
        try {
            // The target needs a public static init(Context, String, boolean), since invoke is
            // called with a null receiver. Any failure is printed and dropped, including a missing
            // class, a wrong signature or an exception thrown by the target, so callers get no
            // error.
            Class obj = Class.forName(key);
            Method method = obj.getMethod(INIT, Context.class, String.class, boolean.class);
            method.invoke(null, context, appId, isDebug);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void realExit(Activity activity, ExitCallback listener, String key) {
        try {
            Class obj = Class.forName(key);
            // Requires a public static exit(Activity, ExitCallback) on the target; on failure the
            // trace is only printed and this method does not call listener itself.
            Method method = obj.getMethod(EXIT, Activity.class, ExitCallback.class);
            method.invoke(null, activity, listener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据打包进来的渠道类判断当前渠道
     *
     */
    @Deprecated
    private static int getUnionType() {
        // -1 means no channel found yet, so a failed probe is repeated on every call, while a
        // found type is kept until unionType is reassigned.
        if (unionType != -1) {
            return unionType;
        }
        try {
            // OPPO wins if both classes are packaged, because VIVO is probed only when loading the
            // OPPO class throws ClassNotFoundException.
            Class logClass = Class.forName(OPPO_MANAGER_PATH);
            if (logClass != null) {
                unionType = UNION_TYPE_OPPO;
                Log.i("TEST","UNION1");
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            try {
                Class logClass = Class.forName(VIVO_MANAGER_PATH);
                if (logClass != null) {
                    unionType = UNION_TYPE_VIVO;
                    Log.i("TEST","UNION2");
                }
            } catch (ClassNotFoundException e1) {
                e1.printStackTrace();
            }
        }
        return unionType;
    }


}
