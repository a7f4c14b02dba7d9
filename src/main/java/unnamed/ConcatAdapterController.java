package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.IdentityHashMap;
import java.util.List;

/** Stands for recyclerview's package-private ConcatAdapterController as LibraryConcatenatedAdapter, its ConcatAdapter copy, fills and calls it. */
public final class ConcatAdapterController {
    public Object attachedRecyclerViews;
    public Object binderLookup;
    public Object wrappers;
    public Object reusablePosition;
    public Object concatAdapter;
    public Object viewTypeRegistry;
    public Object stableIdConfig;

    public ConcatAdapterController(int unused) {
    }

    /** The items of the children before this one: the offset of its first item. */
    public int countItemsBefore(AdapterWrapper wrapper) {
        int count = 0;
        for (Object item : (List) wrappers) {
            if (item == wrapper) break;
            count += ((AdapterWrapper) item).cachedItemCount;
        }
        return count;
    }

    /** State is restored only when no child prevents it, a child that prevents it when empty counting while it is empty. */
    public void onAdaptersChanged() {
        RecyclerView.Adapter.StateRestorationPolicy policy = RecyclerView.Adapter.StateRestorationPolicy.ALLOW;
        for (Object item : (List) wrappers) {
            AdapterWrapper wrapper = (AdapterWrapper) item;
            RecyclerView.Adapter.StateRestorationPolicy child = wrapper.adapter.getStateRestorationPolicy();
            if (child == RecyclerView.Adapter.StateRestorationPolicy.PREVENT
                    || child == RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY && wrapper.cachedItemCount == 0) {
                policy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT;
                break;
            }
        }
        LibraryConcatenatedAdapter adapter = (LibraryConcatenatedAdapter) concatAdapter;
        if (policy != adapter.getStateRestorationPolicy()) adapter.applyStateRestorationPolicy(policy);
    }

    /** The child holding a global position and the position in it; the caller clears the result back into reusablePosition. */
    public CachedPosition findWrapperAndLocalPosition(int globalPosition) {
        CachedPosition result = (CachedPosition) reusablePosition;
        if (result.inUse) {
            result = new CachedPosition();
        } else {
            result.inUse = true;
        }
        int local = globalPosition;
        for (Object item : (List) wrappers) {
            AdapterWrapper wrapper = (AdapterWrapper) item;
            if (wrapper.cachedItemCount > local) {
                result.wrapper = wrapper;
                result.localPosition = local;
                return result;
            }
            local -= wrapper.cachedItemCount;
        }
        throw new IllegalArgumentException("Cannot find wrapper for " + globalPosition);
    }

    public AdapterWrapper getWrapperOrThrow(RecyclerView.ViewHolder holder) {
        AdapterWrapper wrapper = (AdapterWrapper) ((IdentityHashMap) binderLookup).get(holder);
        if (wrapper == null) {
            throw new IllegalStateException("Cannot find wrapper for " + holder + ", seems like it is not bound by this adapter: " + this);
        }
        return wrapper;
    }
}
