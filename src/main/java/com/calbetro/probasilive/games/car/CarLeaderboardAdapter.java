/*
 * Renders leaderboard rankings as RecyclerView rows from an adapter-owned copy of the ranking
 * list. Each bind fills name, earned credits, a gender-based diamond, profile picture, country
 * flag, level icon and an SVGA frame. It then shows a medal image for the first three positions or
 * a two-digit number for the rest. The isScrolling flag, changed through setScrolling, is handed
 * to bindSVGAFrame at each bind. startSVGAAnimation rebinds one frame with that flag off. The list
 * is replaced by updateData, extended by appendData and emptied by clearData.
 */
package com.calbetro.probasilive.games.car;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calbetro.probasilive.games.car.custom.Country;
import com.calbetro.probasilive.games.car.custom.GlobalDiamondsFormatter;
import com.calbetro.probasilive.games.car.model.CarGameRankingResponse;
import com.bumptech.glide.Glide;
import com.opensource.svgaplayer.SVGAImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import unnamed.DrawableIds;
import unnamed.PreviewUrlResolver;
import unnamed.ResourceIds;
import unnamed.SvgaLoader;
import unnamed.ViewIds;

public class CarLeaderboardAdapter extends RecyclerView.Adapter<CarLeaderboardAdapter.ViewHolder> {

    /**
     * Starts empty and only ever holds an ArrayList created here or in updateData, never the
     * caller's own list, so appendData and clearData can change it in place.
     */
    private List<CarGameRankingResponse.RankingItem> items = new ArrayList<>();
    private final Context context;
    /**
     * Changed only through setScrolling; read at each bind to decide how SVGA frames are started.
     */
    private boolean isScrolling = false;

    public CarLeaderboardAdapter(Context context) {
        this.context = context;
    }

