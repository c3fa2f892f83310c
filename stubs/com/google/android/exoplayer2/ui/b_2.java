// Stand-in for ExoPlayer, which no registry serves: PlayerControlView, the controller with
// play/pause and the position. e = isVisible; shown for a while, or until hidden when the
// timeout is 0.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Shows only a play/pause button and a position label, unlike ExoPlayer's controller with its seek
 * bar; the label refreshes when the bar is shown or clicked, not during playback.
 */
public class b_2 extends LinearLayout {
    v6.b1_2 player;
    private final Button playPause;
    private final TextView position;
    private final Runnable hide = this::hide;

    b_2(Context context) {
        super(context);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(0x99000000);
        playPause = new Button(context);
        playPause.setOnClickListener(v -> {
            player.b(!player.n());
            update();
        });
        addView(playPause);
        position = new TextView(context);
        position.setTextColor(Color.WHITE);
        addView(position);
        setVisibility(GONE);
    }

    public boolean e() {
        return getVisibility() == VISIBLE;
    }

    void show(int timeoutMs) {
        update();
        setVisibility(VISIBLE);
        removeCallbacks(hide);
        if (timeoutMs > 0) postDelayed(hide, timeoutMs);
    }

    void hide() {
        removeCallbacks(hide);
        setVisibility(GONE);
    }

    private void update() {
        if (player == null) return;
        playPause.setText(player.n() ? "Pause" : "Play");
        position.setText(player.F() / 1000 + " s / " + player.c.getDuration() / 1000 + " s");
    }
}
