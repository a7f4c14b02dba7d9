package unnamed;

import android.util.SparseArray;

/** Stands for recyclerview's package-private ViewTypeStorage.IsolatedViewTypeStorage: the child adapter of each global view type, and the next type to hand out. */
public final class ViewTypeRegistry {
    public SparseArray wrappersByGlobalType;
    public int nextViewType;
}
