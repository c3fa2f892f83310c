/*
 * First onboarding screen, showing a native ad with a continue button and a header back button. It
 * marks IsFirstTimeLaunch_extra1 as seen in the intro_slider-welcome preferences, which
 * ExtraScreen2Activity reads. It also reads IsFirstTimeLaunch_extra2, which that screen writes, to
 * decide whether continue leads there or to HomeActivity. Each screen change waits for an
 * AdManager ad flow and starts from its onComplete callback. Back handling matches
 * ExtraScreen2Activity's, without the reward step.
 */
package com.renrorel.screenstream.screenmirror.SplashExit.ExtraScreen;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.renrorel.screenstream.screenmirror.HomeActivity;
import com.renrorel.screenstream.screenmirror.R;
import com.renrorel.screenstream.screenmirror.SplashExit.Activity.BackActivity;
import com.renrorel.screenstream.screenmirror.SplashExit.Activity.ThankYouActivity;

import navigation.StartupNavigation;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.promo.AdManager;
import app.ads.promo.AdCompletionCallback;

public class ExtraScreenActivity extends AppCompatActivity {

    public Activity hostActivity;
    public static final int RESULT_CODE = 0;
    public ImageView backButton;
    public boolean backPressedOnce = false;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_extra_screen);
        hostActivity = this;

        ImageView admobNativeIgvAdv = findViewById(R.id.native_space_img);
        ViewGroup admobNativeAdView = findViewById(R.id.native_container);
        AdManager.getInstance(this).showNativeAdInLayout(this, admobNativeAdView, admobNativeIgvAdv, 1);

        // The header back image runs the same onBackPressed logic as the system back button,
        // including its ad steps.
        backButton =  (ImageView) findViewById(R.id.img_back);

        // Called for its side effect. The permission result is not checked on this screen.
        StartupNavigation.requestStoragePermissions(hostActivity);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        final SharedPreferences preferences = hostActivity.getSharedPreferences("intro_slider-welcome", MODE_PRIVATE);
        final SharedPreferences.Editor editor = preferences.edit();

        // Once this key is false, ExtraScreen2Activity skips its reward-ad step on back.
        editor.putBoolean("IsFirstTimeLaunch_extra1", false);
        editor.commit();


    }

    // called by XML onClick
    public void onClick(View view) {
        // Clicks from any view other than the continue button are ignored.
        if (view.getId() != R.id.ll_continue) {
            return;
        }
        // Detour to screen two: with nativeFallbackEnabled 1, the detour applies while
        // IsFirstTimeLaunch_extra2 is unset or true. On a first visit the key is unset and reads
        // true, so continue opens ExtraScreen2Activity, whose onCreate sets the key false. The
        // next continue from here then falls through to HomeActivity.
        if (AdManager.nativeFallbackEnabled == 1) {
            final SharedPreferences preferences = hostActivity.getSharedPreferences("intro_slider-welcome", MODE_PRIVATE);
            preferences.edit();

            if (preferences.getBoolean("IsFirstTimeLaunch_extra2", true)) {
                AdManager.getInstance(this).tryShowInterstitial(this, new AdCompletionCallback() {
                    @Override
                    public void onComplete() {
                        ExtraScreenActivity.this.startActivity(new Intent(ExtraScreenActivity.this.getApplicationContext(), ExtraScreen2Activity.class));
                    }
                }, AdManager.splashEnabled);
                return;
            }
        }
        // Default path, also taken when nativeFallbackEnabled is not 1: run the interstitial flow,
        // then open HomeActivity from onComplete.
        AdManager.getInstance(this).tryShowInterstitial(this, new AdCompletionCallback() {
            @Override
            public void onComplete() {
                ExtraScreenActivity.this.startActivity(new Intent(ExtraScreenActivity.this, HomeActivity.class));
            }
        }, AdManager.splashEnabled);
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // With splashFrequency 1, every press goes through a full-screen ad and then the
        // OnBackPressedDispatcher, and the branches below are never reached.
        if (AdManager.splashFrequency == 1){
            AdManager.getInstance(this).tryShowFullScreenAd(this, new AdCompletionCallback() {
                @Override
                public void onComplete() {
                    ExtraScreenActivity.this.getOnBackPressedDispatcher().onBackPressed();
                }
            }, AdManager.splashEnabled);
        } else{
            if (StartupNavigation.isNetworkAvailable(hostActivity)) {

                // Online order: BackActivity when bannerFrequency is 1 (this activity is not
                // finished), else the one-button exit dialog when nativeFrequency is 1, else the
                // two-press exit.
                if (AdManager.bannerFrequency == 1) {
                    startActivity(new Intent(this, BackActivity.class));
                } else if (AdManager.nativeFrequency == 1) {
                    final Dialog exitDialog;
                    exitDialog = new Dialog(this, R.style.MyDialog);
                    // A tap outside cancels the dialog and leaves the user on this screen.
                    exitDialog.setCanceledOnTouchOutside(true);

                    exitDialog.setContentView(R.layout.back_dailog);

                    Window window = exitDialog.getWindow();

                    WindowManager.LayoutParams wlp = window.getAttributes();
                    wlp.windowAnimations = R.style.DialogAnimation;


                    ImageView img_exit_yes = exitDialog.findViewById(R.id.img_exit_yes);
                    ImageView img_exit_no = exitDialog.findViewById(R.id.img_exit_no);
                    img_exit_no.setVisibility(View.GONE);

                    img_exit_yes.setOnClickListener(new View.OnClickListener() {
                        @SuppressLint("NewApi")
                        @Override
                        public void onClick(View view) {

                            // The dialog is dismissed first, so it does not stay open over the
                            // interstitial. ThankYouActivity starts only from onComplete.
                            exitDialog.dismiss();
                            AdManager.getInstance(hostActivity).tryShowInterstitial(hostActivity, new AdCompletionCallback() {
                                @Override
                                public void onComplete() {
                                    ExtraScreenActivity.this.startActivity(new Intent(ExtraScreenActivity.this, ThankYouActivity.class));
                                }
                            }, AdManager.splashEnabled);
                        }
                    });
                    exitDialog.show();
                }else {
                    // Two-press exit: a second press within 2000 ms calls finishAffinity.
                    // Otherwise the flag is set and a main-looper runnable clears it after 2000
                    // ms, so presses 2500 ms apart never exit.
                    if (this.backPressedOnce) {
                        finishAffinity();
                        return;
                    }

                    this.backPressedOnce = true;
                    Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();

                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            backPressedOnce = false;
                        }
                    }, 2000);
                }

            }else{
                // Offline, the two-press exit applies whatever the banner and native flags are set
                // to.
                if (this.backPressedOnce) {
                    finishAffinity();
                    return;
                }

                this.backPressedOnce = true;
                Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();

                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        backPressedOnce = false;
                    }
                }, 2000);
            }
        }
    }
}
