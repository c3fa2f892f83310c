package ya;

import android.content.Context;

import com.renrorel.screenstream.screenmirror.R;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;

public class a_2 {

    /**
     * Rounds 5.1 to 5.
     */
    public static final int f = (int) Math.round(5.1d);

    public final boolean a;

    public final int b;

    public final int c;

    public final int d;

    public final float e;

    /**
     * Reads the elevation overlay theme attributes, with false or 0 when an attribute is missing,
     * and stores the display density.
     */
    public a_2(Context context) {
        this.a = MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
        this.b = MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0);
        this.c = MaterialColors.getColor(context, R.attr.elevationOverlayAccentColor, 0);
        this.d = MaterialColors.getColor(context, R.attr.colorSurface, 0);
        this.e = context.getResources().getDisplayMetrics().density;
    }
}
