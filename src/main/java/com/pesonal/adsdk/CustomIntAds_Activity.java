/*
 * Shows a full-screen promoted-app ad built from the static adInfo and closes it through closeAd.
 * onCreate picks one of three layouts from the static layoutStyle, fills the views, moves
 * layoutStyle on for the next showing and runs that layout's entrance animations through FadeIn,
 * slideInBelow and slideInLow. The call-to-action opens a web link in a custom tab or a package's
 * Play Store page. The close controls, any failure while building the screen and a null adInfo all
 * end in closeAd. adInfo and adCallback must be assigned before the activity starts, since this
 * class only reads them and closeAd clears adCallback.
 */
package com.pesonal.adsdk;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.renrorel.screenstream.screenmirror.R;

import app.ads.promo.AdCompletionCallback;
import app.ads.promo.AdItem;
import app.ads.promo.AdManager;
import app.ads.promo.SlideInAnimationListener;
import app.ads.promo.ZoomInAnimationListener;

public class CustomIntAds_Activity extends AppCompatActivity {
    /**
     * Fields used: label is the icon source, extraA the cover image, linkType the title up to its
     * first slash, extraB the social text, extraC the rating as text and number, extraD the
     * downloads text and target the link or package.
     */
    public static AdItem adInfo;
    /**
     * 2 selects cust_int2, 1 selects cust_int1 and any other value cust_int. Each showing advances
     * it 0 to 1 to 2 and back to 0, while a value such as 3 takes the default branch and becomes
     * 4.
     */
    public static int layoutStyle;
    public RatingBar ratingBar;


    /**
     * Reassigned from adInfo.target before each check, including inside the delayed runnables and
     * the click handler.
     */
    public String targetPackageOrUrl;
    /**
     * Called at most once per assignment, because closeAd runs it and then sets it to null.
     */
    public static AdCompletionCallback adCallback;

