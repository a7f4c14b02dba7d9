/*
 * Wraps one child of the concatenated adapter and keeps its item count current by observing the
 * child. Each child change is passed on to the concatenated adapter, with positions shifted by the
 * number of items in the children before this one. Full changes, inserts, removals and policy
 * changes also tell the controller; range changes and moves do not.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stands for recyclerview's package-private NestedAdapterWrapper: one child of LibraryConcatenatedAdapter with
 * its item count, view types and stable id lookup; its observer passes the child's changes on at the child's offset.
 */
public final class AdapterWrapper {
    public final RecyclerView.Adapter adapter;
    public final ConcatAdapterController controller;
    public final ViewTypeLookup viewTypeLookup;
    public final StableIdPolicy stableIdLookup;
    /**
     * Kept up to date by the observer rather than read on demand. Inserts and removals adjust it
     * by their count, and a full change rereads it from the child.
     */
    public int cachedItemCount;

    public AdapterWrapper(RecyclerView.Adapter adapter, ConcatAdapterController controller, ViewTypeRegistry registry, StableIdPolicy stableIdLookup) {
        this.adapter = adapter;
        this.controller = controller;
        this.viewTypeLookup = new ViewTypeLookup(registry, this);
        this.stableIdLookup = stableIdLookup;
        // Read before the observer is registered, so later insert and remove deltas start from the
        // true total.
        this.cachedItemCount = adapter.getItemCount();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                cachedItemCount = AdapterWrapper.this.adapter.getItemCount();
                // The concatenated adapter is notified before the controller, after the cached
                // count is refreshed.
                concat().notifyDataSetChanged();
                controller.onAdaptersChanged();
            }

            @Override
            public void onItemRangeChanged(int position, int count, Object payload) {
                // The offset is asked for on every event, so it follows children added or removed
                // ahead of this one. If earlier children hold 5 items, child position 2 is
                // announced as 7.
                concat().notifyItemRangeChanged(position + offset(), count, payload);
            }

            @Override
            public void onItemRangeInserted(int position, int count) {
                cachedItemCount += count;
                concat().notifyItemRangeInserted(position + offset(), count);
                controller.onAdaptersChanged();
            }

            @Override
            public void onItemRangeRemoved(int position, int count) {
                cachedItemCount -= count;
                concat().notifyItemRangeRemoved(position + offset(), count);
                controller.onAdaptersChanged();
            }

            @Override
            public void onItemRangeMoved(int from, int to, int count) {
                concat().notifyItemMoved(from + offset(), to + offset());
            }

            @Override
            public void onStateRestorationPolicyChanged() {
                controller.onAdaptersChanged();
            }
        });
    }

    private LibraryConcatenatedAdapter concat() {
        return (LibraryConcatenatedAdapter) controller.concatAdapter;
    }

    /**
     * The controller sums the items before this wrapper, so the result depends on the controller's
     * current list of children.
     */
    private int offset() {
        return controller.countItemsBefore(this);
    }
}
