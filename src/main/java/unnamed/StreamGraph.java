package unnamed;

// Stands in for camera-pipe's internals: the stream graph an output belongs to.
public class StreamGraph {
}
