package unnamed;

/** Stands for camera-core's ResolutionSelector as the copies merge it: its aspect-ratio strategy, its resolution strategy and its allowed-resolution mode. */
public final class FieldPair {
    public final Object easing;
    public final Object right;
    public final int flags;

    public FieldPair(Object easing, Object right, int flags) {
        this.easing = easing;
        this.right = right;
        this.flags = flags;
    }
}
