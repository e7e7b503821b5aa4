/*
 * Launch activity that initialises the union SDK, then obtains the runtime permissions it checks
 * for. Next it initialises the ad manager, shows a splash ad and starts UnityPlayerActivity.
 * Control runs from onCreate through the permission check (API 23 and up) to fetchSplashAD, then
 * initSdk, then the init listener, then fetchSDKSplashAD. The splash listener's dismiss and
 * low-priority-failure callbacks then call next(). next(), onPause and onResume share canJump, so
 * the game starts only after the splash flow ends while the activity is in the foreground, or at
 * the next onResume.
 */
package com.gartevan.game.helper;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.KeyEvent;
import android.widget.Toast;

import com.gartevan.game.BuildConfig;
import com.gartevan.game.UnityPlayerActivity;
import com.gartevan.n38.N38Manager;
import com.gartevan.sdk.mobad.InitListener;
import com.gartevan.sdk.mobad.LocalParams;
import com.gartevan.sdk.mobad.LocalParamsType;
import com.gartevan.sdk.mobad.MobAdInitParams;
import com.gartevan.sdk.mobad.MobAdManager;
import com.gartevan.sdk.splash.SplashAdFactory;
import com.gartevan.sdk.splash.SplashAdListener;
import com.gartevan.sdk.splash.SplashAdParams;
import com.gartevan.sdk.util.AdError;
import com.gartevan.sdk.util.LogUtil;
import com.gartevan.union.UnionManager;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends Activity {

    /**
     * While the activity is paused this stays false. A next() arriving then only sets it to true,
     * and the following onResume performs the jump.
     */
    public boolean canJump = false;
    /**
     * This guards against onSucceed firing more than once, so only one splash ad is started.
     */
    private boolean hasInit=false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        UnionManager.init(this,BuildConfig.appSecretOrAppId,BuildConfig.DEBUG,UnionManager.UNION_TYPE_UC_STR);

        // Below API 23 permissions are granted at install time, so the splash flow starts
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkAndRequestPermission();
        } else {
            fetchSplashAD();
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void checkAndRequestPermission(){
        List<String> lackedPermission = new ArrayList<String>();

        if (!(checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.READ_PHONE_STATE);
        }

        if (!(checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if (!(checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }

        if (lackedPermission.size() == 0) {
            // 权限都已经有了，那么直接调用SDK
            fetchSplashAD();
        } else {
            // 请求所缺少的权限，在onRequestPermissionsResult中再看是否获得权限，如果获得权限就可以调用SDK，否则不要调用SDK。
            String[] requestPermissions = new String[lackedPermission.size()];
            lackedPermission.toArray(requestPermissions);
            // 1024 is only the request code, and onRequestPermissionsResult compares against it.
            requestPermissions(requestPermissions, 1024);
        }
    }

    /**
     * An empty grantResults array yields true, since the loop finds no denial.
     */
    private boolean hasAllPermissionsGranted(int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any other request code, or any denied permission, sends the user to this app's system
        // settings page and closes the splash. The game is not started in this run.
        if (requestCode == 1024 && hasAllPermissionsGranted(grantResults)) {
            fetchSplashAD();
        } else {
            // 如果用户没有授权，那么应该说明意图，引导用户去设置里面授权。
            Toast.makeText(this, "应用缺少必要的权限！请点击\"权限\"，打开所需要的权限。", Toast.LENGTH_LONG).show();
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivity(intent);
            finish();
        }
    }

    private void fetchSplashAD() {
        N38Manager.initBySwitch(this, BuildConfig.gameId,BuildConfig.channerId,BuildConfig.VERSION_NAME,4);

        initSdk();
    }

    private void initSdk(){
        // This maps the build's adType string to an SDK LocalParamsType. A string matching no
        // branch keeps the value assigned on this line.
        LocalParamsType type=LocalParamsType.OPPO;

        if("oppo".equals(BuildConfig.adType)){
            type=LocalParamsType.OPPO;
        }else if("vivo".equals(BuildConfig.adType)){
            type=LocalParamsType.VIVO;
        }else if("f4399".equals(BuildConfig.adType)){
            type=LocalParamsType.F4399;
        }else if("gdt".equals(BuildConfig.adType)){
            type=LocalParamsType.GDT;
        }else if("meizu".equals(BuildConfig.adType)){
            type=LocalParamsType.MEIZU;
        }else if("uc".equals(BuildConfig.adType)){
            type=LocalParamsType.UC;
        }


        // The per-network unit ids and the shared game, channel and version values go into two
        // separate builders. Both are handed to MobAdManager.init together.
        LocalParams localParams=new LocalParams.Builder(type)
                .setAppId(BuildConfig.appId)
                .setBannerId(BuildConfig.bannerId)
                .setInterstitialId(BuildConfig.interstitialId)
                .setRewardVideoId(BuildConfig.rewardVideoId)
                .setNativieId(BuildConfig.nativeId)
                .setSplashId(BuildConfig.splashId)
                .build();
        MobAdInitParams params=new MobAdInitParams.Builder()
                .setGameId(BuildConfig.gameId)
                .setChannel(BuildConfig.channerId)
                .setVersion(BuildConfig.VERSION_NAME)
                .setContext(this)
                .setDebug(BuildConfig.DEBUG)
                .setInitListener(new InitListener() {
                    @Override
                    public void onSucceed() {
                        LogUtil.d("InitListener onSucceed ");
                        if(!hasInit){
                            fetchSDKSplashAD();
                            hasInit=true;
                        }
                    }

                    @Override
                    public void onFailed(String s) {
                        LogUtil.d("InitListener onFailed= "+s);
                        // If init fails, the splash ad is skipped and next() is called. The game
                        // starts now or at the next onResume.
                        next();
                    }
                })
                .build();
        MobAdManager.getInstance().init(params, localParams);
    }

    private void fetchSDKSplashAD(){
        SplashAdFactory.startSplashAd(SplashActivity.this, new SplashAdParams.Builder()
                .setTitle(BuildConfig.splashTitle)
                .setContent(BuildConfig.splashContent)
                .build(), new SplashAdListener() {
            @Override
            public void onADPresent() {

            }

            @Override
            public void onADDismissed() {
                // Dismissal and low-priority failure both move on to the game; onNoAD only logs.
                next();
            }

            @Override
            public void onNoAD(AdError adError) {
                LogUtil.i(adError.toString());
            }

            @Override
            public void onADTick(long l) {

            }

            @Override
            public void onADClicked() {

            }

            @Override
            public void onADExposure() {

            }

            @Override
            public void onLoadLowPriorityFail() {
                next();
            }
        });
    }

    private void next() {
        if (canJump) {
            toNextActivity();
        } else {
            canJump = true;
        }
    }

    private void toNextActivity() {
        // finish() takes the splash off the back stack, so pressing Back in the game does not
        // return here.
        startActivity(new Intent(SplashActivity.this, UnityPlayerActivity.class));
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        canJump = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (canJump) {
            next();
        }
        // After the first resume canJump is true, so a next() that arrives while the activity is
        // in the foreground jumps immediately.
        canJump = true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and Home key events are reported as handled, so the default Back handling does not
        // close the splash. Other keys go to the superclass.
        return keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME || super.onKeyDown(keyCode, event);
    }
}
