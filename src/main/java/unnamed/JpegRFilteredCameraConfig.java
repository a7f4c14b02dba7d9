/*
 * Hides the JPEG_R image format from camera output queries when the app context reports the Pixel
 * JPEG_R quirk, and otherwise passes every query to the base delegate. Size lookups and
 * frame-duration lookups for JPEG_R are answered as unsupported, and the format list has JPEG_R
 * removed.
 */
package unnamed;

import android.graphics.ImageFormat;
import android.util.Size;

import androidx.camera.camera2.compat.quirk.PixelJpegRSupportedQuirk;

import java.util.ArrayList;

public final class JpegRFilteredCameraConfig extends LibraryThreadSafeDelegate {

    public static boolean hasPixelJpegRQuirk() {
        // The quirk is looked up on each call, not cached, so each overridden method checks the
        // current quirk set.
        return AppContext.getInstance().getQuirk(PixelJpegRSupportedQuirk.class) != null;
    }

    public JpegRFilteredCameraConfig(Object obj, byte b) {
        super(obj, b);
    }

    @Override
    public Size[] getHighResOutputSizes(int format) {
        // A null size array means no sizes for this format, so JPEG_R looks unsupported while the
        // quirk is present.
        if (format == ImageFormat.JPEG_R && hasPixelJpegRQuirk()) {
            return null;
        }
        return super.getHighResOutputSizes(format);
    }

    @Override
    public Integer[] getOutputFormats() {
        Integer[] outputFormats = super.getOutputFormats();
        // Without the quirk the base list is returned as it is. With it, every entry except JPEG_R
        // is copied into a new array, so the base array is never changed; a null base list stays
        // null.
        if (hasPixelJpegRQuirk()) {
            if (outputFormats != null) {
                ArrayList arrayList = new ArrayList();
                for (Number num : outputFormats) {
                    if (num.intValue() != ImageFormat.JPEG_R) {
                        arrayList.add(num);
                    }
                }
                return (Integer[]) arrayList.toArray(new Integer[0]);
            }
            outputFormats = null;
        }
        return outputFormats;
    }

    @Override
    public long getMinFrameDuration(int format, Size size) {
        // Rejects a null size with a NullPointerException before any format check.
        size.getClass();
        if (format == ImageFormat.JPEG_R && hasPixelJpegRQuirk()) {
            // Zero is returned here instead of a real duration for the hidden format.
            return 0L;
        }
        return super.getMinFrameDuration(format, size);
    }

    @Override
    public Size[] getOutputSizes(int format) {
        if (format == ImageFormat.JPEG_R && hasPixelJpegRQuirk()) {
            return null;
        }
        return super.getOutputSizes(format);
    }
}
