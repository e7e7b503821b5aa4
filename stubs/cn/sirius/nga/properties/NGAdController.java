package cn.sirius.nga.properties;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * Stand-in for the channel's ad network, which no registry serves: shows a placeholder in place
 * of a real ad and answers the request's listener later on the main looper.
 */
public abstract class NGAdController {
    static final int SHOW = 0;
    static final int CLICK = 1;
    static final int CLOSE = 2;
    static final int COMPLETED = 3;
    private static final String[] EVENTS = {"show", "click", "close", "completed"};

    final NGAdProperties properties;
    final Handler handler = new Handler(Looper.getMainLooper());

    NGAdController(NGAdProperties properties) {
        this.properties = properties;
    }

    public abstract void showAd();

    /**
     * One solid colour with a word on it; a click on it is a click on the ad.
     */
    TextView placeholder(String word, int colour) {
        TextView view = new TextView(properties.activity);
        view.setText(word);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(colour);
        view.setGravity(Gravity.CENTER);
        view.setPadding(40, 20, 40, 20);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                answer(CLICK);
            }
        });
        return view;
    }

    /**
     * A full-screen ad: its dismissal closes it.
     */
    Dialog showDialog(int colour) {
        Dialog dialog = new Dialog(properties.activity);
        dialog.setContentView(placeholder("AD", colour));
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                closed();
            }
        });
        dialog.show();
        answer(SHOW);
        return dialog;
    }

    void closed() {
        answer(CLOSE);
    }

    void answer(final int event) {
        Log.i("NGASDK", properties.getClass().getSimpleName() + " " + EVENTS[event]);
        handler.post(new Runnable() {
            @Override
            public void run() {
                NGAdListener listener = properties.getListener();
                if (event == SHOW) {
                    listener.onShowAd();
                } else if (event == CLICK) {
                    listener.onClickAd();
                } else if (event == CLOSE) {
                    listener.onCloseAd();
                } else {
                    ((NGAVideoListener) listener).onCompletedAd();
                }
            }
        });
    }
}
