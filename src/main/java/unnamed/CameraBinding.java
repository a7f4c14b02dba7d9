package unnamed;

import java.util.List;

/** Stands for camera-pipe's camera bindings (camera-pipe is not served): one entry's handle bound to a camera id, or the list of them. */
public final class CameraBinding {
    public final Object handle;
    public final String cameraId;
    public final List bindings;

    public CameraBinding(Object handle, String cameraId) {
        this.handle = handle;
        this.cameraId = cameraId;
        this.bindings = null;
    }

    public CameraBinding(List bindings) {
        this.handle = null;
        this.cameraId = null;
        this.bindings = bindings;
    }
}
