/*
 * Binds a list of players from a car-details response into RecyclerView rows, one inflated row per
 * player. Each bind fills rank and name, a flag emoji looked up from the country name, a profile
 * picture and an optional level icon loaded through Glide, and spend and prize amounts formatted
 * as credits. Both diamond icons follow the player's gender. The prize text colour and prize icon
 * opacity depend on whether the prize is above zero. The list is kept by reference, so changes the
 * caller makes show only after the adapter is notified.
 */
package com.calbetro.probasilive.games.car;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calbetro.probasilive.games.car.custom.GlobalDiamondsFormatter;
import com.calbetro.probasilive.games.car.model.CarDetailsResponse;
import com.bumptech.glide.Glide;

import java.util.List;

import unnamed.DrawableIds;
import unnamed.PreviewUrlResolver;
import unnamed.ResourceIds;
import unnamed.ViewIds;

public class CarDetailsAdapter extends RecyclerView.Adapter<CarDetailsAdapter.ViewHolder> {

    /**
     * Player list shown as given; it may be null, in which case getItemCount reports zero rows.
     */
    private List<CarDetailsResponse.Player> players;
    /**
     * Used both to inflate rows and to start every Glide request in onBindViewHolder.
     */
    private Context context;

    public CarDetailsAdapter(Context context, List<CarDetailsResponse.Player> players) {
        this.context = context;
        this.players = players;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent only supplies
        // layout params.
        View view = LayoutInflater.from(context).inflate(ResourceIds.item_car_detail_player, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The position comes from RecyclerView and lies in 0..getItemCount()-1, so players is
        // non-null whenever this runs.
        CarDetailsResponse.Player player = players.get(position);

        holder.tvRank.setText(String.valueOf(player.getRank()));
        holder.tvName.setText(player.getName());

        // Set country emoji based on name
        if (player.getCountryName() != null && !player.getCountryName().isEmpty()) {
            // Names are matched against a short fixed table in getCountryEmoji; any other name
            // falls back to the globe.
            String emoji = getCountryEmoji(player.getCountryName());
            holder.tvCountry.setText(emoji);
        } else {
            // A missing or blank country gets the same globe used for unrecognised names.
            holder.tvCountry.setText("🌍");
        }

        // Load profile image
        String profilePicture = player.getProfilePicture();
        if (profilePicture != null && !profilePicture.isEmpty()) {
            // Use PreviewUrlResolver for relative paths
            String imageUrl = profilePicture.startsWith("http://") || profilePicture.startsWith("https://") 
                ? profilePicture 
                : PreviewUrlResolver.resolve(profilePicture);
            
            Glide.with(context)
                    .load(imageUrl)
                    .placeholder(DrawableIds.sample_profile_img)
                    .error(DrawableIds.sample_profile_img)
                    .into(holder.ivProfile);
        } else {
            // The empty case still goes through Glide, which replaces any request still attached
            // to this recycled view from an earlier row.
            Glide.with(context)
                    .load("")
                    .placeholder(DrawableIds.sample_profile_img)
                    .error(DrawableIds.sample_profile_img)
                    .into(holder.ivProfile);
        }

        // Load level icon
        if (player.getLevelIcon() != null && !player.getLevelIcon().isEmpty()) {
            // Visibility is set in both branches because rows are recycled, and a row hidden for
            // one player must be shown again for the next.
            holder.ivLevel.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .load(player.getLevelIcon())
                    .into(holder.ivLevel);
        } else {
            holder.ivLevel.setVisibility(View.GONE);
        }

        // Set user spend and prize amounts
        holder.tvSpendAmount.setText(GlobalDiamondsFormatter.formatCredits(player.getUserSpend()));
        holder.tvPrizeAmount.setText(GlobalDiamondsFormatter.formatCredits(player.getUserPrize()));

// Set the prize diamond icon based on gender
        if ("female".equalsIgnoreCase(player.getGender())) {
            // Female players, compared case-insensitively, get game_diamond_image on both icons;
            // any other gender, including null, gets famicons_diamond_icon.
            holder.ivPrizeDiamond.setImageResource(DrawableIds.game_diamond_image);
            // The spend icon is null-checked because findViewById returns null when the row layout
            // has no view with that id.
            if (holder.ivspendDiamond != null) {
                holder.ivspendDiamond.setImageResource(DrawableIds.game_diamond_image);
            }
        } else {
            holder.ivPrizeDiamond.setImageResource(DrawableIds.famicons_diamond_icon);
            if (holder.ivspendDiamond != null) {
                holder.ivspendDiamond.setImageResource(DrawableIds.famicons_diamond_icon);
            }
        }

        // Apply color logic
        if (player.getUserPrize() > 0) {
            // Pink for the label if prize > 0
            holder.tvPrizeAmount.setTextColor(Color.parseColor("#FF69B4"));
            // Full opacity for the diamond icon
            holder.ivPrizeDiamond.setAlpha(1.0f);
        } else {
            // Grey for the label if there is no prize
            holder.tvPrizeAmount.setTextColor(Color.parseColor("#888888"));
            // Lower opacity for the diamond icon
            holder.ivPrizeDiamond.setAlpha(0.5f);
        }
    }

    /**
     * Get emoji flag based on country name
     */
    private String getCountryEmoji(String countryName) {
        // Callers already filter out null and empty names; this check keeps the method usable on
        // its own.
        if (countryName == null) return "🌍";

        // Lowercasing before the switch makes "India" and "INDIA" both match. Multi-word names
        // must still match exactly, including the single space in "sri lanka".
        String country = countryName.toLowerCase();
        switch (country) {
            case "india":
                return "🇮🇳";
            case "pakistan":
                return "🇵🇰";
            case "bangladesh":
                return "🇧🇩";
            case "nepal":
                return "🇳🇵";
            case "sri lanka":
                return "🇱🇰";
            case "usa":
                return "🇺🇸";
            case "uk":
                return "🇬🇧";
            default:
                return "🌍";
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than failing.
        return players != null ? players.size() : 0;
    }

    /**
     * Holds the row's views, looked up once when the row is created, so binds do not repeat
     * findViewById.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvRank;
        TextView tvName;
        TextView tvCountry;
        TextView tvSpendAmount;
        TextView tvPrizeAmount;
        ImageView ivProfile;
        ImageView ivLevel;
        ImageView ivPrizeDiamond;
        ImageView ivspendDiamond;

        public ViewHolder(View itemView) {
            super(itemView);
            tvRank = itemView.findViewById(ViewIds.tvRank);
            tvName = itemView.findViewById(ViewIds.tvName);
            tvCountry = itemView.findViewById(ViewIds.tvCountry);
            tvSpendAmount = itemView.findViewById(ViewIds.tvSpendAmount);
            tvPrizeAmount = itemView.findViewById(ViewIds.tvPrizeAmount);
            ivProfile = itemView.findViewById(ViewIds.ivProfile);
            ivLevel = itemView.findViewById(ViewIds.ivLevel);
            ivPrizeDiamond = itemView.findViewById(ViewIds.ivPrizeDiamond);
            ivspendDiamond = itemView.findViewById(ViewIds.ivspendDiamond);
        }
    }
}
