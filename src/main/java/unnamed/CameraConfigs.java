package unnamed;

import androidx.camera.core.impl.CaptureConfig;

public final class CameraConfigs {
    public static final CaptureConfig CAPTURE_CONFIG;

    static {
        // Default still-capture config: occupancy priority 4, a target aspect and capture mode of
        // 0, and the default input range.
        CaptureKind captureKind = CaptureKind.STILL_CAPTURE;
        EasingBase strategy = EasingBase.DEFAULT;
        // One boxed zero is shared by the aspect and capture mode options.
        Integer zero = 0;
        RightValue fallback = RightValue.FALLBACK;
        FieldPair selector = new FieldPair(strategy, fallback, 0);
        OptionsBuilder optionsBuilder = new OptionsBuilder((byte) 19);
        ((ConfigOptions) optionsBuilder.options).insert(TargetOptions.OCCUPANCY_PRIORITY, 4);
        ((ConfigOptions) optionsBuilder.options).insert(TargetOptions.CAPTURE_TYPE, captureKind);
        ((ConfigOptions) optionsBuilder.options).insert(ImageOutputOptions.TARGET_ASPECT, zero);
        ((ConfigOptions) optionsBuilder.options).insert(ImageOutputOptions.RESOLUTION_SELECTOR, selector);
        ((ConfigOptions) optionsBuilder.options).insert(CaptureConfig.CAPTURE_MODE, zero);
        ((ConfigOptions) optionsBuilder.options).insert(InputOptions.INPUT_RANGE, OptionConfig.DEFAULT);
        CAPTURE_CONFIG = new CaptureConfig(FieldMapView.copyOf((ConfigOptions) optionsBuilder.options));
    }
}
