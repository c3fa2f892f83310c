/*
 * Chains two animations on one view: the view is made visible when the first animation starts, and
 * when it ends sdk_zoom_out is loaded and started with fill-after, so the view keeps that
 * animation's final state instead of snapping back.
 */
package app.ads.promo;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.pesonal.adsdk.CustomIntAds_Activity;
import com.renrorel.screenstream.screenmirror.R;

public class ZoomInAnimationListener implements Animation.AnimationListener { public final CustomIntAds_Activity activity; public final View view; public ZoomInAnimationListener(CustomIntAds_Activity activity, View view) { this.activity = activity; this.view = view; } @Override public void onAnimationStart(Animation animation) { view.setVisibility(View.VISIBLE); } @Override public void onAnimationEnd(Animation animation) { Animation zoomOutAnim = AnimationUtils.loadAnimation(activity, R.anim.sdk_zoom_out); zoomOutAnim.setFillAfter(true); view.startAnimation(zoomOutAnim); } @Override public void onAnimationRepeat(Animation animation) { } }
