/*
 * Listener for one banner slot: c() hides the container on error, and e() swaps the manager's
 * loaded bannerAdView into adLayout, then starts the next banner load for hostActivity.
 */
package app.ads.promo;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * bannerAdView is set to null before loadBannerAd runs, so the manager no longer holds the view
 * that now sits in adLayout.
 */
public class AdContainerListener extends n8.c_2 { public final AdManager owner; public final ViewGroup adContainer; public final FrameLayout adLayout; public final Activity hostActivity; public AdContainerListener(AdManager manager, ViewGroup adContainer, FrameLayout adLayout, Activity hostActivity) { this.owner = manager; this.adContainer = adContainer; this.adLayout = adLayout; this.hostActivity = hostActivity; } @Override public void R() { } @Override public void f() { } @Override public void d() { } @Override public void b() { } @Override public void c(n8.j_2 error) { adContainer.setVisibility(View.GONE); } @Override public void e() { adLayout.removeAllViews(); adLayout.addView(owner.bannerAdView); owner.bannerAdView = null; owner.loadBannerAd(hostActivity); } }
