/*
 * Shows recharge history items as plain TextViews built in code, with no layout inflation. The
 * public items list is filled from outside, and the filler must notify after adding. Each row
 * joins the formatted diamond count, the price, the seller name and the time with middle dots.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calbetro.probasilive.activity.diamond_seller.Diamond_Package_Activity;
import com.calbetro.probasilive.network.TopUpApi;

import java.util.ArrayList;

/** Diamond_History_Activity's rows: one recharge a line, with its seller, diamonds, price and time. */
public final class DiamondHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList<TopUpApi.Item> items = new ArrayList<>();

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        // Padding is in raw pixels: 24 left and right, 16 top and bottom.
        row.setPadding(24, 16, 24, 16);
        // An empty anonymous subclass, because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(row) {};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TopUpApi.Item it = items.get(position);
        ((TextView) holder.itemView).setText(PriceFormatter.format(it.diamonds) + " · "
                + Diamond_Package_Activity.formatPrice(it.currency, it.amount) + " · " + it.sellerName + " · " + it.at);
    }
}
