package unnamed;

/** Stands for the result a library gives with a snapshot (SnapshotBlobAndResult). */
public interface SnapshotResult {
}
