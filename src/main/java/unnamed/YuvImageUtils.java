/*
 * Turns input images into a byte layout with the luma plane first and chroma bytes interleaved
 * after it. Helpers JPEG-encode such bytes and crop or rotate bitmaps. toYuvBuffer picks its path
 * from the format code: a bitmap is converted pixel by pixel, a buffer in one format is returned
 * as is, and a buffer in another is rebuilt by rearrangeNv21.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.os.Build;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public abstract class YuvImageUtils {
    public static ByteBuffer toYuvBuffer(InputImage inputImage) throws ImageProcessingException {
        ByteBuffer yuvBuffer;
        int format = inputImage.format;
        int pixelIndex = 0;
        if (format == -1) {
            Bitmap bitmap = inputImage.bitmap;
            Preconditions.checkNotNull(bitmap);
            // Hardware bitmaps cannot be read with getPixels, so such a bitmap is first copied to
            // ARGB_8888, keeping its mutability.
            if (Build.VERSION.SDK_INT >= 26 && bitmap.getConfig() == Bitmap.Config.HARDWARE) {
                bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, bitmap.isMutable());
            }
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int pixelCount = width * height;
            int[] pixels = new int[pixelCount];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            int halfHeight = (int) Math.ceil(height / 2.0d);
            // The size is the luma plane plus two chroma bytes per 2x2 block, with odd sides
            // rounded up. For example, a 4x2 bitmap needs 8 + 2 * 1 * 2 = 12 bytes.
            ByteBuffer allocateDirect = ByteBuffer.allocateDirect(((halfHeight + halfHeight) * ((int) Math.ceil(width / 2.0d))) + pixelCount);
            // Interleaved VU samples follow the Y plane
            int uvIndex = pixelCount;
            int yIndex = 0;
            for (int row = 0; row < height; row++) {
                for (int column = 0; column < width; column++) {
                    int pixel = pixels[pixelIndex];
                    // The channels come from the packed ARGB int: blue is the low byte, green is
                    // bits 8 to 15 and red is bits 16 to 23. Alpha is ignored.
                    int blue = pixel & 255;
                    int red = (pixel >> 16) & 255;
                    int green = (pixel >> 8) & 255;
                    // Luma uses integer weights scaled by 256, with rounding. White gives ((220 *
                    // 255 + 128) >> 8) + 16 = 235, and black gives 16.
                    allocateDirect.put(yIndex, (byte) Math.min(255, ((25 * blue) + (green * 129) + (red * 66) + 128 >> 8) + 16));
                    // On even rows, a pair is written for each sampled pixel, red-weighted byte
                    // first. For white, both bytes come out as 128.
                    if (row % 2 == 0 && pixelIndex % 2 == 0) {
                        int nextUvIndex = uvIndex + 1;
                        allocateDirect.put(uvIndex, (byte) Math.min(255, ((red * 112) - (green * 94) - (blue * 18) + 128 >> 8) + 128));
                        allocateDirect.put(nextUvIndex, (byte) Math.min(255, ((red * (-38)) - (green * 74) + (blue * 112) + 128 >> 8) + 128));
                        uvIndex += 2;
                    }
                    pixelIndex++;
                    yIndex++;
                }
            }
            yuvBuffer = allocateDirect;
        } else if (format == 17) {
            ByteBuffer byteBuffer = inputImage.buffer;
            Preconditions.checkNotNull(byteBuffer);
            yuvBuffer = byteBuffer;
        } else if (format == 842094169) {
            ByteBuffer byteBuffer2 = inputImage.buffer;
            Preconditions.checkNotNull(byteBuffer2);
            yuvBuffer = rearrangeNv21(byteBuffer2, false);
        } else {
            if (format != 35) {
                throw new ImageProcessingException("Unsupported image format", 13);
            }
            Preconditions.checkNotNull(null);
            throw null;
        }
        return yuvBuffer;
    }

    public static ByteBuffer rearrangeNv21(ByteBuffer byteBuffer, boolean heapBuffer) {
        ByteBuffer allocate;
        ((Buffer) byteBuffer).rewind();
        int limit = byteBuffer.limit();
        // The input is read as six equal parts: a luma plane of 4 * quarter bytes, then two chroma
        // planes of quarter bytes each. limit / 6 truncates, so any remainder bytes stay zero in
        // the output.
        int quarter = limit / 6;
        if (heapBuffer) {
            allocate = ByteBuffer.allocate(limit);
        } else {
            allocate = ByteBuffer.allocateDirect(limit);
        }
        for (int yIndex = 0; yIndex < quarter * 4; yIndex++) {
            allocate.put(yIndex, byteBuffer.get(yIndex));
        }
        // Interleave the two chroma planes
        for (int chromaIndex = 0; chromaIndex < quarter + quarter; chromaIndex++) {
            // Even positions take bytes from the first chroma plane and odd positions from the
            // second, both at chromaIndex / 2. With limit 24 (quarter 4), output bytes 16, 17, 18
            // and 19 come from input bytes 16, 20, 17 and 21.
            allocate.put((quarter * 4) + chromaIndex, byteBuffer.get((chromaIndex % 2) * quarter + (quarter * 4) + chromaIndex / 2));
        }
        return allocate;
    }

    public static byte[] nv21ToJpeg(int width, int height, byte[] nv21) throws ImageProcessingException {
        YuvImage yuvImage = new YuvImage(nv21, 17, width, height, null);
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            try {
                yuvImage.compressToJpeg(new Rect(0, 0, width, height), 100, byteArrayOutputStream);
                byte[] byteArray = byteArrayOutputStream.toByteArray();
                byteArrayOutputStream.close();
                return byteArray;
            } catch (Throwable error) {
                try {
                    byteArrayOutputStream.close();
                } catch (Throwable closeError) {
                    Object[] args = {closeError};
                    try {
                        Class[] parameterTypes = {Throwable.class};
                        Throwable.class.getDeclaredMethod("addSuppressed", parameterTypes).invoke(error, args);
                    } catch (Exception ignored) {
                    }
                }
                throw error;
            }
        } catch (IOException e) {
            // Any IOException is rethrown as ImageProcessingException with code 13, keeping the
            // cause.
            throw new ImageProcessingException("Image conversion error from NV21 format", 13, e);
        }
    }

    public static Bitmap rotateBitmap(Bitmap bitmap, int degrees, int width, int height) {
        // With degrees 0, the width x height region at the origin is copied as is. Otherwise that
        // region is rotated with filtering on.
        if (degrees == 0) {
            return Bitmap.createBitmap(bitmap, 0, 0, width, height);
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }
}
