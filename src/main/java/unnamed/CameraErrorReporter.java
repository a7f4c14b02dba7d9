package unnamed;

/** Stands for camera-pipe's CameraErrorListener (camera-pipe is not served): told of a camera's error code, and whether it came from camera access. */
public interface CameraErrorReporter {
    void report(int error, String cameraId, boolean accessError);
}
