package unnamed;

// Stands in for camera-pipe's internals: the camera a capture session controls.
public interface SessionCameraControl {
}
