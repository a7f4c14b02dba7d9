/*
 * Drives the AndroidX photo picker: the constructor registers a PickVisualMedia launcher, and
 * setMultiplePickMode builds a request and launches it. The boolean passed there chooses
 * video-only or image-only picking. It is also kept in initialized, which getDisplayName reads to
 * choose a fallback name of video.mp4 or photo.jpg when a Uri gives no usable display name.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.ext.SdkExtensions;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia;

public final class ConfigHolder3 {
    public Object helper;
    public final Object lock;
    public Object state;
    public boolean initialized;

    /**
     * Returns the display name from the first row for uri. The fallback is returned when the
     * cursor is null or empty, the column is absent, the name is null or has no dot, or the query
     * throws. For example, IMG_01 with initialized false gives photo.jpg. Try-with-resources
     * closes the cursor on every path.
     */
    public String getDisplayName(ContentResolver contentResolver, Uri uri) {
        try (Cursor cursor = contentResolver.query(uri, null, null, null, null)) {
            if (cursor == null || !cursor.moveToFirst()) {
                return this.initialized ? "video.mp4" : "photo.jpg";
            }

            int displayNameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
            if (displayNameIndex < 0) {
                return this.initialized ? "video.mp4" : "photo.jpg";
            }

            String displayName = cursor.getString(displayNameIndex);
            if (displayName == null || !displayName.contains(".")) {
                return this.initialized ? "video.mp4" : "photo.jpg";
            }

            return displayName;
        } catch (Exception e) {
            return this.initialized ? "video.mp4" : "photo.jpg";
        }
    }

    public void setMultiplePickMode(boolean multiplePickMode) {
        PickVisualMedia.DefaultTab defaultOption = PickVisualMedia.DefaultTab.PhotosTab.INSTANCE;
        // Stored here so later getDisplayName calls use the fallback that matches the requested
        // media type.
        this.initialized = multiplePickMode;

        ActivityResultLauncher<PickVisualMediaRequest> launcher = (ActivityResultLauncher<PickVisualMediaRequest>) this.helper;

        // The platform limit applies on Android 13 and later, or on Android 11 and 12 with SDK
        // extension 2 or higher. Elsewhere the count is unbounded, as Integer.MAX_VALUE.
        int maxItems = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ||
                (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R) >= 2)
                ? MediaStore.getPickImagesMaxLimit()
                : Integer.MAX_VALUE;

        PickVisualMedia.VisualMediaType contract =
                multiplePickMode
                        ? PickVisualMedia.VideoOnly.INSTANCE
                        : PickVisualMedia.ImageOnly.INSTANCE;

        PickVisualMediaRequest pickVisualMediaRequest = new PickVisualMediaRequest();

        pickVisualMediaRequest.setMediaType$activity_release(PickVisualMedia.ImageAndVideo.INSTANCE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ||
                (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R) >= 2)) {
            MediaStore.getPickImagesMaxLimit();
        }

        // Store the selected contract.
        pickVisualMediaRequest.setMediaType$activity_release(contract);

        // Set the maximum number of items to pick.
        pickVisualMediaRequest.setMaxItems$activity_release(maxItems);

        pickVisualMediaRequest.setDefaultTab$activity_release(defaultOption);

        // Launch the picker with the request.
        launcher.launch(pickVisualMediaRequest);
    }

    /**
     * The AndroidX result API requires registration before the caller is started, so this object
     * must be built while that activity or fragment is being created.
     */
    public ConfigHolder3(Context context, ActivityResultCaller activityResultRegistry, PickListener listener) {
        this.lock = context.getApplicationContext();
        this.state = listener;
        this.helper = activityResultRegistry.registerForActivityResult(new PickVisualMedia(), new SelectionState(this, (byte)14));
    }
}
