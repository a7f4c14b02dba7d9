package unnamed;

// Stands for camera-pipe's camera status, the base of the states its status monitor reports (CameraAvailable).
public abstract class CameraState {
}
