package unnamed;

/** Stands for recyclerview's package-private ConcatAdapterController.WrapperAndLocalPosition: a child adapter and a position in it, reused between lookups. */
public final class CachedPosition {
    public boolean inUse;
    public Object wrapper;
    public int localPosition;
}
