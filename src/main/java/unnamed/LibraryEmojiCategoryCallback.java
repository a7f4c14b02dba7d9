/*
 * Uses seven shared Object slots for three unrelated jobs. Static helpers create a directory or
 * delete a whole file tree, and instance lookups resolve files under the directories held in
 * second and fourth. build checks six slots and packs all seven into a StreamSpecValue, and get
 * asks the Supplier in each slot for one dependency to assemble ModuleComponents. Nothing records
 * which role an instance serves, so callers must fill the slots with the types that role's method
 * casts to. A wrong type fails with a ClassCastException at the cast.
 */
package unnamed;

import androidx.camera.core.DynamicRange;
import androidx.camera.core.impl.ConfigProvider;

import kotlin.coroutines.CoroutineContext;

import android.util.Log;
import android.util.Range;
import android.util.Size;



import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;


/** EmojiCategoryCallback's library roles (Crashlytics' file store, camera's stream spec builder, a component supplier), split off. */
public final class LibraryEmojiCategoryCallback implements Supplier {

    // Shared slots; what each one holds depends on which role this instance is used in.
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Object fifth;
    public Object sixth;
    public Object seventh;
    /**
     * Class-level synchronization serializes callers of this method, so two threads cannot
     * interleave the exists check with mkdirs. A regular file sitting at the path is deleted to
     * make room. A failed mkdirs is only logged, so callers cannot assume the directory exists
     * afterwards.
     */
    public static synchronized void ensureDirectory(File directory) {
        if (directory.exists()) {
            if (directory.isDirectory()) {
                return;
            } else {
                directory.toString();
                Log.isLoggable("FirebaseCrashlytics", Log.DEBUG);
                directory.delete();
            }
        }
        if (!directory.mkdirs()) {
            Log.e("FirebaseCrashlytics", "Could not create Crashlytics-specific directory: ".concat(String.valueOf(directory)), null);
        }
    }

    /**
     * Children are deleted first because File.delete fails on a non-empty directory. listFiles
     * gives null for a plain file, which skips straight to its own delete. Only the top-level
     * delete decides the returned value.
     */
    public static boolean deleteRecursively(File file) {
        File[] listFiles = file.listFiles();
        if (listFiles != null) {
            for (File file2 : listFiles) {
                deleteRecursively(file2);
            }
        }
        return file.delete();
    }

    /**
     * Each null slot appends its name to the message. For example, nulls in first and fourth log
     * "Missing required properties: resolution sessionType" and return null rather than throwing.
     * sixth is not checked, so it may be null.
     */
    public final StreamSpecValue build() {
        String missingProperty = "";
        if ((Size) first == null) {
            missingProperty = " resolution";
        }
        if ((Size) second == null) {
            missingProperty = missingProperty.concat(" originalConfiguredResolution");
        }
        if ((DynamicRange) third == null) {
            missingProperty = missingProperty.concat(" dynamicRange");
        }
        if ((Integer) fourth == null) {
            missingProperty = missingProperty.concat(" sessionType");
        }
        if ((Range) fifth == null) {
            missingProperty = missingProperty.concat(" expectedFrameRateRange");
        }
        if ((Boolean) seventh == null) {
            missingProperty = missingProperty.concat(" zslDisabled");
        }
        if (missingProperty.isEmpty()) {
            return new StreamSpecValue(
                (Size) first,
                (Size) second,
                (DynamicRange) third,
                (Integer) fourth,
                (Range) fifth,
                (FieldMap) sixth,
                (Boolean) seventh
            );
        }
        ErrorLog.log("Missing required properties:".concat(missingProperty));
        return null;
    }

    /**
     * Resolves the name under the directory held in second. An absent name is skipped, and a
     * directory is removed together with its contents.
     */
    public final void deleteFileNamed(String fileName) {
        File file = new File((File) second, fileName);
        if (file.exists() && deleteRecursively(file)) {
            file.getPath();
            Log.isLoggable("FirebaseCrashlytics", Log.DEBUG);
        }
    }

    /**
     * Creates the subfolder under the directory held in fourth when it is missing, but does not
     * create the returned file itself.
     */
    public final File getFile(String folder, String fileName) {
        File folderFile = new File(((File) fourth), folder);
        folderFile.mkdirs();
        return new File(folderFile, fileName);
    }

    /**
     * Arrays.asList gives a fixed-size view backed by the array, so later writes to the array show
     * through the list.
     */
    public static List asList(Object[] values) {
        return values == null ? Collections.emptyList() : Arrays.asList(values);
    }

    /**
     * Each slot must hold a Supplier. The suppliers are called in slot order, first through
     * seventh, and every call asks all seven again and builds new ModuleComponents.
     */
    @Override
    public Object get() {
        return new ModuleComponents(
                (SurfaceProvider) ((Supplier) first).get(),
                (ExecutorProvider) ((Supplier) second).get(),
                (ScopeProvider) ((Supplier) third).get(),
                (ConfigProvider) ((Supplier) fourth).get(),
                (ClockProvider) ((Supplier) fifth).get(),
                (ProcessInfoProvider) ((Supplier) sixth).get(),
                (CoroutineContext) ((Supplier) seventh).get()
        );
    }
}
