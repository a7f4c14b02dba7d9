/*
 * Carries one camera stream's settings: its resolution, the resolution first configured, dynamic
 * range, session type, expected frame-rate range, implementation options and whether
 * zero-shutter-lag is off. Every field is final and set only by the constructor, which checks
 * nothing, so nulls are kept as given.
 */
package unnamed;

import android.util.Range;
import android.util.Size;

import androidx.camera.core.DynamicRange;

/** Stands for camera-core's StreamSpec as the copies build it (LibraryEmojiCategoryCallback.build()), with the copies' FieldMap as its options. */
public final class StreamSpecValue {
    public final Size resolution;
    public final Size originalConfiguredResolution;
    public final DynamicRange dynamicRange;
    public final int sessionType;
    /**
     * A raw Range: the element type of the frame rates is not fixed by this class.
     */
    public final Range expectedFrameRateRange;
    public final FieldMap implementationOptions;
    public final boolean zslDisabled;

    public StreamSpecValue(Size resolution, Size originalConfiguredResolution, DynamicRange dynamicRange, int sessionType,
                           Range expectedFrameRateRange, FieldMap implementationOptions, boolean zslDisabled) {
        this.resolution = resolution;
        this.originalConfiguredResolution = originalConfiguredResolution;
        this.dynamicRange = dynamicRange;
        this.sessionType = sessionType;
        this.expectedFrameRateRange = expectedFrameRateRange;
        this.implementationOptions = implementationOptions;
        this.zslDisabled = zslDisabled;
    }
}
