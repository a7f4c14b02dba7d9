package unnamed;

import java.util.Map;

// Stands for camera-pipe's CaptureSessionFactory: makes a capture session on a device for the streams' surfaces.
public interface CaptureSessionFactory {
    CaptureSessionResult create(CaptureDevice device, Map surfaceMap, SessionStateCallback callback);
}
