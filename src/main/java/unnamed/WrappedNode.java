package unnamed;

/**
 * Cache entry node that keeps another node and exposes it through getDelegate.
 */
public final class WrappedNode extends CacheEntryNode {
    public final CacheEntryNode delegate;

    public WrappedNode(Object obj, int i2, CacheEntryNode node) {
        super(obj, i2);
        this.delegate = node;
    }

    @Override
    public final CacheNode getDelegate() {
        return this.delegate;
    }
}
