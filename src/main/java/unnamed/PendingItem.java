package unnamed;

// Stands for facebook-core's InstrumentData: one stored report, named by the file that holds it.
public final class PendingItem {
    public String key;
}
