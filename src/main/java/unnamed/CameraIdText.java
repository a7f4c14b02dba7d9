package unnamed;

// Stands for camera-pipe's CameraId.toString: a camera id as the pipe prints it.
public final class CameraIdText {
    private CameraIdText() {}

    public static String describe(String cameraId) {
        return "CameraId-" + cameraId;
    }
}
