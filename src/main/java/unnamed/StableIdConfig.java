package unnamed;

/** Stands for a library's config told apart by its kind; kind 27 is recyclerview ConcatAdapter's NoStableIdStorage, whose value is the stable id lookup each child gets. */
public final class StableIdConfig {
    public final byte kind;
    public final Object value;

    public StableIdConfig(byte kind) {
        this.kind = kind;
        this.value = new StableIdPolicy(kind);
    }
}
