/*
 * Applies one page of history from a Retrofit response to History_Activity. Each callback carries
 * the request counter value it was created with. Only a callback whose value matches the
 * activity's current counter may touch the screen, so replies to superseded requests are dropped.
 * A good reply updates the month summary and rebuilds the per-window target rows from scratch. It
 * then replaces or extends the shared item list and refreshes the adapter and the empty view.
 */
package unnamed;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.calbetro.probasilive.activity.History_Activity;
import com.calbetro.probasilive.network.model.HistoryModels;

import java.util.ArrayList;
import java.util.Locale;

public final class HistoryLoadCallback implements Callback {
    public final History_Activity activity;
    /**
     * Snapshot of activity.requestCounter taken when the request was made; a mismatch means a
     * later request has since been issued.
     */
    public final int requestId;
    /**
     * When true, the response replaces the current items; when false, it is appended after them.
     */
    public final boolean replaceExisting;

    public HistoryLoadCallback(History_Activity activity, int requestId, boolean replaceExisting) {
        this.activity = activity;
        this.requestId = requestId;
        this.replaceExisting = replaceExisting;
    }

    public void onFailure(Call call, Throwable th) {
        History_Activity activity2 = this.activity;
        // The loading flag is cleared only for the current request, because a stale reply must not
        // end a later request's loading state.
        if (this.requestId == activity2.requestCounter && !activity2.isFinishing()) {
            activity2.loading = false;
            String string = activity2.getString(StringResources.history_load_failed);
            if (string != null && !string.isEmpty()) {
                Toast.makeText(activity2, string, Toast.LENGTH_SHORT).show();
            }
        }
    }

    public void onResponse(Call call, Response response) {
        History_Activity activity2 = this.activity;
        ArrayList arrayList = activity2.items;
        if (this.requestId != activity2.requestCounter || activity2.isFinishing()) {
            return;
        }
        activity2.loading = false;
        HistoryModels.LiveHistoryResponse liveHistoryResponse = (HistoryModels.LiveHistoryResponse) response.body();
        if (response.isSuccessful() && liveHistoryResponse != null) {
            activity2.keyword = liveHistoryResponse.month;
            // Clamped so that a page count of zero or less from the server is stored as 1.
            activity2.initialPage = Math.max(liveHistoryResponse.pageCount, 1);
            // A missing or empty months list keeps the previously loaded entries rather than
            // wiping them.
            if (liveHistoryResponse.months != null && !liveHistoryResponse.months.isEmpty()) {
                activity2.entries = liveHistoryResponse.months;
            }
            activity2.monthText.setText(liveHistoryResponse.month);
            activity2.daysText.setText(activity2.getString(StringResources.history_days, new Object[]{Integer.valueOf(liveHistoryResponse.days)}));
            activity2.timeText.setText(activity2.getString(StringResources.history_total_time, new Object[]{History_Activity.formatDuration(liveHistoryResponse.totalSeconds)}));
            HistoryModels.TargetInfo targetInfo = liveHistoryResponse.target;
            // Rows are cleared on every successful reply, so windows from an earlier reply do not
            // stay next to the new ones.
            activity2.windowsLayout.removeAllViews();
            if (targetInfo == null || targetInfo.windows == null || targetInfo.windows.isEmpty()) {
                activity2.windowsLayout.setVisibility(View.GONE);
            } else {
                activity2.windowsLayout.setVisibility(View.VISIBLE);
                LayoutInflater from = LayoutInflater.from(activity2);
                int dimensionPixelSize = activity2.getResources().getDimensionPixelSize(DimenResIds._3sdp);
                for (HistoryModels.TargetWindow targetWindow : targetInfo.windows) {
                    View inflate = from.inflate(ResourceIds.item_history_window, activity2.windowsLayout, false);
                    // Width 0 with weight 1 shares the row equally among windows.
                    ViewGroup.MarginLayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
                    layoutParams.setMarginStart(dimensionPixelSize);
                    layoutParams.setMarginEnd(dimensionPixelSize);
                    inflate.setLayoutParams(layoutParams);
                    TextView textView = (TextView) inflate.findViewById(ViewIds.windowLabelId);
                    TextView textView2 = (TextView) inflate.findViewById(ViewIds.windowTimeId);
                    ProgressBar progressBar = (ProgressBar) inflate.findViewById(ViewIds.windowBarId);
                    TextView textView3 = (TextView) inflate.findViewById(ViewIds.windowTargetId);
                    // The current window uses a different label string and a highlight color; both
                    // strings take the start day and end day as arguments.
                    textView.setText(activity2.getString(targetWindow.current ? StringResources.history_window_now : StringResources.history_window_label, new Object[]{Integer.valueOf(targetWindow.startDay), Integer.valueOf(targetWindow.endDay)}));
                    if (targetWindow.current) {
                        textView.setTextColor(-13721533);
                    }
                    textView2.setText(History_Activity.formatDuration(targetWindow.seconds));
                    // With no positive target in hours there is nothing to measure against, so the
                    // bar and the target text are hidden.
                    if (targetInfo.hours > 0) {
                        long j = targetInfo.hours * 3600L;
                        // Percent of the target reached, capped at 100: with hours at 10 the
                        // target is 36000 seconds, so 18000 seconds gives 50, and 40000 gives 111,
                        // which is shown as 100.
                        int min = (int) Math.min(100L, (targetWindow.seconds * 100L) / Math.max(j, 1L));
                        progressBar.setProgress(min);
                        progressBar.setProgressTintList(ColorStateList.valueOf(targetWindow.met ? -13721533 : -14779402));
                        String string;
                        if (targetWindow.met) {
                            string = activity2.getString(StringResources.history_target_met);
                        } else {
                            // Progress shown as hours and minutes, negative values clamped to zero
                            long seconds = targetWindow.seconds;
                            if (seconds < 0L) {
                                seconds = 0L;
                            }
                            // Formats whole hours and zero-padded minutes, so 5430 seconds gives
                            // 1h 30m; Locale.US keeps the digits the same whatever the device
                            // locale.
                            string = activity2.getString(StringResources.history_target_progress, new Object[]{String.format(Locale.US, "%dh %02dm", Long.valueOf(seconds / 3600L), Long.valueOf(seconds % 3600L / 60L)), Integer.valueOf(targetInfo.hours)});
                        }
                        textView3.setText(string);
                        if (targetWindow.met) {
                            textView3.setTextColor(-13721533);
                        }
                        progressBar.setVisibility(View.VISIBLE);
                        textView3.setVisibility(View.VISIBLE);
                    } else {
                        progressBar.setVisibility(View.GONE);
                        textView3.setVisibility(View.GONE);
                    }
                    activity2.windowsLayout.addView(inflate);
                }
            }
            // Clearing before addAll makes a replacing load show only this page, while an
            // appending load keeps the earlier pages ahead of it.
            if (this.replaceExisting) {
                arrayList.clear();
            }
            if (liveHistoryResponse.items != null) {
                arrayList.addAll(liveHistoryResponse.items);
            }
            activity2.adapter.notifyDataSetChanged();
            // Visibility follows the merged list, so an empty appended page does not hide items
            // already shown.
            boolean isEmpty = arrayList.isEmpty();
            activity2.emptyView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
            activity2.historyList.setVisibility(!isEmpty ? View.VISIBLE : View.GONE);
            return;
        }
        // Reached on a non-success status or a null body; the loading flag was already cleared
        // above.
        String string2 = activity2.getString(StringResources.history_load_failed);
        if (string2 != null && !string2.isEmpty()) {
            Toast.makeText(activity2, string2, Toast.LENGTH_SHORT).show();
        }
    }
}
