package unnamed;

// Stands for camera-pipe's GraphCommand: one command queued for the graph loop (QueueHandler).
public interface QueueItem {
}
