package unnamed;

// Stands for camera-pipe's GraphRequestProcessor as the graph loop uses it: cancelled on CANCEL, its state released on RELEASE.
public abstract class GraphRequestProcessor {
    public Object state;

    public abstract void cancel();

    public abstract void release();
}
