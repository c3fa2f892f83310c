/*
 * Static guide screen titled "Screen Cast Guide". It places native, banner and animated header
 * ads. The back arrow uses BackClickListener, while the system back button finishes only after
 * tryShowFullScreenAd reports completion.
 */
package com.renrorel.screenstream.screenmirror.Remote;

import app.videolist.BackClickListener;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.renrorel.screenstream.screenmirror.R;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.promo.AdManager;
import app.ads.promo.AdCompletionCallback;

public class Guide_Activity extends AppCompatActivity {

    public TextView titleText;
    public ImageView backButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_);

        backButton = findViewById(R.id.iv_back);
        titleText = findViewById(R.id.app_name);

        titleText.setText("Screen Cast Guide");
        backButton.setOnClickListener(new BackClickListener(this));

        // The two found views and the final 1 are passed straight to showNativeAdInLayout.
        AdManager.getInstance(this).showNativeAdInLayout(this, findViewById(R.id.native_container), findViewById(R.id.native_space_img),1);
        AdManager.getInstance(this).showBannerAd(this, findViewById(R.id.native_container1));
        AdManager.showGifHeader(this, findViewById(R.id.rl_anim_header));
    }

    @Override
    public void onBackPressed() {
        // finish happens only inside onComplete, after the full-screen ad attempt ends.
        AdManager.getInstance(this).tryShowFullScreenAd(this, new AdCompletionCallback() {
            @Override
            public void onComplete() {
                finish();
            }
        }, AdManager.splashEnabled);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
