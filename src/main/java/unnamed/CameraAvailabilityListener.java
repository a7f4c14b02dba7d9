/*
 * Reports each camera that becomes available by validating its id and sending it, wrapped in a
 * CameraId, to the job given at construction.
 */
package unnamed;

import android.hardware.camera2.CameraManager;

public final class CameraAvailabilityListener extends CameraManager.AvailabilityCallback {
    public final CancellableJob job;

    public CameraAvailabilityListener(CancellableJob cancellableJob) {
        this.job = cancellableJob;
    }

    @Override
    public final void onCameraAvailable(String cameraId) {
        CameraId.validate(cameraId);
        SuspendHelper.send(this.job, new CameraId(cameraId));
    }
}
