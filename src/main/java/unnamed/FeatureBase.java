package unnamed;

import androidx.camera.core.featuregroup.impl.feature.FeatureTypeInternal;

/** Stands for camera-core's GroupableFeature, whose feature type getter is internal there. */
public abstract class FeatureBase {
    public abstract FeatureTypeInternal getType();
}
