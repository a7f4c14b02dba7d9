/*
 * Converts an ARGB Bitmap into a direct ByteBuffer laid out as NV21: a full Y plane followed by
 * interleaved V,U pairs.
 */
package unnamed;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

public abstract class YuvConverter2 {

    public static ByteBuffer toYuvBuffer(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();

        // Size is the Y plane plus ceil(h/2) rows of ceil(w/2) pairs. For example, 4x3 gives 12 +
        // 8 = 20 bytes.
        int yuvFrameSize = w * h + (int) Math.ceil(h / 2.0) * (2 * (int) Math.ceil(w / 2.0));
        ByteBuffer buffer = ByteBuffer.allocateDirect(yuvFrameSize);

        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);

        int yIndex = 0;
        int uvIndex = w * h;
        int index = 0;

        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int pixel = pixels[index];
                int b = pixel & 0xFF;
                int g = (pixel >> 8) & 0xFF;
                int r = (pixel >> 16) & 0xFF;

                // Weights are scaled by 256, with 128 added for rounding. White gives (56100 +
                // 128) >> 8 = 219, plus 16 = 235.
                int yPixel = (66 * r + 129 * g + 25 * b + 128 >> 8) + 16;
                buffer.put(yIndex++, (byte) Math.min(255, yPixel));

                // Chroma comes from even rows at even running pixel indexes, which for an even
                // width means every even column.
                if (y % 2 == 0 && index % 2 == 0) {
                    int vPixel = (112 * r - 94 * g - 18 * b + 128 >> 8) + 128;
                    buffer.put(uvIndex++, (byte) Math.min(255, vPixel));

                    int uPixel = (-38 * r - 74 * g + 112 * b + 128 >> 8) + 128;
                    buffer.put(uvIndex++, (byte) Math.min(255, uPixel));
                }
                index++;
            }
        }
        return buffer;
    }
}
