/*
 * RecyclerView adapter listing withdrawal rate packages: each row shows the diamond count and the
 * amount, both formatted by PriceFormatter with currencyPrefix placed before the amount, and the
 * row at selectedPosition is drawn as selected.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.calbetro.probasilive.network.model.WithdrawModels;

import java.util.ArrayList;

public final class WithdrawRateAdapter extends RecyclerView.Adapter {
    /**
     * Holds WithdrawModels.RateItem objects; onBindViewHolder casts each one, so any other type
     * fails there.
     */
    public final ArrayList items = new ArrayList();
    public final WithdrawInsetsListener listener;
    public String currencyPrefix = "";
    /**
     * -1 matches no adapter position, so no row is selected until this value changes.
     */
    public int selectedPosition = -1;

    public WithdrawRateAdapter(WithdrawInsetsListener withdrawInsetsListener) {
        this.listener = withdrawInsetsListener;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        WithdrawViewHolder withdrawViewHolder = (WithdrawViewHolder) viewHolder;
        WithdrawModels.RateItem rateItem = (WithdrawModels.RateItem) this.items.get(i);
        withdrawViewHolder.diamondsText.setText(PriceFormatter.format(rateItem.diamonds));
        withdrawViewHolder.amountText.setText(new StringBuilder(this.currencyPrefix).append(PriceFormatter.format(rateItem.amount)).toString());
        withdrawViewHolder.itemView.setSelected(i == this.selectedPosition);
        // A fresh ClickDispatcher is set on each bind, replacing the listener left from the row's
        // previous item.
        withdrawViewHolder.itemView.setOnClickListener(new ClickDispatcher(this, withdrawViewHolder, (byte) 27));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new WithdrawViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(LayoutResources.item_withdraw_package, viewGroup, false));
    }
}
