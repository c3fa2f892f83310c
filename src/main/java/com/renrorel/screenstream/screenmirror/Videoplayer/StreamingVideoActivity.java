/*
 * Hub screen that shows ads on creation and routes taps on its tiles to the video player, the
 * streaming list, the guide or Wi-Fi settings. screenClick dispatches by view id. Three targets
 * open only after an interstitial's completion callback runs, while the Wi-Fi tile opens system
 * settings right away. Back finishes the activity only after the full-screen ad flow completes.
 */
package com.renrorel.screenstream.screenmirror.Videoplayer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.renrorel.screenstream.screenmirror.R;
import com.renrorel.screenstream.screenmirror.Remote.Guide_Activity;
import com.renrorel.screenstream.screenmirror.Videostreaming.StreamVideolistActivity;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.promo.AdManager;
import app.ads.promo.AdCompletionCallback;

public class StreamingVideoActivity extends AppCompatActivity {
    /**
     * Holds this activity for use inside the anonymous ad callbacks.
     */
    public Activity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_streamingvideo);
        activity = this;
        ImageView imgback = findViewById(R.id.img_back);
        imgback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                onBackPressed();
            }
        });


        AdManager.getInstance(this).showNativeAdInLayout(this, findViewById(R.id.native_container), findViewById(R.id.native_space_img), 1);


        AdManager.getInstance(this).showBannerAd(this, findViewById(R.id.native_container1));
        AdManager.showGifHeader(this, findViewById(R.id.rl_anim_header));


    }

    @Override
    public void onBackPressed() {

        // Finishing happens in the callback, after the ad flow ends.
        AdManager.getInstance(this).tryShowFullScreenAd(this, new AdCompletionCallback() {
            @Override
            public void onComplete() {
                finish();
            }
        },AdManager.splashEnabled);
    }

    @Override
    public void onResume() {

        super.onResume();
    }

    /**
     * Dispatches on the tapped view's id; an id that matches no case does nothing.
     */
    public void screenClick(View view) {
        switch (view.getId()) {
            case R.id.Videoplayer: {
                // The next screen starts inside onComplete, so navigation waits for the ad manager
                // to call back.
                AdManager.getInstance(activity).tryShowInterstitial(activity, new AdCompletionCallback() {
                    @Override
                    public void onComplete() {
                        Intent intent = new Intent(getApplicationContext(), VideoPlayerActivity.class);
                        startActivity(intent);
                    }
                },AdManager.splashEnabled);

                break;
            }
            case R.id.fl_tv: {

                AdManager.getInstance(activity).tryShowInterstitial(activity, new AdCompletionCallback() {
                    @Override
                    public void onComplete() {
                        Intent intent = new Intent(view.getContext(), StreamVideolistActivity.class);
                        startActivity(intent);
                    }
                },AdManager.splashEnabled);


                break;
            }
            case R.id.guide: {

                AdManager.getInstance(activity).tryShowInterstitial(activity, new AdCompletionCallback() {
                    @Override
                    public void onComplete() {
                        Intent intent = new Intent(view.getContext(), Guide_Activity.class);
                        startActivity(intent);
                    }
                },AdManager.splashEnabled);
                break;
            }
            case R.id.wifi: {
                // The only tile with no ad before it; it opens the platform Wi-Fi settings screen.
                startActivity(new Intent("android.settings.WIFI_SETTINGS"));
            }
        }
    }



}
