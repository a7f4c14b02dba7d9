package unnamed;

import android.util.SparseIntArray;

/** Stands for recyclerview's package-private IsolatedViewTypeStorage.WrapperViewTypeLookup (PagerAdapterHolder in LibraryConcatenatedAdapter's first lines): one child's local and global view types. */
public final class ViewTypeLookup {
    public final Object localToGlobal = new SparseIntArray(1);
    public final Object globalToLocal = new SparseIntArray(1);
    public final Object registry;
    public final Object owner;

    public ViewTypeLookup(ViewTypeRegistry registry, AdapterWrapper owner) {
        this.registry = registry;
        this.owner = owner;
    }
}
