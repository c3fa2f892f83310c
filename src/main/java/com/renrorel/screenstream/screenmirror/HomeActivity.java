/*
 * Home screen that places a native and a banner ad. It opens the streaming screen or the remote
 * list only after an interstitial attempt reports completion. A back press branches on network
 * state and AdManager flags. It either opens a separate back page, shows a confirm dialog, or uses
 * a two-second press-twice-to-exit window.
 */
package com.renrorel.screenstream.screenmirror;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.renrorel.screenstream.screenmirror.Remote.List_Activity;
import com.renrorel.screenstream.screenmirror.SplashExit.Activity.BackActivity;
import com.renrorel.screenstream.screenmirror.Videoplayer.StreamingVideoActivity;

import navigation.StartupNavigation;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.promo.AdManager;
import app.ads.promo.AdCompletionCallback;

public class HomeActivity extends AppCompatActivity {

    public ImageView streamingButton, remoteButton;

    /**
     * True for 2000 ms after a first back press in the double-press branches; a second press
     * inside that window exits.
     */
    public boolean backPressedOnce = false;
    /**
     * Assigned in onCreate; the click handlers and onBackPressed use it as context.
     */
    public Activity activity;


    @Override
    public void onBackPressed() {

        // With no network, only the plain double-press exit is used.
        if (StartupNavigation.isNetworkAvailable(activity)) {
            // bannerFrequency equal to 1 takes priority over nativeFrequency. The double-press
            // path runs only when neither flag is 1.
            if (AdManager.bannerFrequency == 1) {
                Intent intent = new Intent(this, BackActivity.class);
                startActivity(intent);
            } else if (AdManager.nativeFrequency == 1) {
                Dialog exitDialog = new Dialog(this, R.style.MyDialog);
                exitDialog.setCanceledOnTouchOutside(true);
                exitDialog.setContentView(R.layout.back_dailog);
                exitDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                ImageView btnYes = exitDialog.findViewById(R.id.img_exit_yes);
                ImageView btnNo = exitDialog.findViewById(R.id.img_exit_no);
                btnYes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Yes starts BackActivity only inside onComplete, after the interstitial
                        // attempt reports back. AdManager.splashEnabled is passed through
                        // unchanged as the third argument.
                        AdManager.getInstance(activity).tryShowInterstitial(activity, new AdCompletionCallback() {
                            @Override
                            public void onComplete() {
                                Intent intent = new Intent(HomeActivity.this, BackActivity.class);
                                startActivity(intent);
                            }
                        }, AdManager.splashEnabled);
                    }
                });
                btnNo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        exitDialog.dismiss();
                    }
                });
                exitDialog.show();
            } else if (backPressedOnce) {
                finishAffinity();
            } else {
                backPressedOnce = true;
                Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
                // The reset is posted to the main looper, the same thread where onBackPressed
                // reads the flag.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        backPressedOnce = false;
                    }
                }, 2000);
            }
        } else if (backPressedOnce) {
            finishAffinity();
        } else {
            backPressedOnce = true;
            Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
            // This Handler has no argument, so it binds to the calling thread's looper;
            // onBackPressed runs on the main thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    backPressedOnce = false;
                }
            }, 2000);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        activity = this;

        AdManager.getInstance(this).showNativeAdInLayout(this, findViewById(R.id.native_container), findViewById(R.id.native_space_img),1);
        AdManager.getInstance(this).showBannerAd(this, findViewById(R.id.native_container1));
        streamingButton = findViewById(R.id.streaming);
        remoteButton = findViewById(R.id.remote);

        streamingButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Navigation waits for onComplete, so the next screen opens only once the
                // interstitial attempt has finished.
                AdManager.getInstance(activity).tryShowInterstitial(activity, new AdCompletionCallback() {
                    @Override
                    public void onComplete() {
                        Intent intent = new Intent(activity, StreamingVideoActivity.class);
                        startActivity(intent);
                    }
                }, AdManager.splashEnabled);
            }
        });

        remoteButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                AdManager.getInstance(activity).tryShowInterstitial(activity, new AdCompletionCallback() {
                    @Override
                    public void onComplete() {
                        Intent intent = new Intent(activity, List_Activity.class);
                        startActivity(intent);
                    }
                }, AdManager.splashEnabled);
            }
        });
    }
}
