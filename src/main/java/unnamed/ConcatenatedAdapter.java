package unnamed;

import android.content.Context;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.calbetro.probasilive.activity.Block_List_Activity;
import com.calbetro.probasilive.activity.Post_Create_Activity;
import com.calbetro.probasilive.network.model.RoomModels;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Every override switches on variant, and delegate must hold the object that variant expects; a
 * mismatch fails with ClassCastException on the first call that casts it. Variant 1 routes each
 * call to the child adapter owning the position or view holder.
 */
public final class ConcatenatedAdapter extends RecyclerView.Adapter {
    // 0: blocked users, 1: concatenated child adapters, 2: gift recipients, 3: level privileges, otherwise: post photos
    public final byte variant;
    public final Object delegate;

    /**
     * Adapters are added in array order. An adapter instance already present, compared by
     * identity, is skipped, so each appears once. The result always has stable ids turned off.
     */
    public ConcatenatedAdapter(RecyclerView.Adapter[] adapters) {
        this.variant = (byte) 1;
        List<RecyclerView.Adapter> list = Arrays.asList(adapters);
        ConcatAdapterController controller = new ConcatAdapterController(0);
        controller.attachedRecyclerViews = new ArrayList();
        controller.binderLookup = new IdentityHashMap();
        controller.wrappers = new ArrayList();
        controller.reusablePosition = new CachedPosition();
        controller.concatAdapter = this;
        ViewTypeRegistry viewTypeRegistry = new ViewTypeRegistry();
        viewTypeRegistry.wrappersByGlobalType = new SparseArray();
        viewTypeRegistry.nextViewType = 0;
        controller.viewTypeRegistry = viewTypeRegistry;
        controller.stableIdConfig = new StableIdConfig((byte) 27);
        this.delegate = controller;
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
            int i = 0;
            // Identity search over the existing wrappers; i ends as -1 when the adapter is not
            // wrapped yet.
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
                AdapterWrapper adapterWrapper2 = new AdapterWrapper(adapter, controller2, (ViewTypeRegistry) controller2.viewTypeRegistry, (StableIdPolicy) ((StableIdConfig) controller2.stableIdConfig).value);
                arrayList.add(size, adapterWrapper2);
                // Any RecyclerView already attached and still reachable is announced to the new
                // child; cleared weak references are skipped.
                Iterator it2 = ((ArrayList) controller2.attachedRecyclerViews).iterator();
                while (it2.hasNext()) {
                    RecyclerView recyclerView = (RecyclerView) ((WeakReference) it2.next()).get();
                    if (recyclerView != null) {
                        adapter.onAttachedToRecyclerView(recyclerView);
                    }
                }
                // Children with no items insert nothing. The range starts after all earlier
                // children's items: with earlier counts 3 and 5 and a new count of 4, positions 8
                // to 11 are inserted.
                if (adapterWrapper2.cachedItemCount > 0) {
                    ((ConcatenatedAdapter) controller2.concatAdapter).notifyItemRangeInserted(controller2.countItemsBefore(adapterWrapper2), adapterWrapper2.cachedItemCount);
                }
                controller2.onAdaptersChanged();
            }
        }
        ((ConcatAdapterController) this.delegate).getClass();
        // Goes straight to super because this class's own setHasStableIds throws for variant 1.
        super.setHasStableIds(false);
    }

    /**
     * Fixes variant 3; the list must hold VersionInfo items, which binding casts to.
     */
    public ConcatenatedAdapter(ArrayList items) {
        this.variant = (byte) 3;
        this.delegate = items;
    }

    /**
     * kind must match the delegate's type according to the variant list above.
     */
    public ConcatenatedAdapter(Object delegate, byte kind) {
        this.variant = kind;
        this.delegate = delegate;
    }

    /**
     * Reaches super for every variant, including 1, whose setStateRestorationPolicy override
     * throws.
     */
    public void applyStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy stateRestorationPolicy) {
        super.setStateRestorationPolicy(stateRestorationPolicy);
    }

    @Override // RecyclerView.Adapter
    public int findRelativeAdapterPositionIn(RecyclerView.Adapter adapter, RecyclerView.ViewHolder viewHolder, int localPosition) {
        switch (this.variant) {
            case 1:
                // Holders not bound through this adapter give -1. Otherwise the position is
                // shifted into the child's range: with 10 items in earlier children, position 12
                // becomes 2.
                ConcatAdapterController controller = (ConcatAdapterController) this.delegate;
                AdapterWrapper wrapper = (AdapterWrapper) ((IdentityHashMap) controller.binderLookup).get(viewHolder);
                if (wrapper == null) {
                    return -1;
                }
                RecyclerView.Adapter wrapped = wrapper.adapter;
                int position = localPosition - controller.countItemsBefore(wrapper);
                int itemCount = wrapped.getItemCount();
                // A result outside the child's current size means the child changed its data
                // without notifying, so this throws instead of returning a wrong position.
                if (position < 0 || position >= itemCount) {
                    throw new IllegalStateException("Detected inconsistent adapter updates. The local position of the view holder maps to "
                            + position + " which is out of bounds for the adapter with size " + itemCount
                            + ".Make sure to immediately call notify methods in your adapter when you change the backing dataviewHolder:"
                            + viewHolder + "adapter:" + adapter);
                }
                return wrapped.findRelativeAdapterPositionIn(adapter, viewHolder, position);
            default:
                return super.findRelativeAdapterPositionIn(adapter, viewHolder, localPosition);
        }
    }

    @Override // RecyclerView.Adapter
    public final int getItemCount() {
        switch (this.variant) {
            case 0:
                return ((Block_List_Activity) this.delegate).blockedUsers.size();
            case 1:
                // Sums the counts cached in the wrappers rather than calling each child's
                // getItemCount.
                Iterator it = ((ArrayList) ((ConcatAdapterController) this.delegate).wrappers).iterator();
                int i = 0;
                while (it.hasNext()) {
                    i += ((AdapterWrapper) it.next()).cachedItemCount;
                }
                return i;
            case 2:
                return ((GiftSheet) this.delegate).recipients.size();
            case 3:
                return ((ArrayList) this.delegate).size();
            default:
                return ((Post_Create_Activity) this.delegate).selectedPhotos.size();
        }
    }

    @Override // RecyclerView.Adapter
    public long getItemId(int i) {
        switch (this.variant) {
            case 1:
                // Variant 1 returns -1 for every position, matching the stable ids turned off in
                // the constructor.
                ConcatAdapterController controller = (ConcatAdapterController) this.delegate;
                CachedPosition cachedPosition = controller.findWrapperAndLocalPosition(i);
                AdapterWrapper wrapper = (AdapterWrapper) cachedPosition.wrapper;
                int i2 = cachedPosition.localPosition;
                wrapper.adapter.getItemId(i2);
                wrapper.stableIdLookup.getClass();
                // Every variant-1 lookup ends this way: the CachedPosition is cleared and stored
                // back as reusablePosition.
                cachedPosition.inUse = false;
                cachedPosition.wrapper = null;
                cachedPosition.localPosition = -1;
                controller.reusablePosition = cachedPosition;
                return -1L;
            default:
                return super.getItemId(i);
        }
    }

    @Override // RecyclerView.Adapter
    public int getItemViewType(int i) {
        switch (this.variant) {
            case 1:
                // Child view types are remapped to global ones so two children using the same
                // local number never share a view type. Globals are handed out in first-seen order
                // from 0: child A types 0 and 1 become 0 and 1, child B type 0 becomes 2.
                ConcatAdapterController controller = (ConcatAdapterController) this.delegate;
                CachedPosition cachedPosition = controller.findWrapperAndLocalPosition(i);
                AdapterWrapper wrapper = (AdapterWrapper) cachedPosition.wrapper;
                int i2 = cachedPosition.localPosition;
                PagerAdapterHolder pagerAdapterHolder = wrapper.viewTypeLookup;
                int itemViewType = wrapper.adapter.getItemViewType(i2);
                SparseIntArray sparseIntArray = (SparseIntArray) pagerAdapterHolder.localToGlobal;
                int indexOfKey = sparseIntArray.indexOfKey(itemViewType);
                if (indexOfKey > -1) {
                    i = sparseIntArray.valueAt(indexOfKey);
                } else {
                    ViewTypeRegistry viewTypeRegistry = (ViewTypeRegistry) pagerAdapterHolder.registry;
                    AdapterWrapper adapterWrapper = (AdapterWrapper) pagerAdapterHolder.owner;
                    // A global type is never reused. Both directions are stored so
                    // onCreateViewHolder can find the owning wrapper and the child's local type.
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
            default:
                return super.getItemViewType(i);
        }
    }

    @Override // RecyclerView.Adapter
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        switch (this.variant) {
            case 1:
                // A RecyclerView already in the list is ignored, so children are attached once per
                // view. Weak references keep this list from holding the views alive.
                ConcatAdapterController controller = (ConcatAdapterController) this.delegate;
                Iterator it = ((ArrayList) controller.attachedRecyclerViews).iterator();
                while (it.hasNext()) {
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
            default:
                super.onAttachedToRecyclerView(recyclerView);
                return;
        }
    }

    @Override // RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        switch (this.variant) {
            case 0: {
                BlockedUserViewHolder blockedUserViewHolder = (BlockedUserViewHolder) viewHolder;
                BlockedUserItem blockedUserItem = (BlockedUserItem) ((Block_List_Activity) this.delegate).blockedUsers.get(i);
                CircleImageView avatar = blockedUserViewHolder.avatar;
                RoomModels.BlockedUser user = blockedUserItem.user;
                blockedUserViewHolder.nameText.setText(user.name);
                Context context = blockedUserViewHolder.context;
                blockedUserViewHolder.idText.setText(context.getString(R.string.people_id_format, user.shownId()));
                // A null verified flag counts as false; 0 and 8 are VISIBLE and GONE.
                blockedUserViewHolder.verifiedBadge.setVisibility(Boolean.TRUE.equals(user.verified) ? 0 : 8);
                Glide.with(avatar).load(user.avatarUrl).q(R.drawable.sample_profile_img).j(R.drawable.sample_profile_img).into(avatar);
                blockedUserViewHolder.actionButton.setOnClickListener(new IndexedClickListener(blockedUserViewHolder, blockedUserItem, (byte) 9));
                return;
            }
            case 1: {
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
            case 2: {
                RecipientViewHolder recipientViewHolder = (RecipientViewHolder) viewHolder;
                Context context = ((GiftSheet) this.delegate).context;
                GiftRecipientItem giftRecipientItem = (GiftRecipientItem) ((GiftSheet) this.delegate).recipients.get(i);
                // A null name shows as empty text; a null or empty avatar URL shows the
                // placeholder without a Glide request.
                recipientViewHolder.nameText.setText(giftRecipientItem.name != null ? giftRecipientItem.name : "");
                recipientViewHolder.idText.setText(context.getString(R.string.id_prefix, giftRecipientItem.id));
                if (giftRecipientItem.avatarUrl != null && !giftRecipientItem.avatarUrl.isEmpty()) {
                    Glide.with(recipientViewHolder.avatar).load(giftRecipientItem.avatarUrl).q(R.drawable.sample_profile_img).into(recipientViewHolder.avatar);
                } else {
                    recipientViewHolder.avatar.setImageResource(R.drawable.sample_profile_img);
                }
                if (giftRecipientItem.selected) {
                    recipientViewHolder.avatar.setBorderColor(context.getColor(R.color.colorBrand));
                    // Border widths are in dp scaled by density: at density 3.0 the selected
                    // border is 6 px and the unselected one 3 px.
                    recipientViewHolder.avatar.setBorderWidth((int) (2.0f * context.getResources().getDisplayMetrics().density));
                } else {
                    recipientViewHolder.avatar.setBorderColor(855638016);
                    recipientViewHolder.avatar.setBorderWidth((int) (1.0f * context.getResources().getDisplayMetrics().density));
                }
                recipientViewHolder.itemView.setOnClickListener(new MultiActionClickListener(this, giftRecipientItem, recipientViewHolder, (byte) 3));
                return;
            }
            case 3: {
                LevelPrivilegeViewHolder levelPrivilegeViewHolder = (LevelPrivilegeViewHolder) viewHolder;
                VersionInfo item = (VersionInfo) ((ArrayList) this.delegate).get(i);
                // Clears any load still pending on the recycled holder so a previous item's image
                // cannot land on this one.
                Glide.with(levelPrivilegeViewHolder.icon).clear(levelPrivilegeViewHolder.icon);
                ImageView imageView = levelPrivilegeViewHolder.icon;
                String str = item.imageUrl;
                String str2 = item.note;
                int i2 = item.iconRes;
                // iconRes serves as placeholder, as error image, and as the image itself when
                // imageUrl is null or empty.
                if (str != null && !str.isEmpty()) {
                    if (AnimatedImageLoader.isAnimated(str)) {
                        AnimatedImageLoader.load(imageView, str, i2);
                    } else {
                        Glide.with(imageView).load(str).q(i2).j(i2).into(imageView);
                    }
                } else {
                    imageView.setImageResource(i2);
                }
                levelPrivilegeViewHolder.title.setText(item.title);
                levelPrivilegeViewHolder.description.setText(item.description);
                // Only null hides the note; an empty string keeps it visible.
                levelPrivilegeViewHolder.note.setVisibility(str2 != null ? 0 : 8);
                if (str2 != null) {
                    levelPrivilegeViewHolder.note.setText(str2);
                    return;
                }
                return;
            }
            default: {
                PostPhotoViewHolder postPhotoViewHolder = (PostPhotoViewHolder) viewHolder;
                File file = (File) ((Post_Create_Activity) this.delegate).selectedPhotos.get(i);
                Glide.with(postPhotoViewHolder.photo).load(file).d().into(postPhotoViewHolder.photo);
                postPhotoViewHolder.removeButton.setOnClickListener(new ClickDispatcher(this, file, (byte) 9));
                return;
            }
        }
    }

    @Override // RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (this.variant) {
            case 0:
                return new BlockedUserViewHolder((Block_List_Activity) this.delegate, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_blocked_user, viewGroup, false));
            case 1: {
                ConcatAdapterController controller = (ConcatAdapterController) this.delegate;
                ViewTypeRegistry viewTypeRegistry = (ViewTypeRegistry) controller.viewTypeRegistry;
                // Maps the global view type back to the wrapper that registered it in
                // getItemViewType.
                AdapterWrapper adapterWrapper = (AdapterWrapper) viewTypeRegistry.wrappersByGlobalType.get(i);
                if (adapterWrapper == null) {
                    ErrorLog.report("Cannot find the wrapper for global view type " + i);
                    adapterWrapper = null;
                }
                PagerAdapterHolder pagerAdapterHolder = adapterWrapper.viewTypeLookup;
                SparseIntArray sparseIntArray = (SparseIntArray) pagerAdapterHolder.globalToLocal;
                int indexOfKey = sparseIntArray.indexOfKey(i);
                // Falls back to local type 0 after logging when this wrapper has no entry for the
                // global type.
                int valueAt = indexOfKey >= 0 ? sparseIntArray.valueAt(indexOfKey) : 0;
                if (indexOfKey < 0) {
                    Logger2.logError("requested global type " + i + " does not belong to the adapter:", ((AdapterWrapper) pagerAdapterHolder.owner).adapter);
                }
                return adapterWrapper.adapter.onCreateViewHolder(viewGroup, valueAt);
            }
            case 2:
                return new RecipientViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_gift_recipient, viewGroup, false));
            case 3:
                return new LevelPrivilegeViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_level_privilege_page, viewGroup, false));
            default:
                return new PostPhotoViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_post_create_photo, viewGroup, false));
        }
    }

    @Override // RecyclerView.Adapter
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        switch (this.variant) {
            case 1:
                ConcatAdapterController controller = (ConcatAdapterController) this.delegate;
                ArrayList arrayList = (ArrayList) controller.attachedRecyclerViews;
                // Walks backward so removals don't shift entries not yet visited, dropping cleared
                // references along the way. If the view is not found, children are still detached
                // from it.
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
            default:
                super.onDetachedFromRecyclerView(recyclerView);
                return;
        }
    }

    @Override // RecyclerView.Adapter
    public boolean onFailedToRecycleView(RecyclerView.ViewHolder viewHolder) {
        switch (this.variant) {
            case 1:
                ConcatAdapterController controller = (ConcatAdapterController) this.delegate;
                IdentityHashMap identityHashMap = (IdentityHashMap) controller.binderLookup;
                AdapterWrapper wrapper = (AdapterWrapper) identityHashMap.get(viewHolder);
                if (wrapper != null) {
                    // The child's answer is returned and the holder's mapping dropped; an unknown
                    // holder is logged and gets false.
                    boolean onFailedToRecycleView = wrapper.adapter.onFailedToRecycleView(viewHolder);
                    identityHashMap.remove(viewHolder);
                    return onFailedToRecycleView;
                }
                Logger2.logError("Cannot find wrapper for ", viewHolder, ", seems like it is not bound by this adapter: ", controller);
                return false;
            default:
                return super.onFailedToRecycleView(viewHolder);
        }
    }

    @Override // RecyclerView.Adapter
    public void onViewAttachedToWindow(RecyclerView.ViewHolder viewHolder) {
        switch (this.variant) {
            case 1:
                ((ConcatAdapterController) this.delegate).getWrapperOrThrow(viewHolder).adapter.onViewAttachedToWindow(viewHolder);
                return;
            default:
                super.onViewAttachedToWindow(viewHolder);
                return;
        }
    }

    @Override // RecyclerView.Adapter
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder viewHolder) {
        switch (this.variant) {
            case 1:
                ((ConcatAdapterController) this.delegate).getWrapperOrThrow(viewHolder).adapter.onViewDetachedFromWindow(viewHolder);
                return;
            default:
                super.onViewDetachedFromWindow(viewHolder);
                return;
        }
    }

    @Override // RecyclerView.Adapter
    public void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        switch (this.variant) {
            case 1:
                ConcatAdapterController controller = (ConcatAdapterController) this.delegate;
                IdentityHashMap identityHashMap = (IdentityHashMap) controller.binderLookup;
                AdapterWrapper adapterWrapper = (AdapterWrapper) identityHashMap.get(viewHolder);
                if (adapterWrapper != null) {
                    // The mapping is removed after the child's callback, so a holder must be bound
                    // again before its later callbacks can be routed.
                    adapterWrapper.adapter.onViewRecycled(viewHolder);
                    identityHashMap.remove(viewHolder);
                    return;
                }
                Logger2.logError("Cannot find wrapper for ", viewHolder, ", seems like it is not bound by this adapter: ", controller);
                return;
            default:
                super.onViewRecycled(viewHolder);
                return;
        }
    }

    @Override // RecyclerView.Adapter
    public void setHasStableIds(boolean z) {
        switch (this.variant) {
            case 1:
                // The constructor bypasses this through super to turn stable ids off.
                throw new UnsupportedOperationException("Calling setHasStableIds is not allowed on the ConcatAdapter. Use the Config object passed in the constructor to control this behavior");
            default:
                super.setHasStableIds(z);
                return;
        }
    }

    @Override // RecyclerView.Adapter
    public void setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy stateRestorationPolicy) {
        switch (this.variant) {
            case 1:
                throw new UnsupportedOperationException("Calling setStateRestorationPolicy is not allowed on the ConcatAdapter. This value is inferred from added adapters");
            default:
                super.setStateRestorationPolicy(stateRestorationPolicy);
                return;
        }
    }
}
