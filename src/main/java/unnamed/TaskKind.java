package unnamed;

// Stands for camera-pipe's GraphCommand objects: the queued commands that carry no values.
public enum TaskKind implements QueueItem {
    AWAIT, DISCARD, CANCEL, RELEASE
}
