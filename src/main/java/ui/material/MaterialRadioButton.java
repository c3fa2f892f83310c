/*
 * Radio button that can tint its button with colors taken from the Material theme. The constructor
 * wraps the context in a Material theme overlay, applies any explicit buttonTint and stores the
 * useMaterialThemeColors flag. Theme colors are applied when the view is attached, and only if the
 * flag is set and no tint is present yet, so an explicit tint wins. The theme tint list is built
 * on first use and then cached in tintColors, with one color for each enabled and checked
 * combination.
 */
package ui.material;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.google.android.material.internal.ThemeEnforcement;

import com.renrorel.screenstream.screenmirror.R;

import com.google.android.material.resources.MaterialResources;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.widget.CompoundButtonCompat;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;

public class MaterialRadioButton extends AppCompatRadioButton {
    public ColorStateList tintColors;
    /**
     * A negative attribute id means that state must be absent, and ColorStateList uses the first
     * row that matches, so the row order must match the indexes of the colors array.
     */
    public static final int[][] ENABLED_CHECKED_STATES =
            new int[][]{
                    new int[]{android.R.attr.state_enabled, android.R.attr.state_checked},
                    new int[]{android.R.attr.state_enabled, -(android.R.attr.state_checked)},
                    new int[]{-(android.R.attr.state_enabled), android.R.attr.state_checked},
                    new int[]{-(android.R.attr.state_enabled), -(android.R.attr.state_checked)}
            };
    public boolean useMaterialThemeColors;

    public MaterialRadioButton(Context context, AttributeSet attrs) {
        super(
                MaterialThemeOverlay.wrap(context, attrs, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton),
                attrs,
                   R.attr.radioButtonStyle);

        // Set the button tint.
        context = getContext();
        // Uses getContext(), the overlay-wrapped context passed to super, so attributes resolve
        // against the Material overlay rather than the raw context.
        TypedArray a =
                ThemeEnforcement.obtainStyledAttributes(
                        context,
                        attrs,
                        R.styleable.MaterialRadioButton,
                           R.attr.radioButtonStyle,
                           R.style.Widget_MaterialComponents_CompoundButton_RadioButton);
        // An explicit button tint, and whether theme colors are used.
        if (a.hasValue(R.styleable.MaterialRadioButton_buttonTint)) {
            CompoundButtonCompat.setButtonTintList(
                    this, MaterialResources.getColorStateList(context, a, R.styleable.MaterialRadioButton_buttonTint));
        }
        useMaterialThemeColors = a.getBoolean(R.styleable.MaterialRadioButton_useMaterialThemeColors, false);
        // Recycled only after the last attribute has been read.
        a.recycle();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // A non-null tint here comes from an explicit buttonTint or an earlier setter, and it is
        // kept.
        if (useMaterialThemeColors && CompoundButtonCompat.getButtonTintList(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        // Passing false clears the button tint to null; the cached tintColors stays for a later
        // true.
        CompoundButtonCompat.setButtonTintList(this, useMaterialThemeColors ? getMaterialThemeColorsTintList() : null);
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        // The cache is never rebuilt, so theme colors that change after the first build are not
        // picked up.
        if (tintColors != null) {
            return tintColors;
        }

        int colorControlActivated = MaterialColors.getColor(this, R.attr.colorControlActivated);
        int colorOnSurface = MaterialColors.getColor(this, R.attr.colorOnSurface);
        int colorSurface = MaterialColors.getColor(this, R.attr.colorSurface);
        int[] colors = new int[ENABLED_CHECKED_STATES.length];
        // Checked and enabled gets colorControlActivated layered over the surface at full opacity;
        // unchecked gets colorOnSurface at 0.54, and both disabled states get it at 0.38.
        colors[0] = MaterialColors.layer(colorSurface, colorControlActivated, 1f);
        colors[1] = MaterialColors.layer(colorSurface, colorOnSurface, 0.54f);
        colors[2] = MaterialColors.layer(colorSurface, colorOnSurface, 0.38f);
        colors[3] = MaterialColors.layer(colorSurface, colorOnSurface, 0.38f);
        tintColors = new ColorStateList(ENABLED_CHECKED_STATES, colors);
        return tintColors;
    }
}
