/*
 * Weak reference, registered with a queue and carrying a hash, that also holds another
 * BaseWeakReference and returns it from getNode.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;

public final class HashedWeakReference extends BaseWeakReference {
    public final BaseWeakReference node;

    public HashedWeakReference(ReferenceQueue queue, Object referent, int hash, BaseWeakReference node) {
        super(queue, referent, hash);
        this.node = node;
    }

    @Override
    public final CacheNode getNode() {
        return node;
    }
}
