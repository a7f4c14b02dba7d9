package unnamed;

// Stands for camera-pipe's device source that a session factory is made with; nothing is called on it.
public interface DeviceProvider {
}
