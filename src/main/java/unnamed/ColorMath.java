package unnamed;

// Stands in for material's color internals: the CAM16 constants of a D65 white point and mid-grey background.
public final class ColorMath {
    public static final float[] whitePoint = {95.047f, 100.0f, 108.883f};

    public static final float[][] conversionMatrix = {
        {0.401288f, 0.650173f, -0.051461f},
        {-0.250268f, 1.204414f, 0.045854f},
        {-0.002079f, 0.048952f, 0.953127f},
    };

    // The relative luminance Y of L* 50.
    public static float backgroundY() {
        double ft = (50.0 + 16.0) / 116.0;
        double cube = ft * ft * ft;
        return (float) (100.0 * (cube > 216.0 / 24389.0 ? cube : (116.0 * ft - 16.0) / (24389.0 / 27.0)));
    }
}
