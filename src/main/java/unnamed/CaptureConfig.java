package unnamed;

import androidx.camera.core.impl.ImageCaptureConfig;

/** Stands for camera-core's ImageCaptureConfig over the copies' FieldMapView: the still-capture use case's options. */
public final class CaptureConfig {
    public static final ConfigKey CAPTURE_MODE = new ConfigKey(ImageCaptureConfig.OPTION_OUTPUT_FORMAT.getId(), ImageCaptureConfig.OPTION_OUTPUT_FORMAT.getValueClass(), null);

    public final FieldMapView options;

    public CaptureConfig(FieldMapView options) {
        this.options = options;
    }
}
