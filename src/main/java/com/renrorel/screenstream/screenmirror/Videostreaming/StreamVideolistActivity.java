/*
 * Screen hub that shows a native ad, a banner ad and an animated header ad when created, then
 * routes taps to Wi-Fi settings, a video player, a guide or a TV model picker. Leaving by back and
 * three of the four taps go through AdManager first. The next screen is started, or the activity
 * finished, only inside the completion callback the ad manager invokes, so the ad attempt always
 * runs before the move. The activity field holds this instance for those ad calls.
 */
package com.renrorel.screenstream.screenmirror.Videostreaming;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.renrorel.screenstream.screenmirror.R;
import com.renrorel.screenstream.screenmirror.Remote.Guide_Activity;
import com.renrorel.screenstream.screenmirror.Remote.Tv_Activity;
import com.renrorel.screenstream.screenmirror.Videoplayer.VideoPlayerActivity;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.promo.AdManager;
import app.ads.promo.AdCompletionCallback;

public class StreamVideolistActivity extends AppCompatActivity {
    /**
     * Set to this instance in onCreate, and screenClick passes it to AdManager, so it must not be
     * read before onCreate has run.
     */
    public Activity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stream_videolist);

        activity = StreamVideolistActivity.this;

        ((ImageView) findViewById(R.id.img_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Calls the overridden onBackPressed, so the header arrow takes the same
                // ad-then-finish path as the system back key.
                onBackPressed();
            }
        });

        // The final argument 2 is handed to the ad manager unchanged; its meaning is decided
        // inside AdManager.
        AdManager.getInstance(StreamVideolistActivity.this).showNativeAdInLayout(StreamVideolistActivity.this,findViewById(R.id.native_container),findViewById(R.id.native_space_img),
                2);

        AdManager.getInstance(StreamVideolistActivity.this).showBannerAd(StreamVideolistActivity.this,findViewById(R.id.native_container1));

        RelativeLayout animHeader = findViewById(R.id.rl_anim_header);
        AdManager.showGifHeader(StreamVideolistActivity.this, animHeader);
    }

    @Override
    public void onBackPressed() {
        // finish is deferred to onComplete, so the activity stays open until the ad manager
        // reports that its full-screen attempt is over; super.onBackPressed is never called here.
        AdManager.getInstance(StreamVideolistActivity.this).tryShowFullScreenAd(StreamVideolistActivity.this,
                new AdCompletionCallback() {
                    @Override
                    public void onComplete() {
                        finish();
                    }
                }, AdManager.splashEnabled);

    }

    /**
     * Click handler referenced from the layout; any view id not listed falls through the switch
     * and does nothing.
     */
    public void screenClick(View view) {
        switch (view.getId()) {

            case R.id.wifi:
                // Wi-Fi settings open at once, with no ad attempt, unlike the other three targets.
                Intent wifiIntent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                startActivity(wifiIntent);

                break;
            case R.id.Videoplayer:
                AdManager.getInstance(activity).tryShowInterstitial(activity,
                        new AdCompletionCallback() {
                            @Override
                            public void onComplete() {
                                // Built with the application context, while the guide and model
                                // branches use the clicked view's context; startActivity is still
                                // the activity's own.
                                Intent go_video = new Intent(getApplicationContext(), VideoPlayerActivity.class);
                                startActivity(go_video);
                            }
                        }, AdManager.splashEnabled);

                break;
            case R.id.guide:
                AdManager.getInstance(activity).tryShowInterstitial(activity,
                        new AdCompletionCallback() {
                            @Override
                            public void onComplete() {
                                Intent go_to = new Intent(view.getContext(), Guide_Activity.class);
                                startActivity(go_to);
                            }
                        }, AdManager.splashEnabled);

                break;

            case R.id.SelectModal:
                AdManager.getInstance(activity).tryShowInterstitial(activity,
                        new AdCompletionCallback() {
                            @Override
                            public void onComplete() {
                                Intent choosemodel = new Intent(view.getContext(), Tv_Activity.class);
                                startActivity(choosemodel);
                            }
                        }, AdManager.splashEnabled);

                break;

        }
    }
}
