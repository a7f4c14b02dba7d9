package unnamed;

// Stands in for camera-pipe's internals: a camera graph's flags.
public class GraphFlags {
}
