package unnamed;

/** Stands for camera-pipe FrameState's State: where a frame's results stand. */
public enum FrameStatus {
    STARTED
}
