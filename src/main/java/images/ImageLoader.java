package images;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Thumbnails for the video list: Glide takes a frame of the video file at the path.
 */
public final class ImageLoader {

    public static void load(ImageView view, String path) {
        // The load is tied to the view's host lifecycle and stops when that ends.
        Glide.with(view).load(path).into(view);
    }
}
