package com.gartevan.game;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

import com.gartevan.game.helper.AdsHelper;
import com.gartevan.union.UnionManager;
import com.gartevan.union.listener.ExitCallback;
import com.unity3d.player.UnityPlayer;

/**
 * The game screen: the Unity player, with the ads started for the game's scripts. Back asks the
 * channel SDK to exit, and the game closes when it confirms.
 */
public class UnityPlayerActivity extends Activity {

    protected UnityPlayer mUnityPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUnityPlayer = new UnityPlayer(this);
        setContentView(mUnityPlayer);
        AdsHelper.Init(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            UnionManager.exit(this, new ExitCallback() {
                @Override
                public void exitGame() {
                    finish();
                }
            }, UnionManager.UNION_TYPE_UC_STR);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
