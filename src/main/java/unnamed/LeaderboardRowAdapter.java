/*
 * Shows leaderboard entries in a RecyclerView. onCreateViewHolder inflates the item_top_gifter row
 * into a Row holding three text views, and onBindViewHolder fills them from the entry at that
 * position. The adapter keeps the list it was given, so whoever changes that list must call the
 * adapter's notify methods.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calbetro.probasilive.R;
import com.calbetro.probasilive.network.model.LeaderboardModels;

import java.util.List;

/** Leaderboard rows: rank, name and the ranked value. */
public final class LeaderboardRowAdapter extends RecyclerView.Adapter<LeaderboardRowAdapter.Row> {
    public final List<LeaderboardModels.Entry> entries;

    public LeaderboardRowAdapter(List<LeaderboardModels.Entry> entries) {
        this.entries = entries;
    }

    public static final class Row extends RecyclerView.ViewHolder {
        final TextView rank, name, value;

        Row(View v) {
            super(v);
            rank = v.findViewById(R.id.rankTV);
            name = v.findViewById(R.id.nameId);
            value = v.findViewById(R.id.contributionValueId);
        }
    }

    @Override
    public Row onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Row(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_top_gifter, parent, false));
    }

    @Override
    public void onBindViewHolder(Row row, int position) {
        LeaderboardModels.Entry e = entries.get(position);
        // The rank is turned into a string first, because an int passed to setText is taken as a
        // string resource id.
        row.rank.setText(String.valueOf(e.rank));
        row.name.setText(e.name);
        row.value.setText(e.value);
    }

    @Override
    public int getItemCount() {
        return entries.size();
    }
}
