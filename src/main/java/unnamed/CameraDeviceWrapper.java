package unnamed;

import android.hardware.camera2.CameraDevice;

/** Stands for camera-pipe's wrapper of a camera device and its setup (camera-pipe is not served), which AwaitOpenCameraResult pairs. */
public final class CameraDeviceWrapper {
    public final CameraDevice.CameraDeviceSetup deviceSetup;
    public final String cameraId;
    public final CameraErrorReporter errorReporter;

    /** A camera's device setup, as CameraIdsCoroutine wraps it once the camera supports one. */
    public CameraDeviceWrapper(CameraDevice.CameraDeviceSetup deviceSetup, String cameraId, CameraErrorReporter errorReporter) {
        this.deviceSetup = deviceSetup;
        this.cameraId = cameraId;
        this.errorReporter = errorReporter;
    }
}
