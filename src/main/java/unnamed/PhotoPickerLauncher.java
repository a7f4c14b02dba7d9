package unnamed;

import android.content.Context;
import android.os.Build;
import android.provider.MediaStore;

/** 照片选择器启动封装 */
public final class PhotoPickerLauncher {

    public final Context context;
    public final ResultLauncher imagePickerLauncher;
    public final ResultLauncher multiPickerLauncher;
    public final boolean allowMultiple;

    /**
     * Both launchers are registered here because activity-result registration has to happen before
     * the activity is started.
     */
    public PhotoPickerLauncher(BaseActivity activity, 
                              BaseActivity resultActivity,
                              Callback callback, 
                              boolean allowMultiple) {
        this.context = activity.getApplicationContext();
        this.allowMultiple = allowMultiple;

        imagePickerLauncher = resultActivity.registerForActivityResult(
                new PickVisualMediaContract((byte) 1),
                new ActionRouter(this, (byte) 0)
        );

        multiPickerLauncher = resultActivity.registerForActivityResult(
                new PickVisualMediaContract((byte) 4),
                new FieldSink(callback, activity, (byte) 19)
        );
    }

    /** 启动照片选择器 */
    public final void launchPicker() {
        VisualMediaType mediaTypes = VisualMediaType.INSTANCE;
        
        // getPickImagesMaxLimit exists only on API 33+, or on API 30+ with SDK extension 2.
        // Elsewhere there is no cap, so Integer.MAX_VALUE is used.
        int maxLimit = (Build.VERSION.SDK_INT >= 33 || (Build.VERSION.SDK_INT >= 30 && SdkExtensionHelper.getVersion() >= 2))
                ? MediaStore.getPickImagesMaxLimit() 
                : Integer.MAX_VALUE;

        PickRequest config = new PickRequest();
        config.option = InitialPickOption.INSTANCE;

        if (Build.VERSION.SDK_INT >= 33 || (Build.VERSION.SDK_INT >= 30 && SdkExtensionHelper.getVersion() >= 2)) {
            MediaStore.getPickImagesMaxLimit();
        }

        config.option = PickOption.INSTANCE;
        config.maxItems = maxLimit;
        config.mediaType = mediaTypes;

        // Only imagePickerLauncher is launched here, and allowMultiple is not read.
        imagePickerLauncher.launch(config);
    }
}
