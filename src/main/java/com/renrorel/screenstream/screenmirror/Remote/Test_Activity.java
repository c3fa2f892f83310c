/*
 * Shows a remote test screen titled after the brand chosen on the TV list, read from the static
 * Tv_Activity.selectedTvName. testClick opens a confirmation dialog at the bottom of the screen:
 * Yes dismisses it, shows an interstitial and then opens Edit_Activity, while No only dismisses
 * it. A back press shows a full-screen ad and finishes when the ad completes.
 */
package com.renrorel.screenstream.screenmirror.Remote;

import app.videolist.BackClickListener;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.renrorel.screenstream.screenmirror.R;

import app.ads.promo.AdCompletionCallback;
import app.ads.promo.AdManager;

public class Test_Activity extends AppCompatActivity {
    public Activity activity;
    public ImageView back_btn;

    public TextView textView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_);

        activity = Test_Activity.this;

        back_btn = findViewById(R.id.img_back);

        textView = findViewById(R.id.app_name);
        // selectedTvName starts as "TV", so opening this screen before any brand is assigned gives
        // the title "TV Remote".
        textView.setText(Tv_Activity.selectedTvName + " Remote");

        back_btn.setOnClickListener(new BackClickListener(this));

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
        AdManager.getInstance(Test_Activity.this).tryShowFullScreenAd(Test_Activity.this, new AdCompletionCallback() {
            @Override
            public void onComplete() {
                Test_Activity.this.finish();
            }
        }, AdManager.splashEnabled);
    }

    /**
     * Has the public void method(View) shape that a layout's android:onClick attribute requires; a
     * new dialog is built on every call.
     */
    public void testClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext(), R.style.CustomAlertDialog);
        ViewGroup viewGroup = findViewById(android.R.id.content);

        LayoutInflater inflater = LayoutInflater.from(view.getContext());
        // The content root is passed only so the dialog layout's root parameters resolve;
        // attachToRoot is false, so nothing is added to the activity's view.
        View dialogView = inflater.inflate(R.layout.test_dialog, viewGroup, false);

        FrameLayout yes = dialogView.findViewById(R.id.yes);
        FrameLayout no = dialogView.findViewById(R.id.no);

        builder.setView(dialogView);
        AlertDialog alertDialog = builder.create();

        // getWindow is available after create(); the gravity pins the dialog to the bottom, and
        // the transparent background lets the custom layout's own shape show instead of the
        // default frame.
        alertDialog.getWindow().setGravity(Gravity.BOTTOM);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the ad so it does not stay over the interstitial;
                // Edit_Activity starts only after the ad manager calls onComplete.
                alertDialog.dismiss();
                AdManager.getInstance(activity).tryShowInterstitial(activity, new AdCompletionCallback() {
                    @Override
                    public void onComplete() {
                        startActivity(new Intent(v.getContext(), Edit_Activity.class));
                    }
                }, AdManager.splashEnabled);
            }
        });

        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        alertDialog.show();
    }
}
