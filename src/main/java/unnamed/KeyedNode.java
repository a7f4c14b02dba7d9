/*
 * Base CacheNode whose key and index are fixed at construction; it reports no parent by default,
 * and its key and index getters are final.
 */
package unnamed;

public abstract class KeyedNode implements CacheNode {
    public final Object key;
    public final int index;

    public KeyedNode(Object obj, int i) {
        this.key = obj;
        this.index = i;
    }

    @Override
    public CacheNode getParent() {
        return null;
    }

    @Override
    public final int getIndex() {
        return this.index;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }
}