    public ImageView coverImage;
    public TextView titleText;
    public TextView socialContext;
    public TextView downloadsText;
    public TextView rateCounter;
    public TextView ctaButton;
    public LinearLayout userCountLayout;
    public LinearLayout playStorecheck;
    public LinearLayout closeAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutStyle == 2 ? R.layout.cust_int2 : layoutStyle == 1 ? R.layout.cust_int1 : R.layout.cust_int);


        if (adInfo != null) {
            // Any exception while binding, such as a NumberFormatException from parsing extraC or
            // an unparsable button colour, closes the ad instead of leaving a half-filled screen.
            try {
                coverImage = findViewById(R.id.native_ad_media);
                titleText = findViewById(R.id.native_ad_title);
                socialContext = findViewById(R.id.native_ad_social_context);
                rateCounter = findViewById(R.id.txt_rate);
                downloadsText = findViewById(R.id.txt_download);
                ctaButton = findViewById(R.id.native_ad_call_to_action);
                ((TextView) findViewById(R.id.native_ad_call_to_action)).setBackgroundColor(Color.parseColor("#" + AdManager.buttonBgColor));
                closeAd = findViewById(R.id.adPersonalCloseBtn);
                userCountLayout = findViewById(R.id.userCount);
                playStorecheck = findViewById(R.id.adPersonalLlPlayStore);
                ratingBar = findViewById(R.id.ad_stars);
                RequestBuilder<Drawable> icon = Glide.with(this).load(adInfo.label);
                icon.diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView) findViewById(R.id.native_ad_icon));
                RequestBuilder<Drawable> image = Glide.with(this).load(adInfo.extraA);
                image.diskCacheStrategy(DiskCacheStrategy.ALL).into(coverImage);
                // Only the text before the first slash is shown: Puzzle Quest/extra gives Puzzle
                // Quest, and a title with no slash is shown whole.
                titleText.setText(adInfo.linkType.split("/")[0]);
                socialContext.setText(adInfo.extraB);
                rateCounter.setText(adInfo.extraC);
                // The same extraC string drives both the count text and the star rating, so it
                // must parse as a float, e.g. 4.5.
                ratingBar.setRating(Float.parseFloat(adInfo.extraC));
                downloadsText.setText(adInfo.extraD);

                // Web links are opened in a browser tab, anything else is a Play Store package.
                targetPackageOrUrl = adInfo.target;
                // contains also matches https links and any target with http anywhere in it. Link
                // ads hide the user count, close and Play Store rows and use play wording on the
                // button.
                if (targetPackageOrUrl.contains("http")) {
                    userCountLayout.setVisibility(View.GONE);
                    closeAd.setVisibility(View.GONE);
                    playStorecheck.setVisibility(View.GONE);
                    ctaButton.setText(layoutStyle == 1 ? "Play Game" : "Play Now");
                } else {
                    userCountLayout.setVisibility(View.VISIBLE);
                    closeAd.setVisibility(View.VISIBLE);
                    playStorecheck.setVisibility(View.VISIBLE);
                    ctaButton.setText(layoutStyle == 1 ? "Install" : "Download");
                }


                // Each showing moves on to the next layout style.
                if (layoutStyle == 2) {
                    // Resets the cycle. The card slides up over 1000 ms and the other blocks fade
                    // in 500 ms later, with querkaText shown for links and the Play Store row for
                    // packages.
                    layoutStyle = 0;
                    CustomIntAds_Activity.this.slideInLow(findViewById(R.id.llcus3), 1000);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            CustomIntAds_Activity.this.FadeIn(findViewById(R.id.llPersonalAd));
                            CustomIntAds_Activity.this.FadeIn(findViewById(R.id.main));
                            CustomIntAds_Activity.this.FadeIn(findViewById(R.id.aa));
                            targetPackageOrUrl = adInfo.target;
                            CustomIntAds_Activity.this.FadeIn(findViewById(targetPackageOrUrl.contains("http") ? R.id.querkaText : R.id.adPersonalLlPlayStore));
                            CustomIntAds_Activity.this.FadeIn(findViewById(R.id.adPersonalLlCloseInstallBtns));
                        }
                    }, 500);
                } else if (layoutStyle == 1) {
                    // Moves to style 2 for the next showing. The icon is given a zoom-in and a
                    // 1000 ms rise from 1.5 of its own height below, the top card slides in, and
                    // the centre buttons fade in after 1100 ms.
                    layoutStyle += 1;
                    final View finalCoverImage2 = findViewById(R.id.native_ad_icon);
                    Animation zoomIn = AnimationUtils.loadAnimation(this, R.anim.sdk_zoom_in);
                    zoomIn.setFillAfter(true);
                    finalCoverImage2.startAnimation(zoomIn);
                    TranslateAnimation translateAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 1.5f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
                    translateAnimation.setDuration(1000);
                    translateAnimation.setFillAfter(true);
                    translateAnimation.setAnimationListener(new ZoomInAnimationListener(this, finalCoverImage2));
                    translateAnimation.setFillEnabled(true);
                    finalCoverImage2.startAnimation(translateAnimation);
                    CustomIntAds_Activity.this.slideInLow(findViewById(R.id.cvTopAd), 1000);
                    targetPackageOrUrl = adInfo.target;
                    if (targetPackageOrUrl.contains("http")) {
                        findViewById(R.id.querkaText).setVisibility(View.VISIBLE);
                    } else {
                        findViewById(R.id.querkaText).setVisibility(View.GONE);
                    }
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            CustomIntAds_Activity.this.FadeIn(findViewById(R.id.aa));
                            CustomIntAds_Activity.this.FadeIn(findViewById(R.id.adPersonalLlCloseInstallBtnsCenter));
                        }
                    }, 1100);
                } else {
                    // Moves to style 1 for the next showing, and the icon drops in over 500 ms
                    // from two of its own heights above its place.
                    layoutStyle += 1;
                    final View finalCoverImage = findViewById(R.id.native_ad_icon);
                    TranslateAnimation translateAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, -2.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
                    translateAnimation.setDuration(500);
                    translateAnimation.setFillAfter(true);
                    translateAnimation.setAnimationListener(new SlideInAnimationListener(this, finalCoverImage));
                    translateAnimation.setFillEnabled(true);
                    finalCoverImage.startAnimation(translateAnimation);
                    // After 400 ms the rows slide up with staggered durations: title 300 ms,
                    // banner 500, social text 600, then querkaText at 450 for links or the user
                    // count at 400 and Play Store row at 700 for packages, and the buttons at 800.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            CustomIntAds_Activity.this.slideInBelow(findViewById(R.id.native_ad_title), 300);
                            CustomIntAds_Activity.this.slideInBelow(findViewById(R.id.banner), 500);
                            CustomIntAds_Activity.this.slideInBelow(findViewById(R.id.native_ad_social_context), 600);
                            targetPackageOrUrl = adInfo.target;
                            CustomIntAds_Activity.this.slideInBelow(targetPackageOrUrl.contains("http") ? findViewById(R.id.querkaText) : CustomIntAds_Activity.this.findViewById(R.id.userCount), targetPackageOrUrl.contains("http") ? 450 : 400);
                            if (!targetPackageOrUrl.contains("http")) {
                                CustomIntAds_Activity.this.slideInBelow(findViewById(R.id.adPersonalLlPlayStore), 700);
                            }
                            CustomIntAds_Activity.this.slideInBelow(findViewById(R.id.adPersonalLlCloseInstallBtns), 800);
                        }
                    }, 400);
                }

                findViewById(R.id.native_ad_call_to_action).setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        targetPackageOrUrl = adInfo.target;
                        if (targetPackageOrUrl.contains("http")) {
                            AdManager.openCustomTab(CustomIntAds_Activity.this, adInfo.target);
                        } else {
                            CustomIntAds_Activity.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + targetPackageOrUrl)));
                        }
                    }
                });
                // The image close button and the closeAd row both lead to closeAd.
                findViewById(R.id.ImgClose).setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        closeAd();
                    }
                });
                closeAd.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        closeAd();
                    }
                });
            } catch (Exception e) {
                closeAd();
            }
        } else {
            // Without adInfo there is nothing to show, so the ad closes straight away and the
            // callback still fires.
            closeAd();
        }
    }


    /**
     * Plays the sdk_fade_in animation and sets the view VISIBLE only once it ends.
     */
    public void FadeIn(final View view) {
        Animation aniSlide = AnimationUtils.loadAnimation(this, R.anim.sdk_fade_in);
        view.startAnimation(aniSlide);
        aniSlide.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Slides the view up from five of its own heights below into place over time milliseconds,
     * making it VISIBLE as the animation starts, while fill-after keeps it at the final position.
     */
    public void slideInBelow(final View view, int time) {
        TranslateAnimation animate = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 5.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
        animate.setDuration((long) time);
        animate.setFillAfter(true);
        animate.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
                view.setVisibility(View.VISIBLE);
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationEnd(Animation animation) {
            }
        });
        animate.setFillEnabled(true);
        view.startAnimation(animate);
    }

    /**
     * Works the same as slideInBelow but starts only 1.5 heights below, so a 200 px view starts
     * 300 px lower.
     */
    public void slideInLow(final View view, int time) {
        TranslateAnimation animate = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 1.5f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
        animate.setDuration((long) time);
        animate.setFillAfter(true);
        animate.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
                view.setVisibility(View.VISIBLE);
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationEnd(Animation animation) {
            }
        });
        animate.setFillEnabled(true);
        view.startAnimation(animate);
    }

    /**
     * Back presses are ignored and super is not called, so the back key never dismisses the ad.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * The next interstitial is requested before this one finishes. Then adCallback runs and is
     * cleared, so a repeated close cannot call it twice.
     */
    public final void closeAd() {
        AdManager.getInstance(this).loadInterstitial(this);
        finish();
        if (adCallback != null) {
            adCallback.onComplete();
            adCallback = null;
        }
    }
}
