/*
 * Entry screen for screen mirroring with a fixed title and two actions, guide and start, each
 * handled by a listener that receives this activity. It also fills the ad slots and shows a
 * full-screen ad before closing on back.
 */
package com.renrorel.screenstream.screenmirror.Remote;

import remote.GuideClickListener;
import app.videolist.BackClickListener;
import remote.StartClickListener;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.renrorel.screenstream.screenmirror.R;

import app.ads.promo.AdCompletionCallback;
import app.ads.promo.AdManager;

public class Start_Connect_Activity extends AppCompatActivity {

    /**
     * Set to this activity in onCreate so code holding the instance can use it as an Activity.
     */
    public Activity activity;
    public ImageView back_btn;
    public TextView textView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start__connect_);

        activity = Start_Connect_Activity.this;

        back_btn = findViewById(R.id.img_back);
        textView = findViewById(R.id.app_name);

        // The title is fixed here, unlike Remote_Main_Activity, which takes its title from the
        // intent.
        textView.setText("Screen Mirroring");

        back_btn.setOnClickListener(new BackClickListener(this));
        findViewById(R.id.guide).setOnClickListener(new GuideClickListener(this));
        findViewById(R.id.start).setOnClickListener(new StartClickListener(this));

        AdManager.getInstance(this).showNativeAdInLayout(this, (ViewGroup) this.findViewById(R.id.native_container), this.findViewById(R.id.native_space_img), 1);
        AdManager.getInstance(this).showBannerAd(this, this.findViewById(R.id.native_container1));
        AdManager.showGifHeader(this, this.findViewById(R.id.rl_anim_header));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // super is not called; the activity finishes only when the ad callback fires.
        AdManager.getInstance(Start_Connect_Activity.this).tryShowFullScreenAd(Start_Connect_Activity.this, new AdCompletionCallback() {
            @Override
            public void onComplete() {
                Start_Connect_Activity.this.finish();
            }
        }, AdManager.splashEnabled);
    }
}
