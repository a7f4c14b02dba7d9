/*
 * Handles the answer to My_Data_Activity's data request. An answer is dropped if the screen is
 * going away or a newer request has been made; otherwise it fills the target, live and audio
 * views. A missing live or audio section leaves that section's views as they were. A failure shows
 * a toast only for the current request.
 */
package unnamed;

import android.widget.Toast;

import com.calbetro.probasilive.activity.My_Data_Activity;
import com.calbetro.probasilive.network.model.HistoryModels;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** My_Data_Activity's day of data: the answer of the latest request fills the live and audio sections. */
public final class HistoryCallback implements Callback {
    public final My_Data_Activity activity;
    public final int requestId;

    public HistoryCallback(My_Data_Activity activity, int requestId) {
        this.activity = activity;
        this.requestId = requestId;
    }

    /**
     * A null or empty gift total shows as "0": null gives "0", and "12" stays "12".
     */
    static String gifts(String total) {
        return total == null || total.isEmpty() ? "0" : total;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        My_Data_Activity a = activity;
        // requestId is compared with the activity's counter, so a slower reply to an older request
        // cannot overwrite newer data.
        if (a.isFinishing() || a.isDestroyed() || requestId != a.requestCounter) return;
        HistoryModels.MyDataResponse r = (HistoryModels.MyDataResponse) response.body();
        if (!response.isSuccessful() || r == null) {
            Toast.makeText(a, a.getString(StringResources.something_went_wrong), Toast.LENGTH_SHORT).show();
            return;
        }
        // A missing target falls back to a new default object, so the target fields below read its
        // defaults instead of failing on null.
        HistoryModels.MyDataTarget t = r.target != null ? r.target : new HistoryModels.MyDataTarget();
        if (r.window != null) a.targetLabelText.setText(r.window.label);
        a.targetText.setText(String.valueOf(t.lives));
        // minMinutes is in minutes and formatDuration is given seconds here, e.g. 30 becomes 1800.
        a.minNoteText.setText(a.formatDuration(t.minMinutes * 60L));
        if (r.live != null) {
            // Both sections pass the same lives target, t.lives, each with its own hours target.
            a.bindDuration(a.liveDaysText, a.liveClockText, a.liveProgressBar, a.liveMonthText,
                    r.live.windowSeconds, r.live.windowLives, t.liveHours, t.lives);
            a.liveDurationText.setText(a.formatDuration(r.live.daySeconds));
            a.liveGiftText.setText(gifts(r.live.giftSelf));
            a.liveRoomGiftText.setText(gifts(r.live.giftRoom));
            a.pkText.setText(a.formatDuration(r.live.pkSeconds));
        }
        if (r.audio != null) {
            a.bindDuration(a.audioDaysText, a.audioClockText, a.audioProgressBar, a.audioMonthText,
                    r.audio.windowSeconds, r.audio.windowLives, t.audioHours, t.lives);
            a.audioDurationText.setText(a.formatDuration(r.audio.daySeconds));
            a.micText.setText(a.formatDuration(r.audio.micSeconds));
            a.selfGiftText.setText(gifts(r.audio.giftSelf));
            a.roomGiftText.setText(gifts(r.audio.giftRoom));
            a.sentGiftText.setText(gifts(r.audio.giftSent));
        }
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        if (activity.isFinishing() || activity.isDestroyed() || requestId != activity.requestCounter) return;
        Toast.makeText(activity, activity.getString(StringResources.no_internet), Toast.LENGTH_SHORT).show();
    }
}
