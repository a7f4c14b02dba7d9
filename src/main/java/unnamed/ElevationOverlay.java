/*
 * Tints surface-colored backgrounds by elevation, using theme attributes read once at
 * construction; a missing color attribute becomes 0, and the feature is off unless the theme
 * enables it.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;

public final class ElevationOverlay {
    /**
     * Rounds to 5 and is used as the alpha of the accent tint laid over elevated surfaces.
     */
    public static final int MAX_ELEVATION_SCALE = (int) Math.round(5.1000000000000005d);
    public final boolean overlayEnabled;
    public final int overlayColor;
    public final int accentColor;
    public final int surfaceColor;
    public final float density;

    public ElevationOverlay(Context context) {
        boolean enabled = MaterialAttributes.resolveBoolean(context.getTheme(), AttrResources.elevationOverlayEnabled, false);
        Integer overlay = MaterialColors.getColorOrNull(context, AttrResources.elevationOverlayColor);
        int overlayValue = overlay != null ? overlay.intValue() : 0;
        Integer accent = MaterialColors.getColorOrNull(context, AttrResources.elevationOverlayAccentColor);
        int accentValue = accent != null ? accent.intValue() : 0;
        Integer surface = MaterialColors.getColorOrNull(context, AttrResources.colorSurface);
        int surfaceValue = surface != null ? surface.intValue() : 0;
        float displayDensity = context.getResources().getDisplayMetrics().density;
        this.overlayEnabled = enabled;
        this.overlayColor = overlayValue;
        this.accentColor = accentValue;
        this.surfaceColor = surfaceValue;
        this.density = displayDensity;
    }

    public final int compositeOverlay(int color, float elevation) {
        float fraction;
        if (this.overlayEnabled) {
            // Only the opaque form of the color is compared, so a translucent surface color still
            // matches; any other color is returned unchanged.
            if (ColorUtils.setAlphaComponent(color, 255) == this.surfaceColor) {
                float screenDensity = this.density;
                if (screenDensity > 0.0f && elevation > 0.0f) {
                    // The overlay fraction is min(4.5 × ln(1 + elevation/density) + 2, 100) / 100;
                    // for example, elevation 8 at density 2 gives ln 5 ≈ 1.61, then 1.61 × 4.5 + 2
                    // ≈ 9.24, so about a 9.2% overlay.
                    fraction = Math.min((((float) Math.log1p(elevation / screenDensity)) * 4.5f) + 2.0f, 100.0f) / 100.0f;
                } else {
                    fraction = 0.0f;
                }
                int alpha = Color.alpha(color);
                int blended = MaterialColors.layer(ColorUtils.setAlphaComponent(color, 255), this.overlayColor, fraction);
                if (fraction > 0.0f && this.accentColor != 0) {
                    blended = ColorUtils.compositeColors(ColorUtils.setAlphaComponent(this.accentColor, MAX_ELEVATION_SCALE), blended);
                }
                // The blend was done on the opaque color, so the caller's original alpha is put
                // back.
                return ColorUtils.setAlphaComponent(blended, alpha);
            }
        }
        return color;
    }
}
