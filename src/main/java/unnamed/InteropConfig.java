package unnamed;

/** Stands for camera-pipe's CameraPipe.CameraInteropConfig (camera-pipe is not served): the callbacks that camera2 interop adds. */
public class InteropConfig {
}
