package unnamed;

/** Stands for camera-pipe's CameraPipe: the camera stack made from one config, over its component graph. */
public final class CameraDeviceHandle {
    public final CameraPipeline component;

    public CameraDeviceHandle(CameraPipeline component) {
        this.component = component;
    }
}
