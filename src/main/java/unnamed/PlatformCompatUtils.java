/*
 * Static one-line wrappers around platform and java.time calls. They clear or set BitmapFactory
 * colour fields, create directories, turn on a StrictMode check, format dates, fetch sRGB and set
 * an AudioTrack performance mode. Each one changes its argument in place or returns the library
 * result directly.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.media.AudioTrack;
import android.os.StrictMode;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileAttribute;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;

public abstract class PlatformCompatUtils {
    public static void clearOutColorSpace(BitmapFactory.Options options) {
        options.outColorSpace = null;
    }

    public static void clearOutConfig(BitmapFactory.Options options) {
        options.outConfig = null;
    }

    public static void clearPreferredColorSpace(BitmapFactory.Options options) {
        options.inPreferredColorSpace = null;
    }

    public static void createDirectories(Path path, FileAttribute<?>[] fileAttributeArr) throws IOException {
        // Missing parent directories are created too, and an existing directory is not an error;
        // an IOException goes to the caller.
        Files.createDirectories(path, fileAttributeArr);
    }

    public static void enableUnbufferedIoDetection(StrictMode.ThreadPolicy.Builder builder) {
        builder.detectUnbufferedIo();
    }

    public static String formatIsoDate(LocalDateTime localDateTime) {
        // ISO_LOCAL_DATE drops the time of day and keeps only year, month and day.
        return localDateTime.format(DateTimeFormatter.ISO_LOCAL_DATE);
    }

    public static ColorSpace getSrgbColorSpace() {
        return ColorSpace.get(ColorSpace.Named.SRGB);
    }

    public static void setLowLatencyMode(AudioTrack.Builder builder) {
        // 1 is AudioTrack's low-latency performance mode.
        builder.setPerformanceMode(1);
    }

    public static void setPreferredColorSpace(BitmapFactory.Options options, ColorSpace colorSpace) {
        options.inPreferredColorSpace = colorSpace;
    }

    public static OffsetDateTime toUtcOffsetDateTime(Instant instant) {
        // The instant itself is unchanged; only the field values are given at offset +00:00.
        return instant.atOffset(ZoneOffset.UTC);
    }
}
