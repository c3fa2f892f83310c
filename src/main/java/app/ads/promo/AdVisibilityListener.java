/*
 * On an ad error for slot index, calls AdManager.showMoreAppsBanner when index isn't 3 and
 * interstitialType is 1; otherwise hides the container, but only if bannerFallbackEnabled is 0.
 */
package app.ads.promo;

import android.view.View;
import android.view.ViewGroup;

public class AdVisibilityListener extends n8.c_2 { public final AdManager owner; public final int index; public final ViewGroup container; public AdVisibilityListener(AdManager manager, int index, ViewGroup container) { this.owner = manager; this.index = index; this.container = container; } @Override public void d() { } @Override public void e() { } @Override public void c(n8.j_2 error) { int i = index; if (i == 3 || AdManager.interstitialType != 1) { if (AdManager.bannerFallbackEnabled == 0) { container.setVisibility(View.GONE); } } else { AdManager.showMoreAppsBanner(owner, AdManager.activity, container, i); } } }
