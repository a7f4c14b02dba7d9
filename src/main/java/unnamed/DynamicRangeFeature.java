package unnamed;

import androidx.camera.core.impl.UseCaseConfig;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public final class DynamicRangeFeature extends FeatureBase {
    public static final int $stable = 0;
    public final DynamicRangeValue rangeState = DynamicRangeValue.DEFAULT;
    public final FeatureType dynamicRange = FeatureType.DYNAMIC_RANGE;

    @Override
    public final FeatureType getDynamicRange() {
        return this.dynamicRange;
    }

    @Override
    public final boolean isSupported(CameraCapabilities cameraMetadata, ViewStateHolder viewState) {
        Set supportedDynamicRanges = cameraMetadata.supportedDynamicRanges();
        supportedDynamicRanges.getClass();
        supportedDynamicRanges.toString();
        this.toString();
        DebugFlags.log("DynamicRangeFeature");
        DynamicRangeValue range = this.rangeState;
        if (supportedDynamicRanges.contains(range)) {
            Iterator iterator = ((List) viewState.useCases).iterator();
            Set useCaseSupportedDynamicRanges;
            do {
                if (!iterator.hasNext()) {
                    return true;
                }
                UseCaseConfig useCase = (UseCaseConfig) iterator.next();
                useCaseSupportedDynamicRanges = useCase.dynamicRangesFor(cameraMetadata);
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
        return "DynamicRangeFeature(dynamicRange=" + this.rangeState + ")";
    }
}
