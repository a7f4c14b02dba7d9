/*
 * Shows the voice room's playlist from items, which submitItems replaces in full. Each bind sets
 * the title, artist and colour from the row's MusicItem and attaches new tap and long-press
 * listeners that get this adapter and the holder.
 */
package unnamed;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.calbetro.probasilive.activity.Voice_room_Activity;
import com.calbetro.probasilive.model.MusicItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The voice room's playlist: a tap plays the row's track (ClickDispatcher kind 17), a long press
 * offers to remove it (ViewLongClickListener kind 3); the playing track shows in orange.
 */
public final class MusicPlaylistAdapter extends RecyclerView.Adapter<MusicItemViewHolder> {
    public final Voice_room_Activity activity;
    public final PlayerViews playerViews;
    /**
     * The adapter's own copy of the tracks; submitItems fills it, so later changes to a caller's
     * list do not show until the next submit.
     */
    public final ArrayList<MusicItem> items = new ArrayList<>();

    public MusicPlaylistAdapter(Voice_room_Activity activity, PlayerViews playerViews) {
        this.activity = activity;
        this.playerViews = playerViews;
    }

    /**
     * Clears before adding, so a null list leaves the playlist empty, and notifyDataSetChanged
     * then rebinds every row.
     */
    public final void submitItems(List<MusicItem> list) {
        items.clear();
        if (list != null) items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final MusicItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the platform simple_list_item_2 layout, whose two text views
        // MusicItemViewHolder reads as title and artist.
        return new MusicItemViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public final void onBindViewHolder(MusicItemViewHolder holder, int position) {
        MusicItem item = items.get(position);
        holder.titleView.setText(item.getTitle() != null ? item.getTitle() : "Unknown");
        // The playing track is orange #FF9800 and the rest use the app text colour; the colour
        // changes only when a row is rebound.
        holder.titleView.setTextColor(item.isPlaying() ? Color.parseColor("#FF9800") : activity.getColor(AppColors.text_color));
        // A null or empty artist falls back to <unknown>; the title falls back to Unknown only
        // when null.
        holder.artistView.setText(item.getArtist() != null && !item.getArtist().isEmpty() ? item.getArtist() : "<unknown>");
        // Each bind replaces the row's listeners, so a recycled row never keeps the listeners of
        // its earlier binding.
        holder.itemView.setOnClickListener(new ClickDispatcher(this, holder, (byte) 17));
        holder.itemView.setOnLongClickListener(new ViewLongClickListener(this, holder, (byte) 3));
    }
}
