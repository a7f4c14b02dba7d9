/*
 * Shows live rooms as cards in a RecyclerView and only ever appends to them. setRooms adds rooms
 * whose id has not been seen, keeps each id in roomIds to drop duplicates, and tells the view
 * which range is new. Ids are derived from room ids, so the view can keep card identity while rows
 * are inserted. A full bind loads the cover and the owner's avatar or badge with Glide, sets the
 * owner name and online count, and switches the live, non-live and PK indicators. A partial bind
 * with the "count" payload refreshes only the counter. Click and long-click go to listeners that
 * are given this adapter and the room.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.calbetro.probasilive.network.model.RoomModels;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class RoomListAdapter extends RecyclerView.Adapter {
    /**
     * Stays in step with roomIds: a room is added here only when its id was new to the set.
     */
    public final ArrayList rooms = new ArrayList();
    /**
     * Nothing in this class removes ids, so an id seen once is ignored in every later setRooms
     * call.
     */
    public final HashSet roomIds = new HashSet();
    public final RoomItemCallback listener;

    public RoomListAdapter(RoomItemCallback roomItemCallback) {
        this.listener = roomItemCallback;
        // Stable ids come from getItemId below, which hashes each room's id.
        setHasStableIds(true);
    }

    /**
     * Plays the animation only when it is not already running, so a rebind does not restart it,
     * and pauses it when hidden.
     */
    public static void setAnimation(LottieAnimationView lottieAnimationView, boolean visible) {
        lottieAnimationView.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (visible) {
            if (lottieAnimationView.isAnimating()) {
                return;
            }
            lottieAnimationView.playAnimation();
        } else if (lottieAnimationView.isAnimating()) {
            lottieAnimationView.pauseAnimation();
        }
    }

    /**
     * A null or empty list changes no data and only asks for a full rebind. Example: with 5 rooms
     * held and a list of 3 in which one id is already known, 2 rooms are appended and
     * notifyItemRangeInserted(5, 2) is sent.
     */
    public final void setRooms(List list) {
        if (list == null || list.isEmpty()) {
            notifyDataSetChanged();
            return;
        }
        ArrayList arrayList = this.rooms;
        int size = arrayList.size();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            RoomModels.RoomListItem roomListItem = (RoomModels.RoomListItem) it.next();
            // Rooms with a null id are skipped; HashSet.add returns false for an id already
            // present.
            if (roomListItem.id != null && this.roomIds.add(roomListItem.id)) {
                arrayList.add(roomListItem);
            }
        }
        // When the adapter started empty, a full refresh is sent in place of a range insert.
        if (size == 0) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(size, arrayList.size() - size);
        }
    }

    @Override
    public final int getItemCount() {
        return this.rooms.size();
    }

    @Override
    public final long getItemId(int i) {
        // The String hashCode of the id is widened to long, so a room keeps the same id wherever
        // it sits in the list.
        return ((RoomModels.RoomListItem) this.rooms.get(i)).id.hashCode();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        RoomCardViewHolder holder = (RoomCardViewHolder) viewHolder;
        RoomModels.RoomListItem roomListItem = (RoomModels.RoomListItem) this.rooms.get(i);
        Glide.with(holder.coverImage).load(roomListItem.coverUrl).placeholder(DrawableIds.sample_profile_img)
                .error(DrawableIds.sample_profile_img).into(holder.coverImage);
        boolean showNonLive = false;
        // A badge needs both an owner and a badge; when there is one, the badge frame replaces the
        // avatar image.
        boolean hasBadge = (roomListItem.owner == null || roomListItem.owner.badge == null) ? false : true;
        holder.badgeFrame.setVisibility(hasBadge ? View.VISIBLE : View.GONE);
        holder.avatarImage.setVisibility(hasBadge ? View.GONE : View.VISIBLE);
        if (hasBadge) {
            holder.badgeView.show(roomListItem.owner.badge);
        } else {
            holder.badgeView.clear();
            Glide.with(holder.avatarImage).load(roomListItem.owner != null ? roomListItem.owner.avatarUrl : null).placeholder(DrawableIds.sample_profile_img)
                    .error(DrawableIds.sample_profile_img).into(holder.avatarImage);
        }
        holder.ownerName.setText(roomListItem.owner != null ? roomListItem.owner.name : "");
        holder.onlineCount.setText(String.valueOf(roomListItem.onlineCount));
        // When the room is in PK, both animations are off and only the PK badge shows; otherwise
        // LIVE shows the live animation and any other type shows the non-live one.
        boolean showLive = "LIVE".equals(roomListItem.type) && !roomListItem.inPk;
        boolean isLive = "LIVE".equals(roomListItem.type);
        if (!isLive && !roomListItem.inPk) {
            showNonLive = true;
        }
        setAnimation(holder.liveAnimation, showLive);
        setAnimation(holder.nonLiveAnimation, showNonLive);
        holder.pkBadge.setVisibility(roomListItem.inPk ? View.VISIBLE : View.GONE);
        holder.lockIcon.setVisibility(roomListItem.isLocked ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(new ClickDispatcher(this, roomListItem, (byte) 16));
        holder.itemView.setOnLongClickListener(new ViewLongClickListener(this, roomListItem, (byte) 2));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new RoomCardViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(ResourceIds.item_room_card, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i, List list) {
        RoomCardViewHolder holder = (RoomCardViewHolder) viewHolder;
        // A "count" payload only refreshes the online counter
        if (list.contains("count")) {
            holder.onlineCount.setText(String.valueOf(((RoomModels.RoomListItem) this.rooms.get(i)).onlineCount));
        } else {
            // With no "count" payload, the base class runs the full two-argument bind.
            super.onBindViewHolder(holder, i, list);
        }
    }
}
