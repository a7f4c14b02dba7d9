package unnamed;

/** Stands for a library's saved snapshot data (SnapshotBlobAndResult); it is compared by identity. */
public interface SnapshotBlob {
}
