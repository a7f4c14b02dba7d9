package unnamed;

import kotlin.Lazy;

/** Stands for camera-pipe's per-camera device cache (camera-pipe is not served): where camera errors go, the camera's entries, and the CameraManager. */
public final class CameraDeviceCache {
    public final CameraErrorReporter errorReporter;
    /** The camera's entries, a CameraEntryPair read on first use. */
    public final Lazy cameraInfo;
    public final CameraManagerProvider managerProvider;

    public CameraDeviceCache(CameraErrorReporter errorReporter, Lazy cameraInfo, CameraManagerProvider managerProvider) {
        this.errorReporter = errorReporter;
        this.cameraInfo = cameraInfo;
        this.managerProvider = managerProvider;
    }
}
