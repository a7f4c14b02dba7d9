/*
 * Node that keeps another NodeBase and reports it as its delegate, while the superclass gets the
 * object and int passed in.
 */
package unnamed;

public final class DelegatingNode extends NodeBase {
    public final NodeBase inner;

    public DelegatingNode(Object obj, int i, NodeBase inner) {
        super(obj, i);
        this.inner = inner;
    }

    @Override
    public final CacheNode getDelegate() {
        return this.inner;
    }
}
