/*
 * A RecyclerView adapter that shows one row per entry in policies, each with a target, a
 * commission percent and a reward. Rows whose target is at or below currentDiamonds are
 * highlighted with the brand color and a tinted background.
 */
package unnamed;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calbetro.probasilive.activity.work_center.Platform_policy_Activity;
import com.calbetro.probasilive.network.model.PolicyStatusResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class PlatformPolicyAdapter extends RecyclerView.Adapter {
    public List itemList;
    public List<PolicyStatusResponse.PlatformPolicy> policies;
    public final Platform_policy_Activity activity;
    /**
     * Compared with each row's target; at its starting value of 0, only rows with a target of 0 or
     * less are highlighted.
     */
    public double currentDiamonds;

    public PlatformPolicyAdapter(Platform_policy_Activity activity) {
        this.policies = new ArrayList<>();
        this.currentDiamonds = 0.0;
        new ArrayList<>();
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return this.policies.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PlatformPolicyViewHolder viewHolder = (PlatformPolicyViewHolder) holder;
        PolicyStatusResponse.PlatformPolicy policy = this.policies.get(position);
        TextView targetTv = viewHolder.targetTv;
        TextView rewardTv = viewHolder.rewardTv;
        double targetDiamonds = policy.getTargetDiamonds();
        // Targets are abbreviated with no decimals: 1,200,000 shows as 1M and 12,400 as 12K, while
        // anything under 1,000 is truncated to an int, so 999.9 shows as 999.
        String string = targetDiamonds >= 1_000_000 ?
                String.format(Locale.getDefault(), "%.0fM", targetDiamonds / 1_000_000) :
                targetDiamonds >= 1_000 ? String.format(Locale.getDefault(), "%.0fK", targetDiamonds / 1_000) : String.valueOf((int) targetDiamonds);
        targetTv.setText(string);
        viewHolder.percentTv.setText(String.format(Locale.getDefault(), "%.0f%%", policy.getCommissionPercent()));
        rewardTv.setText(PriceFormatter.format(policy.getRewardDiamonds()));
        int size = this.policies.size() - 1;
        View bottomDivider = viewHolder.bottomDivider;
        // The divider is hidden only under the last row; both branches set visibility because
        // holders are recycled between positions.
        if (position == size) {
            bottomDivider.setVisibility(View.GONE);
        } else {
            bottomDivider.setVisibility(View.VISIBLE);
        }
        // Both outcomes set the text colors and background explicitly, since a recycled holder
        // would otherwise keep the look of the row it showed last.
        if (this.currentDiamonds >= policy.getTargetDiamonds()) {
            targetTv.setTextColor(this.activity.getColor(ColorIds.colorBrand));
            rewardTv.setTextColor(this.activity.getColor(ColorIds.colorBrand));
            viewHolder.itemView.setBackgroundColor(Color.parseColor("#1A00AA71"));
            return;
        }
        targetTv.setTextColor(this.activity.getColor(ColorIds.btn_des_color));
        rewardTv.setTextColor(this.activity.getColor(ColorIds.btn_des_color));
        viewHolder.itemView.setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with attachToRoot false because RecyclerView attaches the item itself; the four
        // child views are looked up once here and kept in the holder for binding.
        View inflate = LayoutInflater.from(this.activity).inflate(ResourceIds.item_platform_policy, viewGroup, false);
        PlatformPolicyViewHolder viewHolder = new PlatformPolicyViewHolder(inflate);
        viewHolder.targetTv = inflate.findViewById(ViewIds.targetTv);
        viewHolder.percentTv = inflate.findViewById(ViewIds.percentTv);
        viewHolder.rewardTv = inflate.findViewById(ViewIds.rewardTv);
        viewHolder.bottomDivider = inflate.findViewById(ViewIds.bottomDivider);
        return viewHolder;
    }
}
