/*
 * Menu screen that offers two ways into the video library: a folder list or a single list of every
 * video. It shows ads on creation, and each button starts its screen only from the interstitial's
 * completion callback. Back finishes the activity once the full-screen ad flow completes.
 */
package com.renrorel.screenstream.screenmirror.Videoplayer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.renrorel.screenstream.screenmirror.R;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.promo.AdManager;
import app.ads.promo.AdCompletionCallback;

public class VideoPlayerActivity extends AppCompatActivity {

    /**
     * Kept so the anonymous listeners and callbacks can pass this activity to the ad manager and
     * to intents.
     */
    public Activity activity;

    public ImageView allVideoButton, folderButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        activity = this;

        AdManager.getInstance(this).showNativeAdInLayout(this, findViewById(R.id.native_container), findViewById(R.id.native_space_img), 1);


        AdManager.getInstance(this).showBannerAd(this, findViewById(R.id.native_container1));
        AdManager.showGifHeader(this, findViewById(R.id.rl_anim_header));



        folderButton = findViewById(R.id.Folder);
        allVideoButton = findViewById(R.id.AllVideo);


        ImageView imgback = findViewById(R.id.img_back);

        imgback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                onBackPressed();
            }
        });

        folderButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View param1View) {
                AdManager.getInstance(activity).tryShowInterstitial(activity, new AdCompletionCallback() {
                    @Override
                    public void onComplete() {
                        // Opens the MediaStore folder list.
                        Intent i = new Intent(activity, FolderListActivity.class);
                        startActivity(i);
                    }
                },AdManager.splashEnabled);
            }
        });
        allVideoButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View param1View) {

                AdManager.getInstance(activity).tryShowInterstitial(activity, new AdCompletionCallback() {
                    @Override
                    public void onComplete() {
                        Intent intent = new Intent(activity, VideoListActivity.class);
                        // Mode 1 makes VideoListActivity query every video on the device instead
                        // of one folder, so no "id" extra is needed.
                        intent.putExtra("folderss", 1);
                        startActivity(intent);
                    }
                },AdManager.splashEnabled);


            }
        });


    }

    @Override
    public void onBackPressed() {


        // Finishing waits on the ad flow's onComplete.
        AdManager.getInstance(this).tryShowFullScreenAd(this, new AdCompletionCallback() {
            @Override
            public void onComplete() {
                finish();
            }
        },AdManager.splashEnabled);
    }
}
