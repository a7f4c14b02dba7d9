/*
 * Retrofit callback for the official inbox's clear request. It does nothing once the activity is
 * finishing; otherwise it re-enables the clear button on any outcome, and on a successful reply it
 * also empties the adapter's message list, redraws it and shows the empty view.
 */
package unnamed;

import android.view.View;

import com.calbetro.probasilive.activity.OfficialInboxActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The official inbox's clear (ClickDispatcher kind 5): empties the list on success; the button comes back either way. */
public final class ClearChannelListener implements Callback {
    public final OfficialInboxActivity activity;

    public ClearChannelListener(OfficialInboxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (activity.isFinishing()) return;
        activity.clearButton.setEnabled(true);
        // A non-2xx reply leaves the messages in place, so the inbox still matches the server.
        if (!response.isSuccessful()) return;
        activity.inboxAdapter.messages.clear();
        activity.inboxAdapter.notifyDataSetChanged();
        activity.emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        if (!activity.isFinishing()) activity.clearButton.setEnabled(true);
    }
}
