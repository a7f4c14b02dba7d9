package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;

/** 照片选择器启动封装 */
public final class PhotoPickerLauncher {

    public final Context context;
    public final ActivityResultLauncher<PickVisualMediaRequest> imagePickerLauncher;
    /** Opens the crop screen for the picked image (ActionRouter kind 0); its result goes to the callback. */
    public final ActivityResultLauncher<Intent> cropLauncher;
    /** An album photo (3:4, framed) rather than an avatar (square, round dim). */
    public final boolean album;

    /**
     * Both launchers are registered here because activity-result registration has to happen before
     * the activity is started.
     */
    public PhotoPickerLauncher(BaseActivity activity, 
                              BaseActivity resultActivity,
                              Callback callback, 
                              boolean album) {
        this.context = activity.getApplicationContext();
        this.album = album;

        imagePickerLauncher = resultActivity.registerForActivityResult(
                new ActivityResultContracts.PickVisualMedia(),
                new ActionRouter(this, (byte) 0)
        );

        cropLauncher = resultActivity.registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new FieldSink(callback, activity, (byte) 19)
        );
    }

    /** 启动照片选择器 */
    public final void launchPicker() {
        // One image; the system picker's own limit does not matter for a single pick.
        imagePickerLauncher.launch(new PickVisualMediaRequest.Builder()
                .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                .build());
    }
}
