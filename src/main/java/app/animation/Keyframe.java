/*
 * Holds one animated segment: a start and end value over a frame range, with either one
 * interpolator or separate x and y interpolators. Frame positions are turned into progress
 * fractions of the composition's duration. These fractions are computed lazily and cached, so
 * containsProgress can cheaply test whether a progress value falls inside this segment. The
 * single-value constructor makes a static keyframe with no composition, which covers progress 0 to
 * 1.
 */
package app.animation;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import composition.ErrorResult;

public class Keyframe<T> {

    public final ErrorResult composition;
    public final T startValue;
    /**
     * Left non-final, unlike startValue, so it can be filled in after construction.
     */
    public T endValue;
    public final Interpolator interpolator;
    public final Interpolator xInterpolator;
    public final Interpolator yInterpolator;
    public final float startFrame;
    /**
     * Null means the segment runs to the end of the composition; getEndProgress then reports 1.
     */
    public Float endFrame;
    public float startProgressUnset = -3.9876458E06F;
    public float endProgressUnset = -3.9876458E06F;
    public int startFrameUnset = 784923401;
    public int endFrameUnset = 784923401;

    /**
     * Float.MIN_VALUE marks "not computed yet"; a real result equal to it would simply be
     * recomputed on each call.
     */
    public float cachedEndProgress = Float.MIN_VALUE;
    public float cachedStartProgress = Float.MIN_VALUE;

    public PointF startPathPoint = null;
    public PointF endPathPoint = null;

    public Keyframe(ErrorResult composition, T startValue, T endValue, Interpolator interpolator, float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Leaves interpolator null so that only the per-axis pair is set.
     */
    public Keyframe(ErrorResult composition, T startValue, T endValue, Interpolator xInterpolator, Interpolator yInterpolator, float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = null;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    public Keyframe(ErrorResult composition, T startValue, T endValue, Interpolator interpolator, Interpolator xInterpolator, Interpolator yInterpolator, float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * With no composition, both progress getters return 0 and 1 regardless of these frame values;
     * Float.MIN_VALUE here is the smallest positive float, not a negative one.
     */
    public Keyframe(T value) {
        composition = null;
        this.startValue = value;
        this.endValue = value;
        interpolator = null;
        xInterpolator = null;
        yInterpolator = null;
        startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    public boolean containsProgress(float progress) {
        // Start is inclusive and end exclusive, so adjacent keyframes never both claim a boundary:
        // with start 0.25 and end 0.5, progress 0.25 matches and 0.5 does not.
        return progress >= getStartProgress() && progress < getEndProgress();
    }

    public float getStartProgress() {
        if (composition == null) {
            return 0f;
        }
        if (this.cachedStartProgress == Float.MIN_VALUE) {
            // Example: composition startFrame 10, duration 100 frames, keyframe startFrame 35
            // gives (35 - 10) / 100 = 0.25.
            this.cachedStartProgress = (startFrame - composition.startFrame) / composition.getDurationFrames();
        }
        return this.cachedStartProgress;
    }

    public float getEndProgress() {
        if (composition == null) {
            return 1f;
        }
        if (this.cachedEndProgress == Float.MIN_VALUE) {
            if (this.endFrame == null) {
                this.cachedEndProgress = 1f;
            } else {
                float startProgress = getStartProgress();
                // Example: startFrame 35, endFrame 60, duration 100 gives 25 / 100 = 0.25, so end
                // progress is 0.25 + 0.25 = 0.5.
                float durationFrames = this.endFrame - startFrame;
                float durationProgress = durationFrames / composition.getDurationFrames();
                this.cachedEndProgress = startProgress + durationProgress;
            }
        }
        return this.cachedEndProgress;
    }

    public boolean hasNoInterpolator() {
        // True only when all three are null, as for a keyframe built from a single value.
        return interpolator == null && xInterpolator == null && yInterpolator == null;
    }

    @Override public String toString() {
        return "Keyframe{" + "startValue=" + startValue + ", endValue=" + endValue + ", " +
            "startFrame=" + startFrame + ", endFrame=" + endFrame + ", interpolator=" + interpolator + '}';
    }
}
