/*
 * Shows up to the first ten entries of a leader list in a RecyclerView, using whichever row layout
 * the caller passes. Rank numbers come from list position, so the list must arrive already
 * ordered. The top row gets the crown, a missing name falls back to the id, the win amount is
 * parsed and shortened through WheelGameSheet, and the avatar is loaded with Glide.
 */
package com.calbetro.probasilive.games;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import unnamed.PreviewUrlResolver;
import unnamed.DrawableIds;
import unnamed.ViewIds;

/**
 * The leaderboard list rendered with the given item layout
 * (avatar / name / gems / rank badge) from the ranked
 * {@link GameModels.LeaderItem} list.
 */
class GreedyLeaderboardAdapter
        extends RecyclerView.Adapter<GreedyLeaderboardAdapter.Holder> {

    public static class Holder extends RecyclerView.ViewHolder {
        final TextView rank;
        final TextView name;
        final TextView gems;
        final ImageView avatar;
        final ImageView crown;

        public Holder(View v) {
            super(v);
            rank = v.findViewById(ViewIds.userPositionTVId);
            name = v.findViewById(ViewIds.userNameId);
            gems = v.findViewById(ViewIds.userGemsId);
            avatar = v.findViewById(ViewIds.userImageId);
            crown = v.findViewById(ViewIds.mukutImgId);
        }
    }

    /**
     * Kept by reference, not copied, so later changes to the caller's list appear only after a
     * notify call on this adapter.
     */
    private final List<GameModels.LeaderItem> items;
    /**
     * Inflated for every row; it must contain each view id the holder looks up, or binding hits a
     * null view.
     */
    private final int itemLayout;

    public GreedyLeaderboardAdapter(List<GameModels.LeaderItem> items,
                                    int itemLayout) {
        this.items = items;
        this.itemLayout = itemLayout;
    }

    @Override
    public int getItemCount() {
        // the board shows at most the top 10
        return Math.min(items.size(), 10);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent,
                                     int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(itemLayout, parent, false);
        return new Holder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        GameModels.LeaderItem item = items.get(position);
        // Set on every bind, both ways, because a recycled holder keeps the visibility of the row
        // it showed before.
        holder.crown.setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE);
        // Position 0 shows as rank 1, position 9 as rank 10.
        holder.rank.setText(String.valueOf(position + 1));
        holder.name.setText(item.name != null && !item.name.isEmpty()
                ? item.name : item.id);
        // The raw won value goes through parse first, then short_ for the compact label.
        holder.gems.setText(WheelGameSheet.short_(
                WheelGameSheet.parse(item.won)));
        // Glide ties the load to the row view and replaces any earlier load into this avatar, so a
        // recycled row does not keep a stale picture; the sample image covers both loading and
        // failure.
        Glide.with(holder.itemView).load(PreviewUrlResolver.resolve(item.avatarUrl))
                .placeholder(DrawableIds.sample_profile_img)
                .error(DrawableIds.sample_profile_img)
                .into(holder.avatar);
    }
}
