package unnamed;

import androidx.camera.core.impl.ImageInputConfig;

/** Stands for camera-core's ImageInputConfig option key that the copies set: the input dynamic range. */
public final class InputOptions {
    private InputOptions() {}

    public static final ConfigKey INPUT_RANGE = new ConfigKey(ImageInputConfig.OPTION_INPUT_DYNAMIC_RANGE.getId(), ImageInputConfig.OPTION_INPUT_DYNAMIC_RANGE.getValueClass(), null);
}
