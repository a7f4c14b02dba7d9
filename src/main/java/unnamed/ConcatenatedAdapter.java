/*
 * Serves four RecyclerView lists from one adapter class, with the variant byte choosing which
 * object delegate holds and how rows are counted, created and bound. onCreateViewHolder inflates
 * the layout for the variant, getItemCount reads the size of the delegate's list on each call, and
 * onBindViewHolder casts both holder and item and fills the row. Every other override has only a
 * default branch and passes straight to RecyclerView.Adapter, so view types, ids and recycling
 * hooks behave as in the base class.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.calbetro.probasilive.R;
import com.calbetro.probasilive.activity.Block_List_Activity;
import com.calbetro.probasilive.activity.Post_Create_Activity;
import com.calbetro.probasilive.network.model.RoomModels;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;

/**
 * Every override switches on variant, and delegate must hold the object that variant expects; a
 * mismatch fails with ClassCastException on the first call that casts it. Variant 1, the ConcatAdapter,
 * is LibraryConcatenatedAdapter.
 */
public final class ConcatenatedAdapter extends RecyclerView.Adapter {
    // 0: blocked users, 1: concatenated child adapters, 2: gift recipients, 3: level privileges, otherwise: post photos
    public final byte variant;
    public final Object delegate;

    /**
     * The single-argument form fixes variant 3, so items must hold VersionInfo entries;
     * onBindViewHolder casts each one.
     */
    public ConcatenatedAdapter(ArrayList items) {
        this.variant = (byte) 3;
        this.delegate = items;
    }

    /**
     * kind must fit delegate: 0 expects Block_List_Activity, 2 a GiftSheet, 3 an ArrayList of
     * VersionInfo, and any other value a Post_Create_Activity.
     */
    public ConcatenatedAdapter(Object delegate, byte kind) {
        this.variant = kind;
        this.delegate = delegate;
    }

    @Override // RecyclerView.Adapter
    public int findRelativeAdapterPositionIn(RecyclerView.Adapter adapter, RecyclerView.ViewHolder viewHolder, int localPosition) {
        // Like the other single-branch switches below, every variant takes the base behaviour
        // here.
        switch (this.variant) {
            default:
                return super.findRelativeAdapterPositionIn(adapter, viewHolder, localPosition);
        }
    }

    @Override // RecyclerView.Adapter
    public final int getItemCount() {
        // Sizes are read from the delegate on each call, so changes to the delegate's list must go
        // together with RecyclerView notify calls.
        switch (this.variant) {
            case 0:
                // Counts filteredEntries, which onBindViewHolder also indexes, so both read the
                // same list.
                return ((Block_List_Activity) this.delegate).filteredEntries.size();
            case 2:
                return ((GiftSheet) this.delegate).recipients.size();
            case 3:
                return ((ArrayList) this.delegate).size();
            default:
                // Variant 1 and every value other than 0, 2 and 3 are counted as post photos.
                return ((Post_Create_Activity) this.delegate).photoFiles.size();
        }
    }

    @Override // RecyclerView.Adapter
    public long getItemId(int i) {
        // Returns the base result, RecyclerView.NO_ID, for every variant.
        switch (this.variant) {
            default:
                return super.getItemId(i);
        }
    }

    @Override // RecyclerView.Adapter
    public int getItemViewType(int i) {
        // Returns base type 0 for every position, so each variant uses one row layout.
        switch (this.variant) {
            default:
                return super.getItemViewType(i);
        }
    }