    /**
     * Row views are looked up once per inflated row; winningSecond and ivDiamondCoins are
     * null-checked before use.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView profileImage;
        public ImageView flagImage;
        public ImageView levelIcon;
        public TextView name;
        public TextView wonPrice;
        public TextView winningSecond;
        public ImageView ivDiamondCoins;
        public SVGAImageView svgaFrame;
        public ImageView rankIcon;
        public TextView rankTV;

        public ViewHolder(View itemView) {
            super(itemView);
            profileImage = itemView.findViewById(ViewIds.iv_profile);
            flagImage = itemView.findViewById(ViewIds.flagImageView);
            levelIcon = itemView.findViewById(ViewIds.levelIconId);
            name = itemView.findViewById(ViewIds.userProfileNameTV);
            wonPrice = itemView.findViewById(ViewIds.wonPriceTVI);
            ivDiamondCoins = itemView.findViewById(ViewIds.ivDiamondCoins);
            svgaFrame = itemView.findViewById(ViewIds.iv_frame);
            winningSecond = itemView.findViewById(ViewIds.winningSecond);
            rankIcon = itemView.findViewById(ViewIds.rankIcon);
            rankTV = itemView.findViewById(ViewIds.rankTV);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(ResourceIds.item_car_rank, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CarGameRankingResponse.RankingItem item = items.get(position);

        // Bind data
        holder.name.setText(item.getName() != null ? item.getName() : "Unknown");
        // Total earnings go through the same credits formatter used by the details adapter.
        holder.wonPrice.setText(GlobalDiamondsFormatter.formatCredits(item.getTotalEarned()));

        // Set diamond icon based on gender
        if (holder.ivDiamondCoins != null) {
            // Female, compared case-insensitively, selects game_diamond_image; any other value,
            // including null, selects famicons_diamond_icon.
            if ("female".equalsIgnoreCase(item.getGender())) {
                holder.ivDiamondCoins.setImageResource(DrawableIds.game_diamond_image);
            } else {
                holder.ivDiamondCoins.setImageResource(DrawableIds.famicons_diamond_icon);
            }
        }

        // Load profile image with Glide
        String profilePicture = item.getProfilePicture();
        if (profilePicture != null && !profilePicture.isEmpty()) {
            // Every non-empty picture goes through PreviewUrlResolver.resolve here, including
            // values that already start with http, unlike CarDetailsAdapter.
            String profileUrl = PreviewUrlResolver.resolve(profilePicture);
            // override(120, 120) asks Glide for a fixed 120x120 image whatever the view's size.
            Glide.with(context)
                    .load(profileUrl)
                    .override(120, 120)
                    .placeholder(DrawableIds.sample_profile_img)
                    .into(holder.profileImage);
        } else {
            // Set placeholder if no profile picture
            holder.profileImage.setImageResource(DrawableIds.sample_profile_img);
        }

        // Set country flag based on country name
        if (item.getCountryName() != null && !item.getCountryName().isEmpty()) {
            // A result of 0 means no flag resource matched the name, so the flag is hidden instead
            // of keeping a recycled row's old flag.
            int flagRes = Country.getFlagFromName(context, item.getCountryName());
            if (flagRes != 0) {
                holder.flagImage.setImageResource(flagRes);
                holder.flagImage.setVisibility(View.VISIBLE);
            } else {
                // Hide the flag if none is found
                holder.flagImage.setVisibility(View.GONE);
            }
        } else {
            holder.flagImage.setVisibility(View.GONE);
        }

        // Load level icon with Glide
        // Default to game_test_entry_bar_icon if no level icon
        if (item.getLevelIcon() != null && !item.getLevelIcon().isEmpty()) {
            // Level icons are resolved the same way as profile pictures and requested at a fixed
            // 100x75.
            String levelIconUrl = PreviewUrlResolver.resolve(item.getLevelIcon());
            Glide.with(context)
                    .load(levelIconUrl)
                    .override(100, 75)
                    .placeholder(DrawableIds.game_test_entry_bar_icon)
                    .into(holder.levelIcon);
            holder.levelIcon.setVisibility(View.VISIBLE);
        } else {
            // Set default icon
            holder.levelIcon.setImageResource(DrawableIds.game_test_entry_bar_icon);
            // The level icon is visible in both branches; only its source changes.
            holder.levelIcon.setVisibility(View.VISIBLE);
        }
        // Uses the adapter-wide scrolling flag as it stands at bind time.
        bindSVGAFrame(holder, item, isScrolling);

        // Set rank icons based on position
        if (position == 0) {
            // Positions 0 to 2 show medal images and hide the number, so the displayed rank
            // follows list position rather than any rank field in the item.
            holder.rankIcon.setVisibility(View.VISIBLE);
            holder.rankIcon.setImageResource(DrawableIds.car_game_rank_item_1);
            holder.rankTV.setVisibility(View.GONE);
        } else if (position == 1) {
            holder.rankIcon.setVisibility(View.VISIBLE);
            holder.rankIcon.setImageResource(DrawableIds.car_game_rank_item_2);
            holder.rankTV.setVisibility(View.GONE);
        } else if (position == 2) {
            holder.rankIcon.setVisibility(View.VISIBLE);
            holder.rankIcon.setImageResource(DrawableIds.car_game_rank_item_3);
            holder.rankTV.setVisibility(View.GONE);
        } else {
            holder.rankIcon.setVisibility(View.GONE);
            // The number is position + 1, padded to two digits. Position 3 shows "04" and position
            // 11 shows "12"; positions from 99 on show three digits.
            holder.rankTV.setVisibility(View.VISIBLE);
            // Adjust rank number (position 3 = rank 4, position 4 = rank 5, etc.)
            holder.rankTV.setText(String.format("%02d", position + 1));
        }

        // Hide winningSecond TextView
        if (holder.winningSecond != null) {
            // winningSecond is always hidden in this list, and null-checked because the layout may
            // not contain it.
            holder.winningSecond.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void startSVGAAnimation(ViewHolder holder, int position) {
        // Out-of-range positions are ignored, so a holder whose position is stale after a data
        // change does not throw.
        if (position >= 0 && position < items.size()) {
            CarGameRankingResponse.RankingItem item = items.get(position);
            // Passing false takes the non-scrolling path. A frame already showing the same URL
            // starts playing; otherwise it is loaded with animation allowed.
            bindSVGAFrame(holder, item, false);
        }
    }

    public void updateData(List<CarGameRankingResponse.RankingItem> newItems) {
        if (newItems != null) {
            // A copy is stored so later changes to the caller's list cannot alter rows without a
            // notification.
            this.items = new ArrayList<>(newItems);
        } else {
            // Null clears the current list instead of storing null, so getItemCount keeps working.
            this.items.clear();
        }
        notifyDataSetChanged();
    }

    public void appendData(List<CarGameRankingResponse.RankingItem> newItems) {
        // Null or empty input returns before any notification is sent.
        if (newItems == null || newItems.isEmpty()) {
            return;
        }
        // The start index is read before appending, so 30 existing rows plus 10 new ones notifies
        // positions 30 to 39.
        int startPosition = items.size();
        items.addAll(newItems);
        notifyItemRangeInserted(startPosition, newItems.size());
    }

    public void clearData() {
        this.items.clear();
        notifyDataSetChanged();
    }

    /**
     * Reuses the view's current video only when the view's tag equals the resolved URL and a
     * drawable is present. While fast scrolling, that video is stopped on frame 0; otherwise it is
     * started. Any other case asks SvgaLoader to load the URL into the view, passing the
     * fast-scroll flag along.
     */
    private void bindSVGAFrame(ViewHolder holder, CarGameRankingResponse.RankingItem item, boolean isFastScroll) {
        if (item.getFrameUrl() != null && !item.getFrameUrl().isEmpty()) {
            String frameUrl = PreviewUrlResolver.resolve(item.getFrameUrl());
            holder.svgaFrame.setVisibility(View.VISIBLE);

            // The cast assumes any tag on this view is a String or null.
            String currentTag = (String) holder.svgaFrame.getTag();
            boolean isSameUrl = frameUrl.equals(currentTag);
            boolean hasCachedDrawable = holder.svgaFrame.getDrawable() != null;

            if (isSameUrl && hasCachedDrawable) {
                if (isFastScroll) {
                    holder.svgaFrame.stopAnimation();
                    holder.svgaFrame.stepToFrame(0, true);
                } else {
                    holder.svgaFrame.startAnimation();
                }
            } else {
                SvgaLoader.getInstance(context).load(
                        frameUrl,
                        holder.svgaFrame,
                        null,
                        false,
                        isFastScroll,
                        null
                );
            }
        } else {
            // With no frame URL, the animation is stopped and the video and tag are cleared, so a
            // recycled row cannot match another player's frame in the tag check above.
            holder.svgaFrame.stopAnimation();
            holder.svgaFrame.setVideoItem(null);
            holder.svgaFrame.setTag(null);
            holder.svgaFrame.setVisibility(View.GONE);
        }
    }

    public void setScrolling(boolean scrolling) {
        this.isScrolling = scrolling;
    }

    public boolean isScrolling() {
        return isScrolling;
    }
}
