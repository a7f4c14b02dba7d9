package unnamed;

import androidx.camera.core.impl.ImageOutputConfig;

/** Stands for camera-core's ImageOutputConfig option keys that the copies set: target aspect ratio and resolution selector. */
public final class ImageOutputOptions {
    private ImageOutputOptions() {}

    public static final ConfigKey TARGET_ASPECT = new ConfigKey(ImageOutputConfig.OPTION_TARGET_ASPECT_RATIO.getId(), ImageOutputConfig.OPTION_TARGET_ASPECT_RATIO.getValueClass(), null);
    public static final ConfigKey RESOLUTION_SELECTOR = ConfigKeys.MERGE_KEY;
}
