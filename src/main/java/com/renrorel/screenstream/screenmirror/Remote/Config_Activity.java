/*
 * Confirmation screen shown after a TV is chosen. The name is read from the static
 * Tv_Activity.selectedTvName and shown in three text views. ConfigDelayRunnable runs after three
 * seconds, and the Next button is handled by ConfigNextClickListener; both receive this activity.
 * Native, banner and animated header ads are placed. A back press finishes only after a
 * full-screen ad attempt completes.
 */
package com.renrorel.screenstream.screenmirror.Remote;

import remote.ConfigDelayRunnable;
import app.videolist.BackClickListener;
import remote.ConfigNextClickListener;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.renrorel.screenstream.screenmirror.R;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.promo.AdManager;
import app.ads.promo.AdCompletionCallback;

public class Config_Activity extends AppCompatActivity {

    public Activity activity;
    public TextView titleText;
    public TextView tvNameText;
    public TextView codesText;
    public ImageView backButton;
    public CardView card1;
    public CardView card2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_config_);

        activity = this;

        backButton = findViewById(R.id.iv_back);
        titleText = findViewById(R.id.app_name);
        tvNameText = findViewById(R.id.txt_tv);
        codesText = findViewById(R.id.txt_tv2);
        card1 = findViewById(R.id.ln1);
        card2 = findViewById(R.id.ln2);

        // For a selected name X, the title and subtitle read "X TV Remote" and the third text
        // reads "Codes Downloaded Successfully for X TV". A null name prints as "null".
        titleText.setText(Tv_Activity.selectedTvName + " TV Remote");
        backButton.setOnClickListener(new BackClickListener(this));
        tvNameText.setText(Tv_Activity.selectedTvName + " TV Remote");
        codesText.setText(new StringBuilder("Codes Downloaded Successfully for ").append(Tv_Activity.selectedTvName).append(" TV").toString());

        // Posted through a Handler with no argument, on the looper of the thread running onCreate,
        // with a 3000 ms delay.
        new Handler().postDelayed(new ConfigDelayRunnable(this), 3000);
        findViewById(R.id.next).setOnClickListener(new ConfigNextClickListener(this));

        AdManager.getInstance(this).showNativeAdInLayout(this, findViewById(R.id.native_container), findViewById(R.id.native_space_img),1);
        AdManager.getInstance(this).showBannerAd(this, findViewById(R.id.native_container1));
        AdManager.showGifHeader(this, findViewById(R.id.rl_anim_header));
    }

    @Override
    public void onBackPressed() {
        // finish is called only from onComplete, so the screen stays open until the ad attempt
        // reports back.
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
