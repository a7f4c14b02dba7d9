package unnamed;

/** Stands for the companion object of a Kotlin library's sync state (SyncState.DEFAULT); kind names which. */
public final class SyncStateCompanion {
    public final byte kind;

    public SyncStateCompanion(byte kind) {
        this.kind = kind;
    }
}
