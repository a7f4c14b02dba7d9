package unnamed;

/** Stands for camera-pipe FrameState's FrameInfoOutput (the role FrameHandler held for FrameState): where the frame's metadata result lands once the camera reports it. */
public final class FrameInfoOutput {
    public final FrameState frame;

    public FrameInfoOutput(FrameState frame) {
        this.frame = frame;
    }
}
