/*
 * Handles two report buttons, chosen by kind. Kind 3 belongs to the chat settings screen and opens
 * the report screen; any other kind treats screen as Report_Reason_Activity and submits its
 * report. The screen is held as Object and cast per kind, so a listener built with a kind that
 * doesn't match its screen throws ClassCastException on click.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.calbetro.probasilive.R;
import com.calbetro.probasilive.activity.Chat_Settings_Activity;
import com.calbetro.probasilive.activity.Report_Reason_Activity;
import com.calbetro.probasilive.network.ChatRepository;
import com.calbetro.probasilive.network.model.ApiModels;

/** Clicks of the report screens: kind 1 submits the report, kind 3 opens the report screen. */
public final class ReportClickListener implements View.OnClickListener {
    public final Object screen;
    public final byte kind;

    public ReportClickListener(Object screen, byte kind) {
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 3) {
            Chat_Settings_Activity a = (Chat_Settings_Activity) screen;
            // The report screen gets the user this screen was opened for.
            a.startActivity(new Intent(a, Report_Reason_Activity.class).putExtras(a.getIntent()));
            return;
        }
        Report_Reason_Activity a = (Report_Reason_Activity) screen;
        // userName holds the key of the chosen reason chip.
        if (a.userName == null) {
            a.showToast(a.getString(R.string.report_pick_reason));
            return;
        }
        // submitted blocks double taps. It is set before the request goes out and cleared only on
        // error, so a failed report can be sent again, while a successful one finishes the screen.
        if (a.submitted || a.userId == null) return;
        a.submitted = true;
        // The free text is trimmed before it is sent. The request's middle field is left null.
        String details = a.detailsInput.getText().toString().trim();
        a.repository.report(a.userId, new ApiModels.ReportRequest(a.userName, null, details), new ChatRepository.Result<ApiModels.SimpleResponse>() {
            @Override public void onSuccess(ApiModels.SimpleResponse data) {
                a.showToast(a.getString(R.string.report_sent));
                a.finish();
            }
            @Override public void onError(String message) {
                a.submitted = false;
                a.showToast(message);
            }
        });
    }
}
