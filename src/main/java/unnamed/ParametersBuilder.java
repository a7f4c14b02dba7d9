package unnamed;

/** Stands for several libraries' holders under one name; kind 28 is Facebook login's granted, declined and expired permission lists. */
public class ParametersBuilder {
    public final byte kind;
    public Object first;
    public Object second;
    public Object third;
    /** As camera-core's CaptureNode (FrameQueueController's): its guarded image reader. */
    public Object imageReader;

    public ParametersBuilder(byte kind) {
        this.kind = kind;
    }
}
