package cn.sirius.nga.properties;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Stand-in for the channel's ad network, which no registry serves: a banner placeholder in the
 * request's container, with an "X" that closes it.
 */
public class NGABannerController extends NGAdController {

    NGABannerController(NGAdProperties properties) {
        super(properties);
    }

    @Override
    public void showAd() {
        final LinearLayout banner = new LinearLayout(properties.activity);
        banner.addView(placeholder("AD", Color.rgb(0x15, 0x65, 0xC0)));
        View close = placeholder("X", Color.DKGRAY);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                properties.container.removeView(banner);
                answer(CLOSE);
            }
        });
        banner.addView(close);
        properties.container.removeAllViews();
        properties.container.addView(banner);
        answer(SHOW);
    }
}
