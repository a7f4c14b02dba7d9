package unnamed;

import androidx.camera.core.SessionConfig;
import androidx.camera.core.featuregroup.impl.feature.FeatureTypeInternal;
import androidx.camera.core.impl.CameraInfoInternal;

/** Stands for camera-core's GroupableFeature, whose feature type getter is internal there. */
public abstract class FeatureBase {
    public abstract FeatureTypeInternal getType();

    public boolean isSupported(CameraInfoInternal cameraInfo, SessionConfig sessionConfig) {
        return true;
    }
}
