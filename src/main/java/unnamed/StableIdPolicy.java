package unnamed;

/** Stands for a library's multi-purpose policy object, told apart by its kind. */
public final class StableIdPolicy {
    public final byte kind;

    public StableIdPolicy(byte kind) {
        this.kind = kind;
    }
}
