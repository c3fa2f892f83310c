package ui.material;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import theme.StyledAttributes;

import com.renrorel.screenstream.screenmirror.R;

import resources.ColorResources;

import compat.CompatRadioButton;

/**
 * Radio button whose tint can follow the material theme colors when no explicit tint is set.
 */
public class MaterialRadioButton extends CompatRadioButton {
    public ColorStateList tintColors;
    /**
     * Row order must match the colors array in getMaterialThemeColorsTintList; a negative
     * attribute means that state is absent.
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
        // The context is wrapped with the theme overlay before super, so getContext below, not the
        // argument, must be used to read attributes.
        super(
                themeoverlay.ThemeOverlay.wrap(context, attrs, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton),
                attrs,
                   R.attr.radioButtonStyle);

        // Set the button tint.
        context = getContext();
        TypedArray a =
                StyledAttributes.obtain(
                        context,
                        attrs,
                        styleable.Styleables.MATERIAL_RADIO_BUTTON,
                           R.attr.radioButtonStyle,
                           R.style.Widget_MaterialComponents_CompoundButton_RadioButton);
        // Index 0 is an explicit button tint; index 1 turns on theme colors.
        if (a.hasValue(0)) {
            widget.CompoundButtonHelper.Tint.setButtonTintList(
                    this, ColorResources.getColorStateList(context, a, 0));
        }
        useMaterialThemeColors = a.getBoolean(1, false);
        a.recycle();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Theme colors are applied only when no tint was set, so an explicit tint from attributes
        // or code wins.
        if (useMaterialThemeColors && widget.CompoundButtonHelper.Tint.getButtonTintList(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        widget.CompoundButtonHelper.Tint.setButtonTintList(this, useMaterialThemeColors ? getMaterialThemeColorsTintList() : null);
    }

    /**
     * Built once and cached; later theme changes are not picked up.
     */
    private ColorStateList getMaterialThemeColorsTintList() {
        if (tintColors != null) {
            return tintColors;
        }

        int colorControlActivated = color.ThemeColors.getColor(this, R.attr.colorControlActivated);
        int colorOnSurface = color.ThemeColors.getColor(this, R.attr.colorOnSurface);
        int colorSurface = color.ThemeColors.getColor(this, R.attr.colorSurface);
        int[] colors = new int[ENABLED_CHECKED_STATES.length];
        // Checked and enabled uses the full activated color; unchecked uses onSurface at 54%, and
        // disabled states at 38%, layered over the surface color.
        colors[0] = color.ThemeColors.layer(colorSurface, colorControlActivated, 1f);
        colors[1] = color.ThemeColors.layer(colorSurface, colorOnSurface, 0.54f);
        colors[2] = color.ThemeColors.layer(colorSurface, colorOnSurface, 0.38f);
        colors[3] = color.ThemeColors.layer(colorSurface, colorOnSurface, 0.38f);
        tintColors = new ColorStateList(ENABLED_CHECKED_STATES, colors);
        return tintColors;
    }
}
