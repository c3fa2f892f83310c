package app.ads.promo;

import android.view.View;
import android.view.animation.Animation;

import com.pesonal.adsdk.CustomIntAds_Activity;

/**
 * Shows the icon as its drop-in starts; it stays in place when the drop ends.
 */
public class SlideInAnimationListener implements Animation.AnimationListener { public final CustomIntAds_Activity activity; public final View view; public SlideInAnimationListener(CustomIntAds_Activity activity, View view) { this.activity = activity; this.view = view; } @Override public void onAnimationStart(Animation animation) { view.setVisibility(View.VISIBLE); } @Override public void onAnimationEnd(Animation animation) { } @Override public void onAnimationRepeat(Animation animation) { } }
