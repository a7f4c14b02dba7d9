package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** A policy tier row of PlatformPolicyAdapter; the adapter fills the views after inflating. */
public final class PlatformPolicyViewHolder extends RecyclerView.ViewHolder {
    public TextView targetTv, percentTv, rewardTv;
    public View bottomDivider;

    public PlatformPolicyViewHolder(View itemView) {
        super(itemView);
    }
}
