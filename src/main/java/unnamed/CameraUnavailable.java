package unnamed;

/** Stands for camera-pipe's status of a camera that has become unavailable. */
public final class CameraUnavailable extends CameraState {
    public final String cameraId;

    public CameraUnavailable(String cameraId) {
        this.cameraId = cameraId;
    }

    @Override
    public String toString() {
        return "CameraUnavailable(camera=" + StringUtils.cameraIdToString(cameraId) + ")";
    }
}
