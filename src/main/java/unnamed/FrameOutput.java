package unnamed;

/** Stands for camera-pipe FrameState's ImageOutput (the role FrameSource held for FrameState): one image output of the frame, by stream and output id, counted against its stream's outputs. */
public final class FrameOutput {
    public final FrameState frame;
    public final int id;
    public final int outputId;
    public final FrameScopeHolder remaining;

    public FrameOutput(FrameState frame, int id, int outputId, FrameScopeHolder remaining) {
        this.frame = frame;
        this.id = id;
        this.outputId = outputId;
        this.remaining = remaining;
    }
}
