package unnamed;

// Stands for camera-pipe's stream format that a StreamDescriptor reports; nothing reads a member of it.
public interface StreamFormat {
}
