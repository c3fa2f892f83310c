/*
 * Second onboarding screen, showing a native ad and an animated header with buttons that lead to
 * HomeActivity, List_Activity or an external page. It shares the intro_slider-welcome preferences
 * with ExtraScreenActivity: it marks IsFirstTimeLaunch_extra2 as seen, which that screen reads,
 * and it reads IsFirstTimeLaunch_extra1, which that screen writes. Every screen change here waits
 * for an AdManager ad flow and starts from that flow's onComplete callback. Back handling runs
 * through a fixed order of AdManager flags, then network state, ending in an exit dialog or a
 * two-press exit.
 */
package com.renrorel.screenstream.screenmirror.SplashExit.ExtraScreen;

import android.annotation.SuppressLint;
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
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.renrorel.screenstream.screenmirror.HomeActivity;
import com.renrorel.screenstream.screenmirror.R;
import com.renrorel.screenstream.screenmirror.Remote.List_Activity;
import com.renrorel.screenstream.screenmirror.SplashExit.Activity.BackActivity;
import com.renrorel.screenstream.screenmirror.SplashExit.Activity.ThankYouActivity;

import navigation.StartupNavigation;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.promo.AdManager;
import app.ads.promo.AdCompletionCallback;

public class ExtraScreen2Activity extends AppCompatActivity {

    /**
     * Holds this same activity, so the anonymous callbacks below can pass it to AdManager and
     * Intent.
     */
    public ExtraScreen2Activity hostActivity;
    public static final int RESULT_CODE = 0;
    public boolean backPressedOnce = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_extra_screen2);
        hostActivity = this;

        // Called for its side effect. The boolean result is ignored here, unlike on the permission
        // screen.
        StartupNavigation.requestStoragePermissions(this);

        final SharedPreferences preferences = hostActivity.getSharedPreferences("intro_slider-welcome", MODE_PRIVATE);
        final SharedPreferences.Editor editor = preferences.edit();
        // Once this key is false, ExtraScreenActivity's continue button goes to HomeActivity
        // instead of coming here.
        editor.putBoolean("IsFirstTimeLaunch_extra2", false);
        editor.commit();

        ImageView admobNativeIgvAdv = findViewById(R.id.native_space_img);
        ViewGroup admobNativeAdView = findViewById(R.id.native_container);
        AdManager.getInstance(this).showNativeAdInLayout(this, admobNativeAdView, admobNativeIgvAdv, 1);

        RelativeLayout rl_header = findViewById(R.id.rl_anim_header);
        AdManager.showGifHeader(this, rl_header);


        // The play-game row is made visible only when appOpenFrequency is 1. Otherwise it keeps
        // the visibility set in the layout.
        if (AdManager.appOpenFrequency == 1) {
            (findViewById(R.id.ll_playgame)).setVisibility(View.VISIBLE);
        }
    }

    // called by XML onClick
    public void onClick(View view) {
        // Only the three ids below do anything. Both navigation branches go through
        // tryShowInterstitial, and the next screen starts only from its onComplete callback.
        int id = view.getId();
        if (id == R.id.ll_continue) {
            AdManager.getInstance(this).tryShowInterstitial(this, new AdCompletionCallback() {
                @Override
                public void onComplete() {
                    ExtraScreen2Activity.this.startActivity(new Intent(ExtraScreen2Activity.this, HomeActivity.class));
                }
            }, AdManager.splashEnabled);
        } else if (id == R.id.ll_playgame) {
            // Opens AdManager.redirectUrl in a custom tab, with no ad step first.
            AdManager.openCustomTab(hostActivity, AdManager.redirectUrl);
        } else if (id == R.id.ll_txtrepeart) {
            AdManager.getInstance(this).tryShowInterstitial(this, new AdCompletionCallback() {
                @Override
                public void onComplete() {
                    ExtraScreen2Activity.this.startActivity(new Intent(hostActivity, List_Activity.class));
                }
            }, AdManager.splashEnabled);
        }
    }





    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // Reward step: while IsFirstTimeLaunch_extra1 reads true (an unset key defaults to true,
        // and ExtraScreenActivity's onCreate writes it false), back first shows a full-screen ad
        // and then passes the press to the OnBackPressedDispatcher. The return skips every later
        // branch.
        if (AdManager.rewardEnabled == 1) {
            final SharedPreferences preferences = hostActivity.getSharedPreferences("intro_slider-welcome", MODE_PRIVATE);

            if (preferences.getBoolean("IsFirstTimeLaunch_extra1", true)) {
                AdManager.getInstance(this).tryShowFullScreenAd(this, new AdCompletionCallback() {
                    @Override
                    public void onComplete() {
                        ExtraScreen2Activity.this.getOnBackPressedDispatcher().onBackPressed();
                    }
                }, AdManager.splashEnabled);
                return;
            }
        }

        // With splashFrequency 1, every back press goes through a full-screen ad before it reaches
        // the dispatcher, so the network and exit branches below are never reached.
        if (AdManager.splashFrequency == 1){
            AdManager.getInstance(this).tryShowFullScreenAd(this, new AdCompletionCallback() {
                @Override
                public void onComplete() {
                    ExtraScreen2Activity.this.getOnBackPressedDispatcher().onBackPressed();
                }
            }, AdManager.splashEnabled);
        } else{
            // Online, the order is fixed: bannerFrequency 1 opens BackActivity without finishing
            // this screen. Failing that, nativeFrequency 1 shows the exit dialog. Otherwise the
            // two-press exit applies.
            if (StartupNavigation.isNetworkAvailable(hostActivity)) {

                if (AdManager.bannerFrequency == 1) {
                    startActivity(new Intent(this, BackActivity.class));
                } else if (AdManager.nativeFrequency == 1) {
                    final Dialog exitDialog;
                    exitDialog = new Dialog(this, R.style.MyDialog);
                    // A tap outside the dialog cancels it and leaves the user on this screen.
                    exitDialog.setCanceledOnTouchOutside(true);

                    exitDialog.setContentView(R.layout.back_dailog);

                    Window window = exitDialog.getWindow();

                    WindowManager.LayoutParams wlp = window.getAttributes();
                    wlp.windowAnimations = R.style.DialogAnimation;


                    ImageView img_exit_yes = exitDialog.findViewById(R.id.img_exit_yes);
                    ImageView img_exit_no = exitDialog.findViewById(R.id.img_exit_no);
                    // Only the yes button stays visible, so the dialog offers a single way
                    // forward.
                    img_exit_no.setVisibility(View.GONE);

                    img_exit_yes.setOnClickListener(new View.OnClickListener() {
                        @SuppressLint("NewApi")
                        @Override
                        public void onClick(View view) {

                            // The dialog is dismissed before the ad flow starts, so it does not
                            // stay open over the ad. ThankYouActivity starts only from onComplete.
                            exitDialog.dismiss();
                            AdManager.getInstance(hostActivity).tryShowInterstitial(hostActivity, new AdCompletionCallback() {
                                @Override
                                public void onComplete() {
                                    ExtraScreen2Activity.this.startActivity(new Intent(ExtraScreen2Activity.this, ThankYouActivity.class));
                                }
                            }, AdManager.splashEnabled);
                        }
                    });
                    exitDialog.show();
                }else {
                    // Two-press exit: presses at 0 ms and 1500 ms call finishAffinity. Presses at
                    // 0 ms and 2500 ms only show the toast twice, because the runnable clears the
                    // flag at 2000 ms.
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
