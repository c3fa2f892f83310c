// Stand-in for Google Mobile Ads, which no registry serves: MediaView, where a native ad's main
// image or video goes. Stand-in ads have neither, so it stays empty.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMediaContent(t8.l2_2 mediaContent) {
    }
}
