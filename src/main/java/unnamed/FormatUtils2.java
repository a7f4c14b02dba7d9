/*
 * Turns an image format code into the name the pipe prints, naming only five ImageFormat
 * constants.
 */
package unnamed;

import android.graphics.ImageFormat;

// Stands for camera-pipe's StreamFormat name: an image format as the pipe prints it.
public final class FormatUtils2 {
    private FormatUtils2() {}

    public static String describe(int format) {
        switch (format) {
            case ImageFormat.JPEG:
                return "JPEG";
            case ImageFormat.YUV_420_888:
                return "YUV_420_888";
            case ImageFormat.PRIVATE:
                return "PRIVATE";
            case ImageFormat.RAW_SENSOR:
                return "RAW_SENSOR";
            case ImageFormat.DEPTH16:
                return "DEPTH16";
            default:
                // Any other code prints in hex with no padding or prefix, so 255 gives UNKNOWN-ff.
                return "UNKNOWN-" + Integer.toHexString(format);
        }
    }
}
