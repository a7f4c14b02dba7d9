package unnamed;

/** Stands for camera-pipe's OutputStream as a frame reads it: one output of a stream, by its id. */
public final class StreamEntry {
    public final int entryId;

    public StreamEntry(int entryId) {
        this.entryId = entryId;
    }
}
