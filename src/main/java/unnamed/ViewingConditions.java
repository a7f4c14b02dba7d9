/*
 * Holds the parameters of a CAM16-style colour appearance model for one set of viewing conditions,
 * and computes a single DEFAULT on class load from ColorMath's white point, conversion matrix and
 * background luminance. The constructor only stores values, so other conditions need
 * already-derived parameters.
 */
package unnamed;

public final class ViewingConditions {

    public static final ViewingConditions DEFAULT;
    public final float backgroundRatio;
    public final float achromaticResponse;
    public final float nbb;
    public final float ncb;
    public final float surround;
    public final float nc;
    public final float[] rgbCoefficients;
    public final float fl;
    public final float flRoot;
    public final float z;

    static {
        // f is the adapting luminance derived from the background Y; it drives the degree of
        // adaptation and fl below.
        float f = (float) (ColorMath.backgroundY() * 63.66197723675813D / 100D);
        float f1 = ColorMath.whitePoint[0];
        float f2 = ColorMath.whitePoint[1];
        float f3 = ColorMath.whitePoint[2];
        // f4 to f6 are the white point taken through the conversion matrix, one response per
        // channel.
        float f4 = (ColorMath.conversionMatrix[0][0] * f1 + ColorMath.conversionMatrix[0][1] * f2) + ColorMath.conversionMatrix[0][2] * f3;
        float f5 = (ColorMath.conversionMatrix[1][0] * f1 + ColorMath.conversionMatrix[1][1] * f2) + ColorMath.conversionMatrix[1][2] * f3;
        float f6 = (ColorMath.conversionMatrix[2][0] * f1 + ColorMath.conversionMatrix[2][1] * f2) + ColorMath.conversionMatrix[2][2] * f3;
        float f7 = (1.0F - (float) Math.exp((-f - 42F) / 92F) * 0.2777778F) * 1.0F;
        // Degree of adaptation kept in [0, 1]; since the subtracted term is positive, f7 stays
        // below 1 and the lower clamp applies only if that term exceeds 1.
        if ((double) f7 > 1.0D) {
            f7 = 1.0F;
        } else if ((double) f7 < 0.0D) {
            f7 = 0.0F;
        }
        // Per-channel discount factor: with f7 = 1 it is 100 divided by the white response, with
        // f7 = 0 it is 1.
        float f8 = (100F / f4 * f7 + 1.0F) - f7;
        float f9 = (100F / f5 * f7 + 1.0F) - f7;
        float f10 = (100F / f6 * f7 + 1.0F) - f7;
        float af[] = {
            f8, f9, f10
        };
        float f11 = 1.0F / (5F * f + 1.0F);
        float f12 = f11 * f11 * f11 * f11;
        float f13 = 1.0F - f12;
        // Luminance adaptation factor fl, mixing a linear and a cube-root term in f weighted by
        // f12.
        float f14 = f12 * f + 0.1F * f13 * f13 * (float) Math.cbrt(f * 5D);
        // Background ratio, from which z and nbb are derived.
        float f15 = ColorMath.backgroundY() / ColorMath.whitePoint[1];
        float f16 = (float) Math.sqrt(f15) + 1.48F;
        float f17 = 0.725F / (float) Math.pow(f15, 0.2D);
        float[] whiteResponse = {
            f4, f5, f6
        };
        float af1[] = new float[3];
        for (int i = 0; i < 3; i++) {
            float f18 = (float) Math.pow(af[i] * f14 * whiteResponse[i] / 100D, 0.42D);
            // Compressed adapted white responses, each mapped into 0 to 400 by x*400/(x+27.13) for
            // non-negative x.
            af1[i] = f18 * 400F / (f18 + 27.13F);
        }

        float f19 = af1[0];
        float f20 = af1[1];
        float f21 = af1[2];
        // Achromatic white response: weights 2, 1 and 0.05 on the three channels, then scaled by
        // nbb.
        float f22 = f19 * 2.0F + f20 + 0.05F * f21;
        float f23 = f22 * f17;
        // Surround 0.69 and nc 1.0 are fixed; flRoot is the fourth root of fl.
        DEFAULT = new ViewingConditions(f15, f23, f17, f17, 0.69F, 1.0F, af, f14, (float) Math.pow(f14, 0.25D), f16);
    }

    public ViewingConditions(float f, float f1, float f2, float f3, float f4, float f5, float af[],
            float f6, float f7, float f8) {
        backgroundRatio = f;
        achromaticResponse = f1;
        nbb = f2;
        ncb = f3;
        surround = f4;
        nc = f5;
        // The array is kept by reference, not copied.
        rgbCoefficients = af;
        fl = f6;
        flRoot = f7;
        z = f8;
    }
}
