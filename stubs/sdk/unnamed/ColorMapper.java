package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * Stand-in for the beauty filter's colour mapper (the filter's LUT bitmap for the GL pipeline, a
 * renderer part no file holds). Its LUT is built through ColorTransform, which maps identity.
 */
public final class ColorMapper {
    public static final ColorMapper INSTANCE = new ColorMapper();

    /** A 16-step identity-mapped LUT (16 tiles of 16x16, blue picks the tile). */
    public Bitmap toBitmap(MakeupPreset preset) {
        ColorTransform transform = new ColorTransform(preset, (byte) 23);
        int n = 16;
        int[] px = new int[n * n * n];
        for (int b = 0; b < n; b++) {
            for (int g = 0; g < n; g++) {
                for (int r = 0; r < n; r++) {
                    float[] c = (float[]) transform.invoke(new float[]{r / 15f, g / 15f, b / 15f});
                    px[g * n * n + b * n + r] = Color.rgb((int) (c[0] * 255), (int) (c[1] * 255), (int) (c[2] * 255));
                }
            }
        }
        return Bitmap.createBitmap(px, n * n, n, Bitmap.Config.ARGB_8888);
    }
}
