package ads.banner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import n8.c_2;
import n8.f_2;

/**
 * A view that displays ads.
 */
public final class BannerAdView extends ViewGroup {

    /**
     * Not implemented in this view; always throws {@link NullPointerException}.
     */
    public String getAdUnitId() {
        throw null;
    }

    /**
     * Not implemented in this view; always throws {@link NullPointerException}.
     */
    public void setAdUnitId(String adUnitId) {
        throw null;
    }

    /**
     * Not implemented in this view; always throws {@link NullPointerException}.
     */
    public f_2 getAdSize() {
        throw null;
    }

    /**
     * Not implemented in this view; always throws {@link NullPointerException}.
     */
    public void setAdListener(c_2 adListener) {
        throw null;
    }

    /** Not implemented in this view; always throws {@link NullPointerException}. */
    public c_2 getAdListener() {
        throw null;
    }

    /**
     * Not implemented in this view; always throws NullPointerException, like the other accessors
     * above.
     */
    public void setAdSize(f_2 adSize) {
        throw null;
    }

    /**
     * Centers the first child inside this view's bounds; other children are never laid out.
     * Example: width 320 in a 400-wide view puts the child at left 40.
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        View child = getChildAt(0);
        if (child != null && child.getVisibility() != GONE) {
            int width = child.getMeasuredWidth();
            int height = child.getMeasuredHeight();

            // Offsets are relative to this view, so the parent's left and top are subtracted
            // first; an oversized child gets a negative offset and overflows both edges equally.
            int childLeft = (r - l - width) / 2;
            int childTop = (b - t - height) / 2;

            child.layout(childLeft, childTop, childLeft + width, childTop + height);
        }
    }

    /**
     * Sizes to the first visible child, or else to the ad size, and never below the suggested
     * minimum.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;

        View child = getChildAt(0);
        if (child != null && child.getVisibility() != GONE) {
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            width = child.getMeasuredWidth();
            height = child.getMeasuredHeight();
        } else {
            f_2 adSize;
            // getAdSize always throws here, so this path falls back to a null size and a measured
            // size of zero before the minimums apply.
            try {
                adSize = getAdSize();
            } catch (NullPointerException e) {
                adSize = null;
            }

            if (adSize != null) {
                Context context = getContext();
                width = adSize.getWidthInPixels(context);
                height = adSize.getHeightInPixels(context);
            }
        }

        width = Math.max(width, getSuggestedMinimumWidth());
        height = Math.max(height, getSuggestedMinimumHeight());

        // resolveSize lets an EXACTLY spec override the wanted size and caps it under AT_MOST.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    protected BannerAdView(Context context) {
        super(context);
    }

}
