/*
 * Config holder that stores a FieldMapView and returns it from getConfig. It also defines the
 * option key for the stream-sharing list of capture types.
 */
package unnamed;

import androidx.camera.core.internal.TargetConfig;
import java.util.List;

public final class CaptureTypesConfig implements TargetConfig, OutputOptions, ThreadOptions {
    /**
     * Options are looked up under this id string, and their value is expected to be a List.
     */
    public static final ConfigKey CAPTURE_TYPES_OPTION = new ConfigKey("camerax.core.streamSharing.captureTypes", List.class, null);
    public final FieldMapView config;

    public CaptureTypesConfig(FieldMapView fieldMapView) {
        this.config = fieldMapView;
    }

    @Override
    public final FieldMap getConfig() {
        return this.config;
    }
}
