/*
 * Glide listener for an image shown in container: a failed load removes all the container's views,
 * and both methods return false, so Glide still goes on with its own target handling of the image
 * or the error.
 */
package app.ads.promo;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class ImageLoadListener implements RequestListener<Drawable> { public final ViewGroup container; public ImageLoadListener(AdManager manager, ViewGroup container) { this.container = container; } @Override public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) { container.removeAllViews(); return false; } @Override public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) { return false; } }
