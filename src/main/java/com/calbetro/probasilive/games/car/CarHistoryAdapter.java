/*
 * Shows game history rows in a RecyclerView from a list of plain HistoryItem records, and reports
 * row taps to an optional listener. Each bind sets a ClickDispatcher2, built from the adapter, the
 * item and kind 11, whose tap arrives at the static dispatchItemClick. Rows alternate white and
 * light-grey backgrounds by position and pick a diamond icon by gender. A second diamond beside
 * the third column appears only for items flagged isMyTab. Data is replaced with updateData or
 * extended in place with addItems.
 */
package com.calbetro.probasilive.games.car;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import unnamed.ClickDispatcher2;
import unnamed.DrawableIds;
import unnamed.ResourceIds;
import unnamed.ViewIds;

public class CarHistoryAdapter extends RecyclerView.Adapter<CarHistoryAdapter.ViewHolder> {
    /**
     * addItems appends to this list in place, so it must be modifiable and non-null.
     */
    private List<HistoryItem> items;
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(HistoryItem item);
    }

    /**
     * Display-ready values for one row. The strings are shown verbatim, and resultImageResId is a
     * drawable resource id set directly on the result image.
     */
    public static class HistoryItem {
        public String time;
        public int resultImageResId;
        public String column3Value;
        public String prizeValue;
        public boolean isMyTab;
        public String gender;
        public int carId;

        /**
         * This shorter form defaults gender to "male", which selects famicons_diamond_icon when
         * the row is bound.
         */
        public HistoryItem(String time, int resultImageResId, String column3Value, String prizeValue, boolean isMyTab,int carId) {
            this(time, resultImageResId, column3Value, prizeValue, isMyTab,carId, "male");
        }

        public HistoryItem(String time, int resultImageResId, String column3Value, String prizeValue, boolean isMyTab,int carId, String gender) {
            this.time = time;
            this.resultImageResId = resultImageResId;
            this.column3Value = column3Value;
            this.prizeValue = prizeValue;
            this.isMyTab = isMyTab;
            this.carId = carId;
            this.gender = gender;
        }
    }

    public CarHistoryAdapter(List<HistoryItem> items, OnItemClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    /** A tap on a row (ClickDispatcher2 kind 11): the listener, when there is one, gets its item. */
    public static void dispatchItemClick(CarHistoryAdapter adapter, HistoryItem item, View v) {
        // With no listener set, taps do nothing instead of failing.
        if (adapter.listener != null) {
            adapter.listener.onItemClick(item);
        }
    }

    public void updateData(List<HistoryItem> newItems) {
        // Replaces the list reference and redraws every row; later addItems calls append to this
        // new list.
        this.items = newItems;
        notifyDataSetChanged();
    }

    public void addItems(List<HistoryItem> newItems) {
        // The start index is read before appending so the insert notification covers only the new
        // rows. For example, 20 rows plus 10 new ones gives positions 20 to 29.
        int startPosition = items.size();
        items.addAll(newItems);
        notifyItemRangeInserted(startPosition, newItems.size());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(ResourceIds.item_car_history, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        HistoryItem item = items.get(position);

        // Set click listener on the item view AND the root layout
        View.OnClickListener clickListener = new ClickDispatcher2(this, item, (byte) 11);

        // The item is captured at bind time, so a recycled row reports the item it currently
        // shows.
        holder.itemView.setOnClickListener(clickListener);

        // ALSO set click listener on the root layout to ensure it's clickable
        if (holder.rootLayout != null) {
            holder.rootLayout.setOnClickListener(clickListener);
        }

        // Set alternating background colors based on position
        int backgroundColor = position % 2 == 0 ? Color.parseColor("#FFFFFF") : Color.parseColor("#EEEEF6");
        // Even positions get #FFFFFF and odd positions get #EEEEF6, so position 3 is grey. The
        // colour is set on every bind because recycled rows keep their old colour.
        holder.rootLayout.setBackgroundColor(backgroundColor);

        holder.tvTime.setText(item.time);
        holder.ivResult.setImageResource(item.resultImageResId);
        holder.tvColumn3Value.setText(item.column3Value);
        holder.tvPrizeValue.setText(item.prizeValue);


        // Determine which diamond icon to use based on gender
        int diamondResource = "female".equalsIgnoreCase(item.gender) ?
                DrawableIds.game_diamond_image : DrawableIds.famicons_diamond_icon;

        // Always set the diamond icon for the Prize section
        if (holder.ivDiamondCoins != null) {
            // The prize diamond follows gender on every row, whatever the tab.
            holder.ivDiamondCoins.setImageResource(diamondResource);
        }

        // Handle the column3 diamond visibility based on the active tab
        if (item.isMyTab) {
            // The icon is set and made visible on each bind because a recycled row may have been
            // hidden by an item from another tab.
            if (holder.ivColumn3Diamond != null) {
                holder.ivColumn3Diamond.setImageResource(diamondResource);
                holder.ivColumn3Diamond.setVisibility(View.VISIBLE);
            }
        } else {
            // Hide the column3 diamond on the other tabs
            if (holder.ivColumn3Diamond != null) {
                holder.ivColumn3Diamond.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // The size is read directly, so the list given to the constructor or to updateData must
        // not be null.
        return items.size();
    }

    /**
     * Row views are looked up once per inflated row; ivColumn3Diamond and ivDiamondCoins are
     * null-checked before use.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout rootLayout;
        public TextView tvTime;
        public ImageView ivResult;
        public ImageView ivColumn3Diamond;
        public TextView tvColumn3Value;
        public TextView tvPrizeValue;
        public ImageView ivDiamondCoins;

        public ViewHolder(View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(ViewIds.rootLayout);
            tvTime = itemView.findViewById(ViewIds.tvTime);
            ivResult = itemView.findViewById(ViewIds.ivResult);
            ivColumn3Diamond = itemView.findViewById(ViewIds.ivColumn3Diamond);
            ivDiamondCoins = itemView.findViewById(ViewIds.ivDiamondCoins);
            tvColumn3Value = itemView.findViewById(ViewIds.tvColumn3Value);
            tvPrizeValue = itemView.findViewById(ViewIds.tvPrizeValue);
        }
    }
}
