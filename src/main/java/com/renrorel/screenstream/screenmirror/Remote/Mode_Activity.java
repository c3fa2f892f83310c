/*
 * Lets the user pick automatic or manual mode. modeClick switches which of two option markers is
 * visible, and the submit image hands off to ModeSubmitClickListener with this activity. Native,
 * banner and animated header ads are placed on create. A back press finishes only after a
 * full-screen ad attempt completes.
 */
package com.renrorel.screenstream.screenmirror.Remote;

import app.videolist.BackClickListener;
import remote.ModeSubmitClickListener;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renrorel.screenstream.screenmirror.R;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.promo.AdManager;
import app.ads.promo.AdCompletionCallback;

public class Mode_Activity extends AppCompatActivity {

    public ImageView backButton;
    public TextView titleText;
    public Activity activity;
    public ImageView autoImage;
    public ImageView manualImage;
    /**
     * autoOptions and manualOptions are the markers bound to right1 and right2. After any
     * modeClick on a mode view, exactly one of them is visible.
     */
    public ImageView autoOptions;
    public ImageView manualOptions;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mode_);

        activity = this;
        backButton = findViewById(R.id.iv_back);
        titleText = findViewById(R.id.app_name);
        autoImage = findViewById(R.id.auto_img);
        manualImage = findViewById(R.id.manu_img);
        autoOptions = findViewById(R.id.right1);
        manualOptions = findViewById(R.id.right2);

        titleText.setText("Select Mode");
        backButton.setOnClickListener(new BackClickListener(this));
        findViewById(R.id.img_submit).setOnClickListener(new ModeSubmitClickListener(this));
        AdManager.getInstance(this).showNativeAdInLayout(this, findViewById(R.id.native_container), findViewById(R.id.native_space_img),1);
        AdManager.getInstance(this).showBannerAd(this, findViewById(R.id.native_container1));
        AdManager.showGifHeader(this, findViewById(R.id.rl_anim_header));
    }

    @Override
    public void onBackPressed() {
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

    /**
     * Public and takes the clicked view; nothing in this class assigns it to a view. It switches
     * on the view id.
     */
    public void modeClick(View view) {
        switch (view.getId()) {
            // Auto mode: both images are set to R.drawable.btn_box, right1 is shown and right2 is
            // hidden.
            case R.id.auto_mode:
                autoImage.setImageResource(R.drawable.btn_box);
                manualImage.setImageResource(R.drawable.btn_box);
                autoOptions.setVisibility(View.VISIBLE);
                manualOptions.setVisibility(View.GONE);
                return;
            // Manual mode does the reverse: right2 is shown and right1 is hidden, with the same
            // drawable on both images.
            case R.id.manual_mode:
                autoImage.setImageResource(R.drawable.btn_box);
                manualImage.setImageResource(R.drawable.btn_box);
                autoOptions.setVisibility(View.GONE);
                manualOptions.setVisibility(View.VISIBLE);
                return;
            // Any other id leaves every view as it was.
            default:
                return;
        }
    }

}
