/*
 * Retrofit callback that fills a Withdraw_Activity from a WithdrawModels.InfoResponse. It stores
 * the body, refreshes the balance and reloads the rate adapter, then derives the visibility and
 * preselection of the live type and payment method. Both callbacks first check
 * isFinishingOrDestroyed, so a closing screen is left untouched. A failure shows the no_internet
 * string, and an unsuccessful response or null body shows the activity's getErrorMessage text.
 */
package unnamed;

import android.view.View;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.calbetro.probasilive.activity.Withdraw_Activity;
import com.calbetro.probasilive.network.model.WithdrawModels;

import java.util.List;

public final class WithdrawCallback implements Callback
{
    public final Withdraw_Activity activity;
    
    public WithdrawCallback(final Withdraw_Activity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onFailure(final Call call, final Throwable t) {
        final Withdraw_Activity activity = this.activity;
        if (!activity.isFinishingOrDestroyed()) {
            activity.showToast(activity.getString(StringIds.no_internet));
        }
    }
    
    @Override
    public final void onResponse(final Call call, final Response apiResponse) {
        final Withdraw_Activity activity = this.activity;
        if (!activity.isFinishingOrDestroyed()) {
            // Both success and a non-null body are required; either failing goes to the error
            // toast below.
            if (apiResponse.isSuccessful() && apiResponse.body() != null) {
                activity.infoResponse = (WithdrawModels.InfoResponse)apiResponse.body();
                activity.updateBalance();
                final WithdrawRateAdapter packagesAdapter = activity.packagesAdapter;
                WithdrawModels.InfoResponse infoResponse = activity.infoResponse;
                final List<WithdrawModels.RateItem> items = infoResponse.items;
                final String currency = infoResponse.currency;
                // The adapter list is replaced wholesale, so null items leave it empty, and a null
                // currency becomes an empty prefix.
                packagesAdapter.items.clear();
                if (items != null) {
                    packagesAdapter.items.addAll(items);
                }
                String currencyPrefix = currency;
                if (currency == null) {
                    currencyPrefix = "";
                }
                packagesAdapter.currencyPrefix = currencyPrefix;
                // Resets a selection that no longer fits, for example position 3 with 2 items
                // becomes -1; -1 itself stays -1.
                if (packagesAdapter.selectedPosition >= packagesAdapter.items.size()) {
                    packagesAdapter.selectedPosition = -1;
                }
                packagesAdapter.notifyDataSetChanged();
                infoResponse = activity.infoResponse;
                // The activity's own selection is cleared too when items is null.
                if (infoResponse.items == null || activity.selectedPosition >= infoResponse.items.size()) {
                    activity.selectedPosition = -1;
                }
                activity.refreshSelection();
                final boolean needsLiveType = activity.needsLiveType();
                int visibility;
                if (needsLiveType) {
                    visibility = View.VISIBLE;
                }
                else {
                    visibility = View.GONE;
                }
                activity.liveTypeLabel.setVisibility(visibility);
                activity.liveTypeBox.setVisibility(visibility);
                final WithdrawModels.InfoResponse infoResponse2 = activity.infoResponse;
                List<String> hostLiveTypes;
                if (infoResponse2 == null) {
                    hostLiveTypes = null;
                }
                else {
                    hostLiveTypes = infoResponse2.hostLiveTypes;
                }
                // A null hostLiveTypes counts as offering neither type.
                final boolean b = hostLiveTypes != null && hostLiveTypes.contains("AUDIO");
                final boolean b2 = hostLiveTypes != null && hostLiveTypes.contains("VIDEO");
                // Only one offered live type preselects it; both or none leave the choice open.
                String selectedType;
                if (b == b2) {
                    selectedType = null;
                }
                else if (b2) {
                    selectedType = "VIDEO";
                }
                else {
                    selectedType = "AUDIO";
                }
                activity.selectedType = selectedType;
                float alpha;
                // The option that was not preselected is dimmed to 0.4: VIDEO dims the audio view,
                // AUDIO dims the video view, and null leaves both at full opacity.
                if ("VIDEO".equals(activity.selectedType)) {
                    alpha = 0.4f;
                }
                else {
                    alpha = 1.0f;
                }
                activity.audioType.setAlpha(alpha);
                float alpha2;
                if ("AUDIO".equals(activity.selectedType)) {
                    alpha2 = 0.4f;
                }
                else {
                    alpha2 = 1.0f;
                }
                activity.videoType.setAlpha(alpha2);
                // A preselected type forces the mode: true for VIDEO only, false for AUDIO only.
                // With no preselection, video mode is set only when isPending is still false and
                // VIDEO is offered; setting isPending afterwards keeps later responses from
                // applying that default again.
                if (activity.selectedType != null) {
                    activity.setVideoMode(b2);
                }
                else if (!activity.isPending && b2) {
                    activity.setVideoMode(true);
                }
                activity.isPending = true;
                boolean b3 = false;
                final WithdrawModels.InfoResponse infoResponse3 = activity.infoResponse;
                List<WithdrawModels.PaymentMethod> methods;
                if (infoResponse3 == null) {
                    methods = null;
                }
                else {
                    methods = infoResponse3.methods;
                }
                // The method section shows only for a non-empty list; hiding it clears
                // selectedMethod, a single method is shown at once, and two or more leave the
                // current choice alone.
                if (methods != null && !methods.isEmpty()) {
                    b3 = true;
                }
                activity.methodLabel.setVisibility(b3 ? View.VISIBLE : View.GONE);
                activity.methodPicker.setVisibility(b3 ? View.VISIBLE : View.GONE);
                if (!b3) {
                    activity.selectedMethod = null;
                }
                else if (methods.size() == 1) {
                    activity.showPaymentMethod(methods.get(0));
                }
                return;
            }
            activity.showToast(activity.getErrorMessage(apiResponse));
        }
    }
}
