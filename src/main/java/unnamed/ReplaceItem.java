package unnamed;

// Stands for one of camera-pipe's GraphCommand kinds, which QueueProcessor tells apart by its class.
public final class ReplaceItem implements QueueItem {
}
