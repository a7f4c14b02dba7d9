/*
 * Renders each withdrawal history item as one padded TextView that joins diamonds, currency with
 * amount, status, account and date. The items list is filled from outside: WithdrawHistoryCallback
 * clears it, adds the reply and then notifies.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calbetro.probasilive.network.model.WithdrawModels;

import java.util.ArrayList;

/** Withdraw_Activity's history rows: diamonds, amount, status, account and date. */
public final class WithdrawHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList<WithdrawModels.HistoryItem> items = new ArrayList<>();

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        row.setPadding(24, 16, 24, 16);
        return new RecyclerView.ViewHolder(row) {};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Diamonds pass through PriceFormatter.parse and then format, so the row shows them in
        // that formatter's style rather than as raw text.
        WithdrawModels.HistoryItem it = items.get(position);
        ((TextView) holder.itemView).setText(PriceFormatter.format(PriceFormatter.parse(it.diamonds)) + " · " + it.currency + " " + it.amount
                + " · " + it.status + " · " + it.accountNumber + " · " + it.createdAt);
    }
}
