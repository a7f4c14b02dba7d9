package unnamed;

import androidx.camera.core.impl.UseCaseConfig;

/** Stands for camera-core's UseCaseConfig option keys that the copies set: surface occupancy priority and capture type. */
public final class TargetOptions {
    private TargetOptions() {}

    public static final ConfigKey OCCUPANCY_PRIORITY = new ConfigKey(UseCaseConfig.OPTION_SURFACE_OCCUPANCY_PRIORITY.getId(), UseCaseConfig.OPTION_SURFACE_OCCUPANCY_PRIORITY.getValueClass(), null);
    public static final ConfigKey CAPTURE_TYPE = new ConfigKey(UseCaseConfig.OPTION_CAPTURE_TYPE.getId(), UseCaseConfig.OPTION_CAPTURE_TYPE.getValueClass(), null);
}
