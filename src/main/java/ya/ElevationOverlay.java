/*
 * Reads the theme's elevation-overlay settings and the screen density once, at construction, into
 * final fields.
 */
package ya;

import android.content.Context;

import com.renrorel.screenstream.screenmirror.R;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;

public class ElevationOverlay {

    /**
     * The accent colour's alpha, 2% of 255 rounded to 5.
     */
    public static final int OVERLAY_ACCENT_COLOR_ALPHA = (int) Math.round(5.1d);

    public final boolean enabled;

    public final int overlayColor;

    public final int accentColor;

    public final int surfaceColor;

    public final float density;

    public ElevationOverlay(Context context) {
        // Each lookup falls back to a default (false, or colour 0) when the theme lacks the
        // attribute, so a missing attribute gives a disabled overlay with zero colours rather than
        // an error.
        this.enabled = MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
        this.overlayColor = MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0);
        this.accentColor = MaterialColors.getColor(context, R.attr.elevationOverlayAccentColor, 0);
        this.surfaceColor = MaterialColors.getColor(context, R.attr.colorSurface, 0);
        // Used to turn dp values into pixels.
        this.density = context.getResources().getDisplayMetrics().density;
    }
}
