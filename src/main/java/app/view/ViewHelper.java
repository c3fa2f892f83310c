package app.view;

import android.view.View;

import androidx.core.view.ViewPropertyAnimatorCompat;

import java.util.WeakHashMap;

/**
 * View helpers: the animators made for views, and a view's elevation.
 */
public final class ViewHelper {
    public static final WeakHashMap<View, ViewPropertyAnimatorCompat> ANIMATORS = new WeakHashMap<>();

    public static final class Api21 {
        public static float getElevation(View view) {
            return view.getElevation();
        }
    }
}
