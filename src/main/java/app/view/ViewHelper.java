package app.view;

import android.view.View;

/**
 * View helpers: a view's elevation.
 */
public final class ViewHelper {
    public static final class Api21 {
        /**
         * View.getElevation exists from API 21.
         */
        public static float getElevation(View view) {
            return view.getElevation();
        }
    }
}
