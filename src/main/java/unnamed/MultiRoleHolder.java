/*
 * Retrofit callback that feeds a policy-status response into the Platform_policy_Activity passed
 * as payload. On failure it shows a short toast. On a successful response whose body reports
 * success and has progress data, it sets the purchased and points text and finds the first policy
 * whose target is above the purchased total. From that policy it sets the progress bar and
 * milestone text, then pushes the policies, the purchased total and the claimed milestones into
 * the activity's adapter. Both switches on kind have only a default branch, so every kind takes
 * this path.
 */
package unnamed;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import android.widget.Toast;

import com.calbetro.probasilive.activity.work_center.Platform_policy_Activity;
import com.calbetro.probasilive.network.model.PolicyStatusResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Holder whose behaviour depends on {@code kind}; each kind keeps a different payload. The library
 * kinds are LibraryMultiRoleHolder's.
 */
public class MultiRoleHolder implements Callback {

    // Common field
    public final byte kind;
    /**
     * Both callbacks cast payload to Platform_policy_Activity, so any other object causes a
     * ClassCastException.
     */
    public final Object payload;

    public MultiRoleHolder(Object payload, byte kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        switch ((int) kind) {
            default:
                Toast.makeText((Platform_policy_Activity) payload, "Failed to load policy data", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        switch ((int) kind) {
            default:
                // An unsuccessful response or an empty body is dropped without a toast or any UI
                // change.
                if (response.isSuccessful() && response.body() != null) {
                    PolicyStatusResponse policyData = (PolicyStatusResponse) response.body();

                    if (policyData.isSuccess()) {
                        Platform_policy_Activity activity = (Platform_policy_Activity) payload;
                        PolicyStatusResponse.PolicyProgress progress = policyData.getProgress();
                        List<PolicyStatusResponse.PlatformPolicy> policies = policyData.getPolicies();

                        // Without progress data nothing is updated, and the adapter keeps its old
                        // policies even when new ones arrived.
                        if (progress != null) {
                            // Update purchased amount
                            activity.totalPurchasedText.setText(
                                    PriceFormatter.format((long) progress.getTotalPurchasedDiamonds()));

                            // Update total points with proper format
                            activity.totalPointsText.setText(String.format(Locale.getDefault(),
                                    "%.2f", progress.getTotalPolicyPoints()));

                            // Find next milestone
                            PolicyStatusResponse.PlatformPolicy nextMilestone = null;
                            if (policies != null) {
                                // Only the first match in list order is taken, so the milestone
                                // chosen depends on how the server orders policies.
                                for (PolicyStatusResponse.PlatformPolicy policy : policies) {
                                    if (progress.getTotalPurchasedDiamonds() < policy.getTargetDiamonds()) {
                                        nextMilestone = policy;
                                        break;
                                    }
                                }
                            }

                            // Update progress bar and milestone text
                            if (nextMilestone != null) {
                                double progressPercent = (progress.getTotalPurchasedDiamonds() /
                                        nextMilestone.getTargetDiamonds()) * 100;
                                // The cast truncates, so a percentage of 25.7 sets the bar to 25.
                                activity.policyProgress.setProgress((int) progressPercent);
                                activity.nextMilestoneText.setText(
                                        String.format(Locale.getDefault(),
                                                "%.1f%% to next milestone (%s)",
                                                progressPercent,
                                                formatDiamondCount(nextMilestone.getTargetDiamonds())));
                            } else {
                                // This branch is also taken when the policy list is null, which
                                // shows a full bar.
                                activity.policyProgress.setProgress(100);
                                activity.nextMilestoneText.setText("All milestones achieved!");
                            }

                            // Update adapter with new data
                            if (policies != null) {
                                PlatformPolicyAdapter adapter = activity.policyAdapter;
                                double totalPurchasedDiamonds = progress.getTotalPurchasedDiamonds();
                                List<Integer> claimedMilestones = progress.getClaimedMilestones();
                                adapter.policies = policies;
                                adapter.currentDiamonds = totalPurchasedDiamonds;
                                // A null claimed list becomes an empty list, so the adapter never
                                // receives null here.
                                adapter.itemList = claimedMilestones == null ? new ArrayList<>() : claimedMilestones;
                                // The adapter redraws only after all three fields are set.
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
                return;
        }
    }

    private static String formatDiamondCount(double diamonds) {
        // For example, 2,400,000 gives "2M", 12,000 gives "12K" and 750 gives "750". %.0f rounds,
        // while the last branch truncates a fraction.
        if (diamonds >= 1_000_000) {
            return String.format(Locale.getDefault(), "%.0fM", diamonds / 1_000_000);
        } else if (diamonds >= 1_000) {
            return String.format(Locale.getDefault(), "%.0fK", diamonds / 1_000);
        } else {
            return String.valueOf((int) diamonds);
        }
    }
}
