/*
 * A row of recent recharges; its date, user id, diamonds, amount and status views are cached once.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** A recent recharge row (mode 1), its views cached once. */
public final class RechargeHistoryViewHolder extends RecyclerView.ViewHolder {
    public TextView dateText;
    public TextView userIdText;
    public TextView diamondsText;
    public TextView amountText;
    public TextView statusText;

    /**
     * The fields are not looked up here and stay null until assigned.
     */
    public RechargeHistoryViewHolder(View view) {
        super(view);
    }
}
