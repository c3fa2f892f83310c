// Stand-in for Google Mobile Ads, which no registry serves: AdView, the banner; a filled banner shows a plain "Ad" label.
package n8;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class g_2 extends FrameLayout {
    private String adUnitId;
    private f_2 adSize;
    private c_2 listener;

    public g_2(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(f_2 adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(c_2 listener) {
        this.listener = listener;
    }

    /** loadAd. */
    public void a(e_2 request) {
        // Unlike AdView, whose loadAd throws IllegalStateException unless the ad size and ad unit
        // id are set first, this stub checks neither.
        AdStandIn.post(() -> {
            if (!AdStandIn.fills(adUnitId)) {
                if (listener != null) listener.c(AdStandIn.noFill());
                return;
            }
            TextView label = new TextView(getContext());
            label.setText("Ad");
            label.setGravity(Gravity.CENTER);
            label.setTextColor(Color.BLACK);
            label.setBackgroundColor(Color.LTGRAY);
            float density = getResources().getDisplayMetrics().density;
            removeAllViews();
            addView(label, new LayoutParams((int) (adSize.width * density), (int) (adSize.height * density)));
            if (listener != null) listener.e();
        });
    }
}
