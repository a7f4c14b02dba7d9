/*
 * Static one-line setters that apply fixed options in place to window layout params, image
 * decoders and SQLite open-params builders.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.graphics.ImageDecoder;
import android.view.WindowManager;

public abstract class DecoderConfigHelper {
    public static void allowCutoutAlways(WindowManager.LayoutParams layoutParams) {
        // 3 is the platform's "always" cutout mode, letting the window extend into the cutout on
        // every edge.
        layoutParams.layoutInDisplayCutoutMode = 3;
    }

    public static void allowCutoutShortEdges(WindowManager.LayoutParams layoutParams) {
        // 1 is the short-edges cutout mode.
        layoutParams.layoutInDisplayCutoutMode = 1;
    }

    public static void disableMemorySizeLimit(ImageDecoder imageDecoder) {
        // 0 is ImageDecoder's low-RAM memory policy.
        imageDecoder.setMemorySizePolicy(0);
    }

    public static void setJournalModeOff(SQLiteDatabase.OpenParams.Builder builder) {
        builder.setJournalMode("off");
    }

    public static void useHardwareAllocator(ImageDecoder imageDecoder) {
        // 3 selects ImageDecoder's hardware allocator.
        imageDecoder.setAllocator(3);
    }

    public static void useSoftwareAllocator(ImageDecoder imageDecoder) {
        // 1 selects ImageDecoder's software allocator.
        imageDecoder.setAllocator(1);
    }

    public static void useSoftwareAllocatorDefault(ImageDecoder imageDecoder) {
        // Applies the same allocator value as useSoftwareAllocator.
        imageDecoder.setAllocator(1);
    }
}
