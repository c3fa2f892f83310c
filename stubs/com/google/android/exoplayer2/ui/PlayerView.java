// Stand-in for ExoPlayer, which no registry serves: PlayerView, a black frame with the
// controller at its bottom (d hideController, h shouldShowControllerIndefinitely, i
// showController, F the controller). Nothing is decoded, so no picture is drawn.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

public class PlayerView extends FrameLayout {
    public final b_2 F;
    private v6.b1_2 player;

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        F = new b_2(context);
        addView(F, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public void setPlayer(v6.b1_2 player) {
        this.player = player;
        F.player = player;
    }

    /** 0 fit, 3 fill, 4 zoom; nothing is drawn, so there is nothing to size. */
    public void setResizeMode(int resizeMode) {
    }

    public void d() {
        F.hide();
    }

    public boolean h() {
        return player == null || !player.n();
    }

    public void i(boolean showIndefinitely) {
        F.show(showIndefinitely ? 0 : 5000);
    }
}
