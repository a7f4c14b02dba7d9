package unnamed;

/** Stands for camera-core's CameraInfoInternal as ScopedConfig2 forwards it: what the camera offers, and whose it is. */
public interface InfoProvider {
    boolean isCapabilityAvailable();

    boolean isFeatureEnabled();

    InfoProvider getOwner();
}
