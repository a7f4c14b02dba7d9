package unnamed;

// Stands for camera-pipe's OutputStream.DynamicRangeProfile that a stream config carries; nothing reads a member of it here.
public final class DynamicRangeProfile {
}
