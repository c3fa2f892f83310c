package app.support;

import android.graphics.drawable.ColorDrawable;

import androidx.core.graphics.ColorUtils;

/**
 * A surface whose depth (z) is its own elevation plus its ancestors'. With the elevation overlay on,
 * updateZ lays the overlay colour over the surface colour, more strongly the higher the surface.
 */
public class ElevatedShapeDrawable extends ColorDrawable {
    public final DrawableState state;

    public ElevatedShapeDrawable(ya.a_2 elevationOverlay) {
        super(elevationOverlay.d);
        state = new DrawableState(elevationOverlay);
    }

    public float getZ() {
        return state.elevation + state.parentAbsoluteElevation;
    }

    public void updateZ() {
        ya.a_2 overlay = state.elevationOverlay;
        if (overlay.a) {
            float dp = getZ() / overlay.e;
            float alpha = dp <= 0 ? 0 : Math.min((4.5f * (float) Math.log1p(dp) + 2f) / 100f, 1f);
            setColor(ColorUtils.compositeColors(ColorUtils.setAlphaComponent(overlay.b, Math.round(alpha * 255)), overlay.d));
        }
        invalidateSelf();
    }

    public static final class DrawableState {
        public final ya.a_2 elevationOverlay;
        public float elevation;
        public float parentAbsoluteElevation;

        DrawableState(ya.a_2 elevationOverlay) {
            this.elevationOverlay = elevationOverlay;
        }
    }
}
