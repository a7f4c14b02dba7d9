package unnamed;

/** Stands for one of the three readings a library's SnapshotProvider hands out; no file reads its content. */
public final class SecondarySnapshot {
}