    @Override // RecyclerView.Adapter
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        switch (this.variant) {
            default:
                super.onAttachedToRecyclerView(recyclerView);
                return;
        }
    }

    @Override // RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Each branch casts viewHolder to the class onCreateViewHolder builds for the same
        // variant; the two switches must stay in step.
        switch (this.variant) {
            case 0: {
                BlockedUserViewHolder blockedUserViewHolder = (BlockedUserViewHolder) viewHolder;
                BlockedUserItem blockedUserItem = ((Block_List_Activity) this.delegate).filteredEntries.get(i);
                CircleImageView avatar = blockedUserViewHolder.avatar;
                RoomModels.BlockedUser user = blockedUserItem.user;
                blockedUserViewHolder.nameView.setText(user.name);
                Context context = blockedUserViewHolder.itemView.getContext();
                // shownId() fills the people_id_format placeholder.
                blockedUserViewHolder.idView.setText(context.getString(R.string.people_id_format, user.shownId()));
                // A null verified flag counts as false.
                blockedUserViewHolder.verifiedBadge.setVisibility(Boolean.TRUE.equals(user.verified) ? View.VISIBLE : View.GONE);
                // The sample profile image covers both loading and a failed load.
                Glide.with(avatar).load(user.avatarUrl).placeholder(R.drawable.sample_profile_img).error(R.drawable.sample_profile_img).into(avatar);
                // Unblock taps go to ClickDispatcher2 with action 9, holding this holder and item.
                blockedUserViewHolder.unblockButton.setOnClickListener(new ClickDispatcher2(blockedUserViewHolder, blockedUserItem, (byte) 9));
                return;
            }
            case 2: {
                RecipientViewHolder recipientViewHolder = (RecipientViewHolder) viewHolder;
                // The sheet's activity supplies strings, colours and display density below.
                Context context = ((GiftSheet) this.delegate).activity;
                GiftRecipientItem giftRecipientItem = ((GiftSheet) this.delegate).recipients.get(i);
                // Null names show as empty text.
                recipientViewHolder.nameText.setText(giftRecipientItem.name != null ? giftRecipientItem.name : "");
                recipientViewHolder.idText.setText(context.getString(R.string.id_prefix, giftRecipientItem.id));
                // A null or empty avatarUrl skips Glide and sets the sample image directly.
                if (giftRecipientItem.avatarUrl != null && !giftRecipientItem.avatarUrl.isEmpty()) {
                    Glide.with(recipientViewHolder.avatar).load(giftRecipientItem.avatarUrl).placeholder(R.drawable.sample_profile_img).into(recipientViewHolder.avatar);
                } else {
                    recipientViewHolder.avatar.setImageResource(R.drawable.sample_profile_img);
                }
                // Border width is 2dp when selected and 1dp otherwise, converted to pixels and
                // truncated: density 2.75 gives 5 and 2.
                if (giftRecipientItem.selected) {
                    recipientViewHolder.avatar.setBorderColor(context.getColor(R.color.colorBrand));
                    recipientViewHolder.avatar.setBorderWidth((int) (2.0f * context.getResources().getDisplayMetrics().density));
                } else {
                    // The unselected border colour is a fixed ARGB int, not a resource.
                    recipientViewHolder.avatar.setBorderColor(855638016);
                    recipientViewHolder.avatar.setBorderWidth((int) (1.0f * context.getResources().getDisplayMetrics().density));
                }
                // Row taps run MultiActionClickListener action 3 with this adapter, the item and
                // the holder.
                recipientViewHolder.itemView.setOnClickListener(new MultiActionClickListener(this, giftRecipientItem, recipientViewHolder, (byte) 3));
                return;
            }
            case 3: {
                LevelPrivilegeViewHolder levelPrivilegeViewHolder = (LevelPrivilegeViewHolder) viewHolder;
                VersionInfo item = (VersionInfo) ((ArrayList) this.delegate).get(i);
                // Cancelling the icon's earlier Glide request first keeps a recycled row's
                // previous load from landing on it.
                Glide.with(levelPrivilegeViewHolder.icon).clear(levelPrivilegeViewHolder.icon);
                ImageView imageView = levelPrivilegeViewHolder.icon;
                String str = item.tag;
                String str2 = item.description;
                int i2 = item.major;
                // major (the icon) serves as placeholder, as error image, and as the image itself when
                // tag (the image URL) is null or empty.
                if (str != null && !str.isEmpty()) {
                    // Animated URLs go to AnimatedImageLoader, which also gets the fallback icon.
                    if (AnimatedImageLoader.isAnimated(str)) {
                        AnimatedImageLoader.load(imageView, str, i2);
                    } else {
                        Glide.with(imageView).load(str).placeholder(i2).error(i2).into(imageView);
                    }
                } else {
                    imageView.setImageResource(i2);
                }
                levelPrivilegeViewHolder.title.setText(item.minor);
                levelPrivilegeViewHolder.description.setText(item.patch);
                // Only a null description hides the note; an empty string keeps it visible and
                // blank.
                levelPrivilegeViewHolder.note.setVisibility(str2 != null ? View.VISIBLE : View.GONE);
                if (str2 != null) {
                    levelPrivilegeViewHolder.note.setText(str2);
                    return;
                }
                return;
            }
            default: {
                PostPhotoViewHolder postPhotoViewHolder = (PostPhotoViewHolder) viewHolder;
                // Position i indexes photoFiles, the same list getItemCount measures.
                File file = ((Post_Create_Activity) this.delegate).photoFiles.get(i);
                // centerCrop fills the view and crops the overflow of the local photo file.
                Glide.with(postPhotoViewHolder.photo).load(file).centerCrop().into(postPhotoViewHolder.photo);
                // The remove listener gets the File itself with action 9, not the position.
                postPhotoViewHolder.removeButton.setOnClickListener(new ClickDispatcher(this, file, (byte) 9));
                return;
            }
        }
    }

    @Override // RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The view type argument is ignored; only variant picks the layout and holder.
        switch (this.variant) {
            case 0:
                // attachToRoot false leaves adding the row to RecyclerView; the block holder also
                // gets the activity.
                return new BlockedUserViewHolder((Block_List_Activity) this.delegate, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_blocked_user, viewGroup, false));
            case 2:
                // Rows for gift recipients and level privileges take no extra object from
                // delegate.
                return new RecipientViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_gift_recipient, viewGroup, false));
            case 3:
                return new LevelPrivilegeViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_level_privilege_page, viewGroup, false));
            default:
                // Variant 1 and other unlisted values also build PostPhotoViewHolder, matching
                // getItemCount.
                return new PostPhotoViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_post_create_photo, viewGroup, false));
        }
    }

    @Override // RecyclerView.Adapter
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        switch (this.variant) {
            default:
                super.onDetachedFromRecyclerView(recyclerView);
                return;
        }
    }

    @Override // RecyclerView.Adapter
    public boolean onFailedToRecycleView(RecyclerView.ViewHolder viewHolder) {
        switch (this.variant) {
            default:
                return super.onFailedToRecycleView(viewHolder);
        }
    }

    @Override // RecyclerView.Adapter
    public void onViewAttachedToWindow(RecyclerView.ViewHolder viewHolder) {
        switch (this.variant) {
            default:
                super.onViewAttachedToWindow(viewHolder);
                return;
        }
    }

    @Override // RecyclerView.Adapter
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder viewHolder) {
        switch (this.variant) {
            default:
                super.onViewDetachedFromWindow(viewHolder);
                return;
        }
    }

    /**
     * Recycling does not clear Glide loads here; the level branch clears its icon on bind instead.
     */
    @Override // RecyclerView.Adapter
    public void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        switch (this.variant) {
            default:
                super.onViewRecycled(viewHolder);
                return;
        }
    }

    @Override // RecyclerView.Adapter
    public void setHasStableIds(boolean z) {
        switch (this.variant) {
            default:
                super.setHasStableIds(z);
                return;
        }
    }

    @Override // RecyclerView.Adapter
    public void setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy stateRestorationPolicy) {
        switch (this.variant) {
            default:
                super.setStateRestorationPolicy(stateRestorationPolicy);
                return;
        }
    }
}
