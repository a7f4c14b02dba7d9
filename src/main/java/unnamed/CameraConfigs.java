/*
 * Builds one shared image-capture configuration when the class loads. It inserts options into an
 * OptionsBuilder and wraps the resulting ConfigOptions in a CaptureConfig through
 * FieldMapView.fromOptions.
 */
package unnamed;

import androidx.camera.core.DynamicRange;
import androidx.camera.core.impl.UseCaseConfigFactory.CaptureType;
import androidx.camera.core.resolutionselector.AspectRatioStrategy;
import androidx.camera.core.resolutionselector.ResolutionStrategy;

public final class CameraConfigs {
    public static final CaptureConfig CAPTURE_CONFIG;

    static {
        CaptureType captureKind = CaptureType.IMAGE_CAPTURE;
        AspectRatioStrategy strategy = AspectRatioStrategy.RATIO_4_3_FALLBACK_AUTO_STRATEGY;
        Integer zero = 0;
        ResolutionStrategy fallback = ResolutionStrategy.HIGHEST_AVAILABLE_STRATEGY;
        // The resolution selector pairs the 4:3 aspect strategy, with automatic fallback, with the
        // highest available resolution.
        FieldPair selector = new FieldPair(strategy, fallback, 0);
        OptionsBuilder optionsBuilder = new OptionsBuilder((byte) 19);
        ((ConfigOptions) optionsBuilder.options).insert(TargetOptions.OCCUPANCY_PRIORITY, 4);
        ((ConfigOptions) optionsBuilder.options).insert(TargetOptions.CAPTURE_TYPE, captureKind);
        ((ConfigOptions) optionsBuilder.options).insert(ImageOutputOptions.TARGET_ASPECT, zero);
        ((ConfigOptions) optionsBuilder.options).insert(ImageOutputOptions.RESOLUTION_SELECTOR, selector);
        ((ConfigOptions) optionsBuilder.options).insert(CaptureConfig.CAPTURE_MODE, zero);
        ((ConfigOptions) optionsBuilder.options).insert(InputOptions.INPUT_RANGE, DynamicRange.SDR);
        // The options are read here, after all six inserts: occupancy priority 4, the image
        // capture type, target aspect 0, the selector above, capture mode 0 and the SDR input
        // range.
        CAPTURE_CONFIG = new CaptureConfig(FieldMapView.fromOptions((ConfigOptions) optionsBuilder.options));
    }
}
