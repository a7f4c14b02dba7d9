/*
 * Reports whether a camera and session can run in standard dynamic range. The camera must list
 * SDR, and every use case in the session must either report no dynamic-range set or include SDR.
 */
package unnamed;

import androidx.camera.core.DynamicRange;
import androidx.camera.core.SessionConfig;
import androidx.camera.core.UseCase;
import androidx.camera.core.featuregroup.impl.feature.FeatureTypeInternal;
import androidx.camera.core.impl.CameraInfoInternal;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public final class DynamicRangeFeature extends FeatureBase {
    public static final int $stable = 0;
    public final DynamicRange rangeState = DynamicRange.SDR;
    public final FeatureTypeInternal dynamicRange = FeatureTypeInternal.DYNAMIC_RANGE;

    @Override
    public final FeatureTypeInternal getType() {
        return this.dynamicRange;
    }

    @Override
    public final boolean isSupported(CameraInfoInternal cameraMetadata, SessionConfig viewState) {
        Set supportedDynamicRanges = cameraMetadata.getSupportedDynamicRanges();
        // getClass() throws NullPointerException if the camera returns a null set.
        supportedDynamicRanges.getClass();
        supportedDynamicRanges.toString();
        this.toString();
        DebugFlags.log("DynamicRangeFeature");
        DynamicRange range = this.rangeState;
        if (supportedDynamicRanges.contains(range)) {
            Iterator iterator = viewState.getUseCases().iterator();
            Set useCaseSupportedDynamicRanges;
            // The loop keeps going while a use case reports null or includes SDR, and returns
            // false at the first one whose set lacks it; a session with no use cases returns true.
            do {
                if (!iterator.hasNext()) {
                    return true;
                }
                UseCase useCase = (UseCase) iterator.next();
                useCaseSupportedDynamicRanges = useCase.getSupportedDynamicRanges(cameraMetadata);
                Objects.toString(useCaseSupportedDynamicRanges);
                this.toString();
                useCase.toString();
                DebugFlags.log("DynamicRangeFeature");
            } while (useCaseSupportedDynamicRanges == null || useCaseSupportedDynamicRanges.contains(range));

            return false;
        }
        return false;

    }

    @Override
    public final String toString() {
        // Prints the fixed SDR range, so every instance prints the same text.
        return "DynamicRangeFeature(dynamicRange=" + this.rangeState + ")";
    }
}
