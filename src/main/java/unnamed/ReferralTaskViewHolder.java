package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** A referral task row (mode 5), its views cached once. */
public final class ReferralTaskViewHolder extends RecyclerView.ViewHolder {
    public TextView taskNameText;
    public TextView rewardCoinsText;

    public ReferralTaskViewHolder(View view) {
        super(view);
    }
}
