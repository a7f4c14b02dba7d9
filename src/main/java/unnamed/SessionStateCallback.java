package unnamed;

// Stands for camera-pipe's CaptureSessionState as a session factory tells it of a session that failed.
public interface SessionStateCallback {
    void onConfigureFailed();
}
