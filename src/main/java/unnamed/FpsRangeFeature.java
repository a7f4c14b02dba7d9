/*
 * Camera feature-group entry of type FPS_RANGE that carries a minimum and maximum frame rate and a
 * class-wide default range.
 */
package unnamed;

import androidx.camera.core.featuregroup.impl.feature.FeatureTypeInternal;

public final class FpsRangeFeature extends unnamed.FeatureBase {

    /**
     * A fixed 30-to-30 range, built once in the static block.
     */
    public static final android.util.Range DEFAULT_FPS_RANGE;

    public final byte minFps;
    public final byte maxFps;
    public final FeatureTypeInternal type;

    static {
        android.util.Range range = new android.util.Range(30, 30);
        DEFAULT_FPS_RANGE = range;
    }

    public FpsRangeFeature() {
        // The only constructor fixes both bounds at 60, which fits in a byte and is independent of
        // DEFAULT_FPS_RANGE.
        this.minFps = 60;
        this.maxFps = 60;
        this.type = FeatureTypeInternal.FPS_RANGE;
    }

    @Override
    public final FeatureTypeInternal getType() {
        return this.type;
    }

    @Override
    public final String toString() {
        // For this constructor's values the output starts with "FpsRangeFeature(minFps=60,
        // maxFps=".
        return ClassMapper.finish(new StringBuilder("FpsRangeFeature(minFps=").append(this.minFps).append(", maxFps="), this.maxFps, ')');
    }
}
