/*
 * Builds the start screen: it loads a native ad into its container, shows up to three animated
 * headers gated by AdManager static flags, and wires the start, share, rate, privacy and more-apps
 * buttons. The start button asks for storage permission and then requests an interstitial. The
 * completion callback for that interstitial is chosen by the same flag-and-preference order
 * BackActivity uses. A back press leads to BackActivity, to an exit dialog, or to
 * press-twice-to-exit. The backPressedOnce flag is the state shared across presses, and it is
 * cleared 2000 ms after it is set.
 */
package com.renrorel.screenstream.screenmirror.SplashExit.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.renrorel.screenstream.screenmirror.R;

import handlers.ExtraScreenOneCallback;
import handlers.ExtraScreenTwoCallback;
import handlers.HomeCallback;

import navigation.PlayStoreLauncher;
import navigation.StartupNavigation;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;

import app.ads.promo.AdCompletionCallback;
import app.ads.promo.AdManager;
import app.ads.promo.OpenAdClickListener;
import app.ads.promo.OpenAdClickListenerAlt;
import app.ads.promo.OpenAdClickListenerSecond;

public class MainActivity extends AppCompatActivity {

    /**
     * Holds this activity so the anonymous listeners can use it as their context.
     */
    public Activity currentActivity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homeee);
        currentActivity = this;


        // The container and the native_space_img view both come from activity_homeee, so that
        // layout must be set before this call.
        AdManager.getInstance(this).showNativeAdInLayout(
                this,
                findViewById(R.id.native_ad_container),
                findViewById(R.id.native_space_img),
                1
        );

        RelativeLayout rlAnim = findViewById(R.id.rl_anim1);
        RelativeLayout rlAnim2 = findViewById(R.id.rl_anim2);
        RelativeLayout rlAnim3 = findViewById(R.id.rl_anim3);
        // Each of the three header blocks follows the same pattern. A flag equal to 1 shows its
        // slot, and any other value hides it with GONE so it takes no space. Each visible header
        // is inflated on its own because one view can have only one parent.
        if (AdManager.splashDelayMs == 1) {
            rlAnim.setVisibility(View.VISIBLE);
            // Inflating with a null parent drops the XML root's layout params, so addView gives
            // the header default params.
            View header = getLayoutInflater().inflate(R.layout.sdk_gif_anim_header, null);
            rlAnim.addView(header);

            ImageView imageView = header.findViewById(R.id.iv_anim);
            // Glide loads the image from an AdManager string field, and the click is handled by
            // the matching OpenAdClickListener variant.
            Glide.with(this).load(AdManager.shareTitle).into(imageView);

            imageView.setOnClickListener(new OpenAdClickListener(this));
        } else {
            rlAnim.setVisibility(View.GONE);
        }


        if (AdManager.nativeLayoutType == 1) {
            rlAnim2.setVisibility(View.VISIBLE);
            View header = getLayoutInflater().inflate(R.layout.sdk_gif_anim_header, null);
            rlAnim2.addView(header);

            ImageView imageView2 = header.findViewById(R.id.iv_anim);
            Glide.with(this).load(AdManager.feedbackUrl).into(imageView2);
            imageView2.setOnClickListener(new OpenAdClickListenerAlt(this));
        } else {
            rlAnim2.setVisibility(View.GONE);
        }

        if (AdManager.gifDelayMs  == 1) {
            rlAnim3.setVisibility(View.VISIBLE);
            View header = getLayoutInflater().inflate(R.layout.sdk_gif_anim_header, null);
            rlAnim3.addView(header);

            ImageView imageView3 = header.findViewById(R.id.iv_anim);
            Glide.with(this).load(AdManager.shareUrl).into(imageView3);
            imageView3.setOnClickListener(new OpenAdClickListenerSecond(this));
        } else {
            rlAnim3.setVisibility(View.GONE);
        }


        findViewById(R.id.img_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A false result ends the click with nothing else done, so the user has to tap
                // again after granting the permission.
                if (StartupNavigation.requestStoragePermissions(currentActivity)) {
                    AdManager adManager = AdManager.getInstance(currentActivity);
                    // The first matching branch wins. Example: rewardEnabled 0,
                    // nativeFallbackEnabled 1 and IsFirstTimeLaunch_extra2 never stored selects
                    // ExtraScreenTwoCallback. All three branches pass AdManager.splashEnabled as
                    // the last argument.
                    if (AdManager.rewardEnabled == 1 && currentActivity.getSharedPreferences("intro_slider-welcome", Context.MODE_PRIVATE).edit() != null && currentActivity.getSharedPreferences("intro_slider-welcome", Context.MODE_PRIVATE).getBoolean("IsFirstTimeLaunch_extra1", true)) {
                        adManager.tryShowInterstitial(currentActivity, new ExtraScreenOneCallback(MainActivity.this), AdManager.splashEnabled);
                    } else if (AdManager.nativeFallbackEnabled == 1 && currentActivity.getSharedPreferences("intro_slider-welcome", Context.MODE_PRIVATE).edit() != null && currentActivity.getSharedPreferences("intro_slider-welcome", Context.MODE_PRIVATE).getBoolean("IsFirstTimeLaunch_extra2", true)) {
                        adManager.tryShowInterstitial(currentActivity, new ExtraScreenTwoCallback(MainActivity.this), AdManager.splashEnabled);
                    } else {
                        adManager.tryShowInterstitial(currentActivity, new HomeCallback(MainActivity.this), AdManager.splashEnabled);
                    }
                }
            }
        });



        findViewById(R.id.img_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StartupNavigation.requestStoragePermissions(currentActivity)) {
                    // The banner drawable is written to the external cache on every tap, and
                    // FileOutputStream overwrites any earlier copy.
                    Bitmap icon = BitmapFactory.decodeResource(currentActivity.getResources(), R.drawable.banner);
                    File imagePath = new File(currentActivity.getExternalCacheDir() + "/banner.jpg");
                    try {
                        // Try-with-resources closes the stream before the intent is built, so the
                        // file is fully written when the chooser opens.
                        try (FileOutputStream fos = new FileOutputStream(imagePath)) {
                            icon.compress(Bitmap.CompressFormat.PNG, 100, fos);
                            fos.flush();
                        }
                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setType("image/*");
                        shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.renrorel.screenstream.screenmirror&hl=en");
                        // On API 23 and up a FileProvider content URI is used, with authority
                        // package name plus ".provider". That authority must match a provider
                        // registered for this package, otherwise getUriForFile throws and the
                        // catch below shows the toast.
                        shareIntent.putExtra(Intent.EXTRA_STREAM, Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? FileProvider.getUriForFile(currentActivity, currentActivity.getPackageName() + ".provider", imagePath) : Uri.fromFile(imagePath));
                        currentActivity.startActivity(Intent.createChooser(shareIntent, "Share Image using"));
                    } catch (Exception e) {
                        // A write or share failure ends this click with a message instead of a
                        // share.
                        Toast.makeText(currentActivity, "Unable to share", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        findViewById(R.id.img_rate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing this app's own package name opens its own store listing.
                PlayStoreLauncher.openPlayStoreListing(currentActivity, getPackageName());
            }
        });

        findViewById(R.id.img_privacy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!StartupNavigation.isNetworkAvailable(currentActivity)) {
                    Toast.makeText(currentActivity, "Check Your Internet Connection", Toast.LENGTH_SHORT).show();
                } else {
                    currentActivity.startActivity(new Intent(currentActivity, WebActivity.class));
                }
            }
        });

        findViewById(R.id.moreapp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!StartupNavigation.isNetworkAvailable(currentActivity)) {
                    Toast.makeText(currentActivity, "Check Your Internet Connection",  Toast.LENGTH_SHORT).show();
                } else {
                    // If no app can handle the parsed AdManager.adIconUrl, startActivity throws
                    // and the toast is shown instead.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(AdManager.adIconUrl));
                    try {
                        currentActivity.startActivity(intent);
                    } catch (Exception e) {
                        Toast.makeText(currentActivity,"You don't have Google Play installed",  Toast.LENGTH_LONG).show();
                    }
                }
            }
        });


    }

    /**
     * Set on the first exit press and cleared 2000 ms later. A second press inside that window
     * calls finishAffinity. Both the online and the offline branches read and write this flag.
     */
    public boolean backPressedOnce = false;
    @Override
    public void onBackPressed() {
        // Offline skips straight to press-twice-to-exit. Online checks bannerFrequency first, then
        // nativeFrequency. Example: online with both flags 0, the first press shows the toast and
        // a second press within 2 s closes the task.
        boolean isConnected = StartupNavigation.isNetworkAvailable(currentActivity);

        if (isConnected) {
            if (AdManager.bannerFrequency == 1) {
                // MainActivity stays on the stack beneath BackActivity.
                Intent i = new Intent(this, BackActivity.class);
                startActivity(i);
            } else if (AdManager.nativeFrequency == 1) {
                final Dialog dialog = new Dialog(MainActivity.this, R.style.MyDialog);
                dialog.setCanceledOnTouchOutside(true);
                dialog.setContentView(R.layout.back_dailog);
                dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                ImageView imageView_yes = dialog.findViewById(R.id.img_exit_yes);
                ImageView imageView_no = dialog.findViewById(R.id.img_exit_no);

                // With the no button hidden, the dialog can only be confirmed or closed by
                // touching outside it.
                imageView_no.setVisibility(View.GONE);

                imageView_yes.setOnClickListener(new View.OnClickListener() {
                    @SuppressLint("NewApi")
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();

                        // Use central AdManager
                        AdManager adManager = AdManager.getInstance(currentActivity);
                        adManager.tryShowInterstitial(currentActivity, new AdCompletionCallback() {
                            @Override
                            public void onComplete() {
                                startActivity(new Intent(MainActivity.this, ThankYouActivity.class));
                            }
                        }, AdManager.splashEnabled);
                    }
                });

                dialog.show();
            } else {
                if (backPressedOnce) {
                    // finishAffinity finishes this activity and the ones below it with the same
                    // affinity in the task. The return keeps the flag from being set again.
                    finishAffinity();
                    return;
                }

                backPressedOnce = true;
                Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();

                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        backPressedOnce = false;
                    }
                }, 2000);
            }
        } else {
            if (backPressedOnce) {
                finishAffinity();
                return;
            }

            backPressedOnce = true;
            Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();

            // Handler() with no argument binds to the calling thread's looper, which is the main
            // thread here, so both branches reset the flag on the main thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    backPressedOnce = false;
                }
            }, 2000);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
