package unnamed;

// Stands for camera-core's CameraControlInternal as CameraSession hands it out; nothing is called on it here.
public interface Cache {
}
