/*
 * Merges several RecyclerView adapters into one list. The constructor wraps each distinct adapter
 * in an AdapterWrapper held by a ConcatAdapterController, and each override maps a global
 * position, view type or view holder to the child that owns it and forwards the call. Positions
 * are split using each wrapper's cached item count. View types are renumbered through one shared
 * registry, so types from different children get different global numbers. Bound view holders are
 * kept in an identity map until they are recycled or fail to recycle. RecyclerViews are held
 * through weak references.
 */
package unnamed;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Holds ConcatenatedAdapter's library variant: RecyclerView's ConcatAdapter (variant 1), which routes
 * each call to the child adapter owning the position or view holder through copies of its
 * package-private ConcatAdapterController, NestedAdapterWrapper and ViewTypeStorage.
 * ConcatenatedAdapter keeps the block list, gift recipient, level privilege and post photo rows.
 */
public final class LibraryConcatenatedAdapter extends RecyclerView.Adapter {
    // 0: blocked users, 1: concatenated child adapters, 2: gift recipients, 3: level privileges, otherwise: post photos
    public final byte variant;
    /**
     * Always the ConcatAdapterController built by the constructor; every method casts it back to
     * that type.
     */
    public final Object delegate;

    public LibraryConcatenatedAdapter(RecyclerView.Adapter[] adapters) {
        this.variant = (byte) 1;
        List<RecyclerView.Adapter> list = Arrays.asList(adapters);
        ConcatAdapterController controller = new ConcatAdapterController(0);
        controller.attachedRecyclerViews = new ArrayList();
        controller.binderLookup = new IdentityHashMap();
        controller.wrappers = new ArrayList();
        controller.reusablePosition = new CachedPosition();
        controller.concatAdapter = this;
        // Global view types are handed out from 0 upward, in the order getItemViewType first meets
        // each child's types.
        ViewTypeRegistry viewTypeRegistry = new ViewTypeRegistry();
        viewTypeRegistry.wrappersByGlobalType = new SparseArray();
        viewTypeRegistry.nextViewType = 0;
        controller.viewTypeRegistry = viewTypeRegistry;
        controller.stableIdConfig = new StableIdConfig((byte) 27);
        this.delegate = controller;
        // Each adapter is added at the current end of the wrapper list, which is the index that
        // size holds.
        Iterator<RecyclerView.Adapter> it = list.iterator();
        while (it.hasNext()) {
            RecyclerView.Adapter next = it.next();
            ConcatAdapterController controller2 = (ConcatAdapterController) this.delegate;
            RecyclerView.Adapter adapter = next;
            ArrayList arrayList = (ArrayList) controller2.wrappers;
            int size = arrayList.size();
            if (size < 0 || size > arrayList.size()) {
                throw new IndexOutOfBoundsException("Index must be between 0 and " + arrayList.size() + ". Given:" + size);
            }
            AdapterWrapper adapterWrapper = null;
            adapter.hasStableIds();
            int size2 = arrayList.size();
            // An identity search by adapter: an adapter that is already wrapped is skipped, so
            // passing the same adapter twice adds it only once.
            int i = 0;
            while (true) {
                if (i >= size2) {
                    i = -1;
                    break;
                } else if (((AdapterWrapper) arrayList.get(i)).adapter == adapter) {
                    break;
                } else {
                    i++;
                }
            }
            if (i != -1) {
                adapterWrapper = (AdapterWrapper) arrayList.get(i);
            }
            if (adapterWrapper == null) {
                // Every new wrapper shares the controller's view type registry and stable-id
                // policy.
                AdapterWrapper adapterWrapper2 = new AdapterWrapper(adapter, controller2, (ViewTypeRegistry) controller2.viewTypeRegistry, (StableIdPolicy) ((StableIdConfig) controller2.stableIdConfig).value);
                arrayList.add(size, adapterWrapper2);
                // Every RecyclerView already attached is told about the new child. During
                // construction this list is still empty.
                Iterator it2 = ((ArrayList) controller2.attachedRecyclerViews).iterator();
                while (it2.hasNext()) {
                    RecyclerView recyclerView = (RecyclerView) ((WeakReference) it2.next()).get();
                    if (recyclerView != null) {
                        adapter.onAttachedToRecyclerView(recyclerView);
                    }
                }
                // A child with items announces them at the number of items before it; for example,
                // with children of 3 and 4 items, the second inserts 4 items at position 3.
                if (adapterWrapper2.cachedItemCount > 0) {
                    ((LibraryConcatenatedAdapter) controller2.concatAdapter).notifyItemRangeInserted(controller2.countItemsBefore(adapterWrapper2), adapterWrapper2.cachedItemCount);
                }
                controller2.onAdaptersChanged();
            }
        }
        ((ConcatAdapterController) this.delegate).getClass();
        // The superclass setter is called directly because this class's override of
        // setHasStableIds always throws.
        super.setHasStableIds(false);
    }

