/*
 * Shows a remote screen titled with the TV name from the launching intent, with a button that
 * opens a numpad through an outside listener. A back press shows a full-screen ad first and
 * finishes the activity once the ad completes.
 */
package com.renrorel.screenstream.screenmirror.Remote;

import remote.OpenNumpadListener;
import app.videolist.BackClickListener;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.renrorel.screenstream.screenmirror.R;

import app.ads.promo.AdCompletionCallback;
import app.ads.promo.AdManager;

public class Remote_Main_Activity extends AppCompatActivity {

    public ImageView back_btn;
    public TextView textView;
    public RelativeLayout openNumpad;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remote__main_);

        back_btn = findViewById(R.id.img_back);
        textView = findViewById(R.id.appname);
        openNumpad = findViewById(R.id.open_numpad);

        // Reads the "tv_name" extra; if the caller did not set it, getStringExtra returns null and
        // the title shows as empty.
        textView.setText(getIntent().getStringExtra("tv_name"));

        back_btn.setOnClickListener(new BackClickListener(this));
        openNumpad.setOnClickListener(new OpenNumpadListener(this));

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
        // super is not called; the activity finishes only in the ad callback.
        AdManager.getInstance(Remote_Main_Activity.this).tryShowFullScreenAd(Remote_Main_Activity.this, new AdCompletionCallback() {
            @Override
            public void onComplete() {
                Remote_Main_Activity.this.finish();
            }
        }, AdManager.splashEnabled);
    }

    /**
     * Click handler that first checks for a consumer infrared feature through the package manager;
     * on a device without it, it shows a short toast and does nothing else.
     */
    public void onClick(View view) {
        // Boolean.valueOf(...).booleanValue() only boxes and unboxes the result, so this is a
        // plain negation of hasSystemFeature.
        if (!Boolean.valueOf(getPackageManager().hasSystemFeature("android.hardware.consumerir")).booleanValue()) {
            Toast.makeText(getApplicationContext(), "Your Device does not have IR Sensor", Toast.LENGTH_SHORT).show();
        } else {
            switch (view.getId()) {
            }
        }
    }
}
