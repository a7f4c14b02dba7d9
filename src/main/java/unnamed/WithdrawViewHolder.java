package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** A withdraw rate row: diamonds and the amount they pay. */
public final class WithdrawViewHolder extends RecyclerView.ViewHolder {
    public final TextView diamondsText, amountText;

    public WithdrawViewHolder(View view) {
        super(view);
        diamondsText = view.findViewById(ViewIds.itemDiamondsTv);
        amountText = view.findViewById(ViewIds.itemAmountTv);
    }
}
