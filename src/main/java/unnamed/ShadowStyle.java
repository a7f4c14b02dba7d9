/*
 * Holds a drop shadow's blur radius, offset and ARGB color and applies them to a Paint. applyAlpha
 * permanently scales the stored color's alpha. applyShadow derives a one-off shadow color from a
 * layer alpha without changing state. transformShadow maps the offset and radius through a Matrix
 * in place.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.airbnb.lottie.utils.MiscUtils;
import com.airbnb.lottie.utils.Utils;

public final class ShadowStyle {
    public float radius;
    public float dx;
    public float dy;
    public int color;
    public float[] scratchPoints;

    /**
     * Copy constructor: scratchPoints starts null, so the copy never shares the source's buffer.
     */
    public ShadowStyle(ShadowStyle shadow) {
        radius = 0.0f;
        dx = 0.0f;
        dy = 0.0f;
        color = 0;
        radius = shadow.radius;
        dx = shadow.dx;
        dy = shadow.dy;
        color = shadow.color;
        scratchPoints = null;
    }

    public final void applyAlpha(int alpha) {
        // Scales the existing alpha and rounds the result. For example, alpha 200 with opacity 128
        // gives round(25600 / 255) = 100.
        int round = Math.round((Color.alpha(this.color) * MiscUtils.clamp(alpha, 0, 255)) / 255.0f);
        int i = this.color;
        this.color = Color.argb(round, Color.red(i), Color.green(i), Color.blue(i));
    }

    public final void applyShadow(int i, Paint paint) {
        int shadowColor;
        int alpha = Color.alpha(this.color);
        int layerAlpha = MiscUtils.clamp(i, 0, 255);
        Matrix identity = Utils.IDENTITY_MATRIX;
        // Both alphas are multiplied, rescaled to 0..255 and truncated: color alpha 200 with layer
        // alpha 128 gives 200 * 128 / 255 = 100.39, so 100. A result of zero clears the shadow.
        int shadowAlpha = (int) (alpha / 255.0f * layerAlpha / 255.0f * 255.0f);
        if (shadowAlpha > 0) {
            shadowColor = Color.argb(shadowAlpha, Color.red(this.color), Color.green(this.color), Color.blue(this.color));
        } else {
            shadowColor = 0;
        }
        if (shadowAlpha > 0) {
            // A zero radius is raised to Float.MIN_VALUE because Paint treats radius 0 as removing
            // the shadow layer.
            paint.setShadowLayer(Math.max(this.radius, Float.MIN_VALUE), this.dx, this.dy, shadowColor);
        } else {
            paint.clearShadowLayer();
        }
    }

    public final void transformShadow(Matrix transform) {
        if (this.scratchPoints == null) {
            this.scratchPoints = new float[]{this.dx, this.dy};
        } else {
            this.scratchPoints[0] = this.dx;
            this.scratchPoints[1] = this.dy;
        }
        transform.mapVectors(this.scratchPoints);
        this.dx = this.scratchPoints[0];
        this.dy = this.scratchPoints[1];
        this.radius = transform.mapRadius(this.radius);
    }

    public ShadowStyle() {
    }
}
