package unnamed;

// Stands for a camera-pipe frame source (an image reader, a channel flow); nothing calls a member of it.
public interface FrameSource {
}
