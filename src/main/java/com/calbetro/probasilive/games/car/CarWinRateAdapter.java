/*
 * Shows rows of car win-rate data, each with a car image, name, percentage text and multiplier
 * text. onBindViewHolder copies an item's four fields straight into the views that ViewHolder
 * cached, with no formatting. Percent and multiplier therefore must already be display-ready
 * strings.
 */
package com.calbetro.probasilive.games.car;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import unnamed.ResourceIds;
import unnamed.ViewIds;

public class CarWinRateAdapter extends RecyclerView.Adapter<CarWinRateAdapter.ViewHolder> {

    /**
     * The caller's list reference is kept as given. Changes made to that list later appear only
     * after the adapter is notified.
     */
    private List<CarWinRateItem> items;

    public CarWinRateAdapter(List<CarWinRateItem> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(ResourceIds.item_car_win_rate_rank, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CarWinRateItem item = items.get(position);
        // imageResId is used as a drawable id as-is, so every item must carry a valid resource id.
        holder.carImage.setImageResource(item.imageResId);
        holder.carName.setText(item.name);
        holder.carPercent.setText(item.percent);
        holder.carMultiplier.setText(item.multiplier);
    }

    @Override
    public int getItemCount() {
        // There is no null check here, so the adapter must be built with a non-null list.
        return items.size();
    }

    /**
     * A plain data holder with public mutable fields. The adapter only reads them at bind time.
     */
    public static class CarWinRateItem {
        public String name;
        public int imageResId;
        public String percent;
        public String multiplier;

        public CarWinRateItem(String name, int imageResId, String percent, String multiplier) {
            this.name = name;
            this.imageResId = imageResId;
            this.percent = percent;
            this.multiplier = multiplier;
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView carImage;
        TextView carName, carPercent, carMultiplier;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            carImage = itemView.findViewById(ViewIds.carImage);
            carName = itemView.findViewById(ViewIds.carName);
            carPercent = itemView.findViewById(ViewIds.carPercent);
            carMultiplier = itemView.findViewById(ViewIds.carMultiplier);
        }
    }
}
