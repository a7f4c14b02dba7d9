/*
 * Binds a list of speed entries to RecyclerView rows that show a two-digit rank, car name, speed
 * value and car image, and highlights rows whose car id is in the active-car list. ViewHolder
 * looks up the row's views once when it is created. onBindViewHolder then sets every visual
 * property on both the highlighted and the plain branch. It has to, because a recycled holder
 * keeps whatever look its previous row gave it.
 */
package com.calbetro.probasilive.games.car;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calbetro.probasilive.games.car.model.CarSpeedRanksResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.DrawableIds;
import unnamed.ResourceIds;
import unnamed.ViewIds;

public class CarSpeedRanksAdapter extends RecyclerView.Adapter<CarSpeedRanksAdapter.ViewHolder> {

    private final List<CarSpeedRanksResponse.SpeedEntry> speedList;
    private final Context context;
    private final List<Integer> activeCars;

    public CarSpeedRanksAdapter(Context context, List<CarSpeedRanksResponse.SpeedEntry> speedList,List<Integer> activeCars) {
        this.context = context;
        this.speedList = speedList;
        // A null active list becomes an empty one, so contains() in onBindViewHolder cannot fail
        // and no row is highlighted.
        this.activeCars = activeCars!=null?activeCars:new ArrayList<>();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(ResourceIds.item_car_speed_rank, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CarSpeedRanksResponse.SpeedEntry item = speedList.get(position);

        // The rank comes from the adapter position, not from the entry: position 0 shows "01" and
        // position 11 shows "12", since %02d pads single digits only.
        holder.tvRank.setText(String.format(Locale.US, "%02d", position + 1));
        holder.tvCarName.setText(item.getCarName());
        holder.tvSpeed.setText(String.valueOf(item.getSpeedValue()));
        // The drawable is found by a name built from the car id, so id 3 looks for
        // "car_game_car_img_3". getIdentifier returns 0 when no drawable has that name.
        int carImageResId =
                context.getResources().getIdentifier("car_game_car_img_" + item.getCarId(), "drawable", context.getPackageName());
        if (carImageResId != 0) {
            holder.ivCar.setImageResource(carImageResId);
        } else {
            holder.ivCar.setImageResource(DrawableIds.car_game_car_img_9);
        }
        // The divider is null-checked because the layout may not contain one. It is hidden only on
        // the last row, so in a five-item list position 4 has no line beneath it.
        if (holder.dividerLine != null) {
            holder.dividerLine.setVisibility(
                    position == getItemCount() - 1 ? View.GONE : View.VISIBLE
            );
        }
        if (activeCars.contains(item.getCarId())){
            int backgroundResId;

            // The checks run in this order, so a one-item list takes the top shape at position 0
            // and never reaches the bottom shape.
            if (position == 0) {
                backgroundResId = DrawableIds.bg_speed_rank_row_top;
            } else if (position == getItemCount() - 1) {
                backgroundResId = DrawableIds.bg_speed_rank_row_bottom;
            } else {
                backgroundResId = DrawableIds.bg_speed_rank_row_middle;
            }
            holder.rowLayout.setBackgroundResource(backgroundResId);
            // The tint is applied over the chosen shape, so the row colour comes from here rather
            // than from the drawable itself.
            holder.rowLayout.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FFE48D")));
            holder.rowLayout.setAlpha(1f);
            int selectedColor = Color.parseColor("#1C5602");
            holder.tvRank.setTextColor(selectedColor);
            holder.tvCarName.setTextColor(selectedColor);
            holder.tvSpeed.setTextColor(selectedColor);
            holder.ivSpeedIcon.clearColorFilter();
            holder.ivSpeedIcon.setImageResource(DrawableIds.car_game_ic_speedometer_selected);
        }else{
            holder.rowLayout.setBackground(null); // 🔥 remove selected drawable
            // Plain rows are drawn at 60% opacity with muted text. Alpha and icon are set here
            // explicitly so that a holder recycled from a highlighted row loses its full opacity
            // and selected icon.
            holder.rowLayout.setAlpha(0.6f);
            int normalColor = Color.parseColor("#638B52");
            holder.tvRank.setTextColor(normalColor);
            holder.tvCarName.setTextColor(normalColor);
            holder.tvSpeed.setTextColor(normalColor);
            holder.ivSpeedIcon.clearColorFilter();
            holder.ivSpeedIcon.setImageResource(DrawableIds.car_game_ic_speedometer_deselected);
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so no bind happens and speedList.get is never reached.
        return speedList != null ? speedList.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvRank, tvCarName, tvSpeed;
        ImageView ivCar, ivSpeedIcon;
        LinearLayout rowLayout;
        View dividerLine;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            rowLayout = itemView.findViewById(ViewIds.rowLayout);
            tvRank = itemView.findViewById(ViewIds.tvRank);
            ivCar = itemView.findViewById(ViewIds.ivCar);
            tvCarName = itemView.findViewById(ViewIds.tvCarName);
            tvSpeed = itemView.findViewById(ViewIds.tvSpeed);
            ivSpeedIcon = itemView.findViewById(ViewIds.ivSpeedIcon);
            dividerLine = itemView.findViewById(ViewIds.dividerLine);
        }
    }
}
