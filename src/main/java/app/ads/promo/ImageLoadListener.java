package app.ads.promo;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

/**
 * A failed image load empties the container; returning false leaves the rest of the handling to
 * the default path.
 */
public class ImageLoadListener implements w5.f_2<Drawable> { public final ViewGroup container; public ImageLoadListener(AdManager manager, ViewGroup container) { this.container = container; } @Override public boolean a(g5.r_2 e, Object model, x5.g_2<Drawable> target, boolean isFirstResource) { container.removeAllViews(); return false; } @Override public boolean b(Drawable resource, Object model, x5.g_2<Drawable> target, d5.a_2 dataSource, boolean isFirstResource) { return false; } }
