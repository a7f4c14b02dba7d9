/*
 * Result handler that loads report reasons into Report_Reason_Activity. Errors become a toast, and
 * a successful reply replaces the activity's chips with one clickable chip per reason.
 */
package unnamed;

import android.view.LayoutInflater;
import android.widget.TextView;

import com.calbetro.probasilive.activity.Report_Reason_Activity;
import com.calbetro.probasilive.network.ChatRepository;
import com.calbetro.probasilive.network.model.ApiModels;

public final class ReportReasonsCallback implements ChatRepository.Result {

    public final Report_Reason_Activity activity;

    public ReportReasonsCallback(Report_Reason_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(String str) {
        Report_Reason_Activity activity = this.activity;
        // Skipped while the activity is finishing, so nothing is shown on a closing screen.
        if (activity.isFinishing()) {
            return;
        }
        activity.showToast(str);
    }

    @Override
    public final void onSuccess(Object obj) {
        ApiModels.ReportReasonsResponse reportReasonsResponse = (ApiModels.ReportReasonsResponse) obj;
        Report_Reason_Activity activity = this.activity;
        // A null reason list leaves the existing chips untouched, while an empty list clears them.
        if (activity.isFinishing() || reportReasonsResponse.reasons == null) {
            return;
        }
        activity.chipsLayout.removeAllViews();
        for (ApiModels.ReportReason reason : reportReasonsResponse.reasons) {
            TextView textView = (TextView) LayoutInflater.from(activity).inflate(ResourceIds.item_report_chip, activity.chipsLayout, false);
            textView.setText(reason.label);
            // Each chip gets its own click dispatcher bound to its reason and carries the reason
            // key as its tag.
            textView.setOnClickListener(new ClickDispatcher(activity, reason, (byte) 15));
            textView.setTag(reason.key);
            activity.chipsLayout.addView(textView);
        }
    }
}
