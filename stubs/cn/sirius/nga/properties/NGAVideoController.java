package cn.sirius.nga.properties;

import android.app.Dialog;
import android.graphics.Color;

/**
 * Stand-in for the channel's ad network, which no registry serves: a video placeholder in a
 * dialog that completes after the video's length; dismissing it before then closes it unwatched.
 */
public class NGAVideoController extends NGAdController {
    public static final long VIDEO_LENGTH_MS = 15000;

    private Dialog dialog;
    private final Runnable end = new Runnable() {
        @Override
        public void run() {
            answer(COMPLETED);
            dialog.dismiss();
        }
    };

    NGAVideoController(NGAdProperties properties) {
        super(properties);
    }

    @Override
    public void showAd() {
        dialog = showDialog(Color.rgb(0xAD, 0x14, 0x57));
        handler.postDelayed(end, VIDEO_LENGTH_MS);
    }

    @Override
    void closed() {
        handler.removeCallbacks(end);
        super.closed();
    }
}
