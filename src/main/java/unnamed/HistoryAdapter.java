/*
 * Shows History_Activity's items as one plain text row per day. Rows are built in code rather than
 * inflated, and the activity's list is read on every count and every bind.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calbetro.probasilive.activity.History_Activity;
import com.calbetro.probasilive.network.model.HistoryModels;

/** History_Activity's rows: one day of lives each, its date and its total time. */
public final class HistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final History_Activity activity;

    public HistoryAdapter(History_Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return activity.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        // 12dp of padding on each side, converted to pixels with the screen density, e.g. 36 px at
        // density 3.
        int pad = Math.round(12 * parent.getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad, pad, pad);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(row) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The list is untyped, so each item is cast to DayItem. The row reads the date, three
        // spaces, then the formatted duration.
        HistoryModels.DayItem day = (HistoryModels.DayItem) activity.items.get(position);
        ((TextView) holder.itemView).setText(day.date + "   " + History_Activity.formatDuration(day.seconds));
    }
}
