package unnamed;

// Stands for camera-pipe's CameraId: the camera2 id string of one camera.
public final class CameraIdentifier {
    public final String cameraId;

    public CameraIdentifier(String cameraId) {
        this.cameraId = cameraId;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CameraIdentifier && cameraId.equals(((CameraIdentifier) o).cameraId);
    }

    @Override
    public int hashCode() {
        return cameraId.hashCode();
    }

    @Override
    public String toString() {
        return "CameraId-" + cameraId;
    }
}
