package unnamed;

import android.view.Surface;

import java.util.List;

// Stands for camera-pipe's CameraDeviceWrapper as a session factory uses it: false when the session could not be created.
public interface CaptureDevice {
    boolean createCaptureSession(List<Surface> outputs, SessionStateCallback callback);
}