    public void applyStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy stateRestorationPolicy) {
        // This goes straight to the superclass, because the override of setStateRestorationPolicy
        // always throws.
        super.setStateRestorationPolicy(stateRestorationPolicy);
    }

    @Override // RecyclerView.Adapter
    public int findRelativeAdapterPositionIn(RecyclerView.Adapter adapter, RecyclerView.ViewHolder viewHolder, int localPosition) {
        switch (this.variant) {
            default:
                ConcatAdapterController controller = (ConcatAdapterController) this.delegate;
                // Only holders that onBindViewHolder recorded are found; for any other holder the
                // result is -1.
                AdapterWrapper wrapper = (AdapterWrapper) ((IdentityHashMap) controller.binderLookup).get(viewHolder);
                if (wrapper == null) {
                    return -1;
                }
                RecyclerView.Adapter wrapped = wrapper.adapter;
                // The concat-level position becomes the child's local one by subtracting the items
                // before the child; position 5 in a second child that follows 3 items becomes 2.
                int position = localPosition - controller.countItemsBefore(wrapper);
                int itemCount = wrapped.getItemCount();
                // A local position outside the child's current count means the child's data and
                // its cached count disagree.
                if (position < 0 || position >= itemCount) {
                    throw new IllegalStateException("Detected inconsistent adapter updates. The local position of the view holder maps to "
                            + position + " which is out of bounds for the adapter with size " + itemCount
                            + ".Make sure to immediately call notify methods in your adapter when you change the backing dataviewHolder:"
                            + viewHolder + "adapter:" + adapter);
                }
                return wrapped.findRelativeAdapterPositionIn(adapter, viewHolder, position);
        }
    }

    @Override // RecyclerView.Adapter
    public final int getItemCount() {
        switch (this.variant) {
            default:
                Iterator it = ((ArrayList) ((ConcatAdapterController) this.delegate).wrappers).iterator();
                int i = 0;
                while (it.hasNext()) {
                    // Totals the cached counts; children of 3 and 4 items give 7, and an adapter
                    // with no children gives 0.
                    i += ((AdapterWrapper) it.next()).cachedItemCount;
                }
                return i;
        }
    }

    @Override // RecyclerView.Adapter
    public long getItemId(int i) {
        switch (this.variant) {
            default:
                ConcatAdapterController controller = (ConcatAdapterController) this.delegate;
                // The lookup fills the controller's reusable CachedPosition, which must be
                // released afterwards.
                CachedPosition cachedPosition = controller.findWrapperAndLocalPosition(i);
                AdapterWrapper wrapper = (AdapterWrapper) cachedPosition.wrapper;
                int i2 = cachedPosition.localPosition;
                wrapper.adapter.getItemId(i2);
                wrapper.stableIdLookup.getClass();
                // Clearing the CachedPosition and handing it back lets the next lookup reuse it.
                // Each position lookup below ends with the same three resets.
                cachedPosition.inUse = false;
                cachedPosition.wrapper = null;
                cachedPosition.localPosition = -1;
                controller.reusablePosition = cachedPosition;
                return -1L;
        }
    }

    @Override // RecyclerView.Adapter
    public int getItemViewType(int i) {
        switch (this.variant) {
            default:
                ConcatAdapterController controller = (ConcatAdapterController) this.delegate;
                CachedPosition cachedPosition = controller.findWrapperAndLocalPosition(i);
                AdapterWrapper wrapper = (AdapterWrapper) cachedPosition.wrapper;
                int i2 = cachedPosition.localPosition;
                ViewTypeLookup pagerAdapterHolder = wrapper.viewTypeLookup;
                // The child's local view type is turned into a global one.
                int itemViewType = wrapper.adapter.getItemViewType(i2);
                SparseIntArray sparseIntArray = (SparseIntArray) pagerAdapterHolder.localToGlobal;
                int indexOfKey = sparseIntArray.indexOfKey(itemViewType);
                // A known local type reuses its global number. A new one takes the next free
                // number and is recorded both ways; for example, child A's types 0 and 1 become 0
                // and 1, and then child B's type 0 becomes 2.
                if (indexOfKey > -1) {
                    i = sparseIntArray.valueAt(indexOfKey);
                } else {
                    ViewTypeRegistry viewTypeRegistry = (ViewTypeRegistry) pagerAdapterHolder.registry;
                    AdapterWrapper adapterWrapper = (AdapterWrapper) pagerAdapterHolder.owner;
                    i = viewTypeRegistry.nextViewType;
                    viewTypeRegistry.nextViewType = i + 1;
                    viewTypeRegistry.wrappersByGlobalType.put(i, adapterWrapper);
                    sparseIntArray.put(itemViewType, i);
                    ((SparseIntArray) pagerAdapterHolder.globalToLocal).put(i, itemViewType);
                }
                cachedPosition.inUse = false;
                cachedPosition.wrapper = null;
                cachedPosition.localPosition = -1;
                controller.reusablePosition = cachedPosition;
                return i;
        }
    }

    @Override // RecyclerView.Adapter
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        switch (this.variant) {
            default:
                ConcatAdapterController controller = (ConcatAdapterController) this.delegate;
                Iterator it = ((ArrayList) controller.attachedRecyclerViews).iterator();
                while (it.hasNext()) {
                    // A RecyclerView that is already held is ignored, so attaching it twice does
                    // not notify the children twice.
                    if (((WeakReference) it.next()).get() == recyclerView) {
                        return;
                    }
                }
                ((ArrayList) controller.attachedRecyclerViews).add(new WeakReference(recyclerView));
                Iterator it2 = ((ArrayList) controller.wrappers).iterator();
                while (it2.hasNext()) {
                    ((AdapterWrapper) it2.next()).adapter.onAttachedToRecyclerView(recyclerView);
                }
                return;
        }
    }

    @Override // RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        switch (this.variant) {
            default: {
                ConcatAdapterController controller = (ConcatAdapterController) this.delegate;
                CachedPosition cachedPosition = controller.findWrapperAndLocalPosition(i);
                ((IdentityHashMap) controller.binderLookup).put(viewHolder, (AdapterWrapper) cachedPosition.wrapper);
                AdapterWrapper wrapper = (AdapterWrapper) cachedPosition.wrapper;
                int i2 = cachedPosition.localPosition;
                wrapper.adapter.bindViewHolder(viewHolder, i2);
                cachedPosition.inUse = false;
                cachedPosition.wrapper = null;
                cachedPosition.localPosition = -1;
                controller.reusablePosition = cachedPosition;
                return;
            }
        }
    }

    @Override // RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (this.variant) {
            default: {
                ConcatAdapterController controller = (ConcatAdapterController) this.delegate;
                ViewTypeRegistry viewTypeRegistry = (ViewTypeRegistry) controller.viewTypeRegistry;
                // The global type leads to its owning wrapper through the registry that
                // getItemViewType fills.
                AdapterWrapper adapterWrapper = (AdapterWrapper) viewTypeRegistry.wrappersByGlobalType.get(i);
                if (adapterWrapper == null) {
                    ErrorLog.report("Cannot find the wrapper for global view type " + i);
                    adapterWrapper = null;
                }
                ViewTypeLookup pagerAdapterHolder = adapterWrapper.viewTypeLookup;
                SparseIntArray sparseIntArray = (SparseIntArray) pagerAdapterHolder.globalToLocal;
                int indexOfKey = sparseIntArray.indexOfKey(i);
                // A global type that the wrapper does not know is logged and falls back to local
                // type 0.
                int valueAt = indexOfKey >= 0 ? sparseIntArray.valueAt(indexOfKey) : 0;
                if (indexOfKey < 0) {
                    Logger2.logError("requested global type " + i + " does not belong to the adapter:", ((AdapterWrapper) pagerAdapterHolder.owner).adapter);
                }
                return adapterWrapper.adapter.onCreateViewHolder(viewGroup, valueAt);
            }
        }
    }

    @Override // RecyclerView.Adapter
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        switch (this.variant) {
            default:
                ConcatAdapterController controller = (ConcatAdapterController) this.delegate;
                ArrayList arrayList = (ArrayList) controller.attachedRecyclerViews;
                // The list is walked backwards so that removals keep the remaining indices valid,
                // and references already cleared are dropped along the way. When the view is
                // found, every child is told and the method returns; when it is not found, the
                // children are still told after the loop.
                for (int size = arrayList.size() - 1; size >= 0; size--) {
                    WeakReference weakReference = (WeakReference) arrayList.get(size);
                    if (weakReference.get() == null) {
                        arrayList.remove(size);
                    } else if (weakReference.get() == recyclerView) {
                        arrayList.remove(size);
                        Iterator it = ((ArrayList) controller.wrappers).iterator();
                        while (it.hasNext()) {
                            ((AdapterWrapper) it.next()).adapter.onDetachedFromRecyclerView(recyclerView);
                        }
                        return;
                    }
                }
                Iterator it2 = ((ArrayList) controller.wrappers).iterator();
                while (it2.hasNext()) {
                    ((AdapterWrapper) it2.next()).adapter.onDetachedFromRecyclerView(recyclerView);
                }
                return;
        }
    }

    @Override // RecyclerView.Adapter
    public boolean onFailedToRecycleView(RecyclerView.ViewHolder viewHolder) {
        switch (this.variant) {
            default:
                ConcatAdapterController controller = (ConcatAdapterController) this.delegate;
                IdentityHashMap identityHashMap = (IdentityHashMap) controller.binderLookup;
                AdapterWrapper wrapper = (AdapterWrapper) identityHashMap.get(viewHolder);
                if (wrapper != null) {
                    // The call goes to the owning child, and then the holder's entry is removed.
                    boolean onFailedToRecycleView = wrapper.adapter.onFailedToRecycleView(viewHolder);
                    identityHashMap.remove(viewHolder);
                    return onFailedToRecycleView;
                }
                // A holder this adapter never bound is logged and reported as not recyclable.
                Logger2.logError("Cannot find wrapper for ", viewHolder, ", seems like it is not bound by this adapter: ", controller);
                return false;
        }
    }

    @Override // RecyclerView.Adapter
    public void onViewAttachedToWindow(RecyclerView.ViewHolder viewHolder) {
        switch (this.variant) {
            default:
                ((ConcatAdapterController) this.delegate).getWrapperOrThrow(viewHolder).adapter.onViewAttachedToWindow(viewHolder);
                return;
        }
    }

    @Override // RecyclerView.Adapter
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder viewHolder) {
        switch (this.variant) {
            default:
                ((ConcatAdapterController) this.delegate).getWrapperOrThrow(viewHolder).adapter.onViewDetachedFromWindow(viewHolder);
                return;
        }
    }

    @Override // RecyclerView.Adapter
    public void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        switch (this.variant) {
            default:
                ConcatAdapterController controller = (ConcatAdapterController) this.delegate;
                IdentityHashMap identityHashMap = (IdentityHashMap) controller.binderLookup;
                AdapterWrapper adapterWrapper = (AdapterWrapper) identityHashMap.get(viewHolder);
                if (adapterWrapper != null) {
                    adapterWrapper.adapter.onViewRecycled(viewHolder);
                    // Removing the entry keeps recycled holders out of the identity map until they
                    // are bound again.
                    identityHashMap.remove(viewHolder);
                    return;
                }
                Logger2.logError("Cannot find wrapper for ", viewHolder, ", seems like it is not bound by this adapter: ", controller);
                return;
        }
    }

    @Override // RecyclerView.Adapter
    public void setHasStableIds(boolean z) {
        switch (this.variant) {
            default:
                // This throws on every call, so stable ids stay as the constructor set them
                // through the superclass setter.
                throw new UnsupportedOperationException("Calling setHasStableIds is not allowed on the ConcatAdapter. Use the Config object passed in the constructor to control this behavior");
        }
    }

    @Override // RecyclerView.Adapter
    public void setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy stateRestorationPolicy) {
        switch (this.variant) {
            default:
                // This throws on every call; applyStateRestorationPolicy is the way to reach the
                // superclass setter.
                throw new UnsupportedOperationException("Calling setStateRestorationPolicy is not allowed on the ConcatAdapter. This value is inferred from added adapters");
        }
    }
}
