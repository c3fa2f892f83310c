package app.support;

import android.graphics.drawable.ColorDrawable;

import androidx.core.graphics.ColorUtils;

/**
 * A surface whose depth (z) is its own elevation plus its ancestors'. With the elevation overlay on,
 * updateZ lays the overlay colour over the surface colour, more strongly the higher the surface.
 */
public class ElevatedShapeDrawable extends ColorDrawable {
    public final DrawableState state;

    public ElevatedShapeDrawable(ya.ElevationOverlay elevationOverlay) {
        super(elevationOverlay.surfaceColor);
        state = new DrawableState(elevationOverlay);
    }

    public float getZ() {
        // Ancestors' elevation counts, so a nested surface gets a stronger tint than its own
        // elevation alone gives.
        return state.elevation + state.parentAbsoluteElevation;
    }

    public void updateZ() {
        ya.ElevationOverlay overlay = state.elevationOverlay;
        if (overlay.enabled) {
            // Pixels become dp, so the tint follows elevation in dp, whatever the density.
            float dp = getZ() / overlay.density;
            // No tint at 0 dp or below; capped at 1. E.g. 8 dp: 4.5 * ln 9 + 2 = 11.9, alpha
            // 0.119, byte 30.
            float alpha = dp <= 0 ? 0 : Math.min((4.5f * (float) Math.log1p(dp) + 2f) / 100f, 1f);
            setColor(ColorUtils.compositeColors(ColorUtils.setAlphaComponent(overlay.overlayColor, Math.round(alpha * 255)), overlay.surfaceColor));
        }
        // Runs even with the overlay off, so a redraw is always asked for.
        invalidateSelf();
    }

    public static final class DrawableState {
        public final ya.ElevationOverlay elevationOverlay;
        public float elevation;
        public float parentAbsoluteElevation;

        DrawableState(ya.ElevationOverlay elevationOverlay) {
            this.elevationOverlay = elevationOverlay;
        }
    }
}
