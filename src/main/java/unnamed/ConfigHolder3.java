package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

public final class ConfigHolder3 {
    public Object helper;
    public final Object lock;
    public Object state;
    public boolean initialized;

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
        PickerOption defaultOption = PickerOption.defaultOption;
        this.initialized = multiplePickMode;

        PickerLauncher launcher = (PickerLauncher) this.helper;

        int maxItems = Build.VERSION.SDK_INT >= 33 ||
                (Build.VERSION.SDK_INT >= 30 && ExtensionLevel.current() >= 2)
                ? MediaStore.getPickImagesMaxLimit()
                : Integer.MAX_VALUE;

        MediaKind contract =
                multiplePickMode
                        ? VideoKind.INSTANCE
                        : ImageKind.INSTANCE;

        PickRequest pickVisualMediaRequest = new PickRequest();

        pickVisualMediaRequest.mediaKind = DefaultMediaKind.INSTANCE;

        if (Build.VERSION.SDK_INT >= 33 ||
                (Build.VERSION.SDK_INT >= 30 && ExtensionLevel.current() >= 2)) {
            MediaStore.getPickImagesMaxLimit();
        }

        // Store the selected contract.
        pickVisualMediaRequest.mediaKind = contract;

        // Set the maximum number of items to pick.
        pickVisualMediaRequest.maxItems = maxItems;

        pickVisualMediaRequest.option = defaultOption;

        // Launch the picker with the request.
        launcher.launch(pickVisualMediaRequest);
    }

    public ConfigHolder3(Context context, ResultCaller activityResultRegistry, PickListener listener) {
        this.lock = context.getApplicationContext();
        this.state = listener;
        this.helper = activityResultRegistry.registerForActivityResult(new PickVisualMediaContract((byte)1), new SelectionState(this, (byte)14));
    }
}
