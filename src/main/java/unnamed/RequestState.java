package unnamed;

// Stands for camera-pipe's request processor state: the processor that owns it, released under the state's lock.
public final class RequestState {
    public final Object lock = new Object();
    public final GraphRequestProcessor owner;

    public RequestState(GraphRequestProcessor owner) {
        this.owner = owner;
    }
}
