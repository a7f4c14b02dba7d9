/*
 * Blends two packed ARGB colours. Each of red, green and blue is converted from sRGB to linear
 * light, interpolated there and converted back, while alpha is interpolated directly.
 */
package unnamed;

public abstract class ColorUtils {
    /**
     * Applies sRGB decoding to a channel in 0 to 1. Inputs at or below 0.04045 use the linear
     * segment, and all others use the 2.4 power curve. For example, 0.5 gives (0.555 / 1.055)^2.4,
     * about 0.214.
     */
    public static float linearize(float f) {
        if (f <= 0.04045f) {
            return f / 12.92f;
        }
        return (float)Math.pow((f + 0.055f) / 1.055f, 2.4000000953674316);
    }

    /**
     * Reverses linearize. Values at or below 0.0031308 are scaled by 12.92, and all others use the
     * 1/2.4 power curve, scaled by 1.055 and reduced by 0.055.
     */
    public static float delinearize(float f) {
        if (f <= 0.0031308f) {
            return f * 12.92f;
        }
        return (float)(Math.pow(f, 0.4166666567325592) * 1.0549999475479126 - 0.054999999701976776);
    }

    /**
     * Returns from unchanged when the two colours are equal or fraction is at most 0, and returns
     * to when fraction is at least 1. Interpolation therefore only runs for fractions strictly
     * between 0 and 1.
     */
    public static int blendColors(int from, float fraction, int to) {
        if (from == to || fraction <= 0.0f) {
            return from;
        }
        if (fraction >= 1.0f) {
            return to;
        }
        float startAlpha = (float)(from >> 24 & 255) / 255.0f;
        float startRed = ColorUtils.linearize((float)(from >> 16 & 255) / 255.0f);
        float startGreen = ColorUtils.linearize((float)(from >> 8 & 255) / 255.0f);
        float startBlue = ColorUtils.linearize((float)(from & 255) / 255.0f);
        float endRed = ColorUtils.linearize((float)(to >> 16 & 255) / 255.0f);
        float endGreen = ColorUtils.linearize((float)(to >> 8 & 255) / 255.0f);
        float endBlue = ColorUtils.linearize((float)(to & 255) / 255.0f);
        float alpha = HashUtil.lerp((float)(to >> 24 & 255) / 255.0f, startAlpha, fraction, startAlpha);
        float red = HashUtil.lerp(endRed, startRed, fraction, startRed);
        float green = HashUtil.lerp(endGreen, startGreen, fraction, startGreen);
        float blue = HashUtil.lerp(endBlue, startBlue, fraction, startBlue);
        float redValue = ColorUtils.delinearize(red) * 255.0f;
        float greenValue = ColorUtils.delinearize(green) * 255.0f;
        float blueValue = ColorUtils.delinearize(blue) * 255.0f;
        // Each channel is rounded back to 0 to 255 and packed as alpha << 24, red << 16, green <<
        // 8 and blue.
        int alphaBits = Math.round(alpha * 255.0f) << 24;
        int rgb = Math.round(redValue) << 16 | alphaBits | Math.round(greenValue) << 8;
        return Math.round(blueValue) | rgb;
    }
}
