/*
 * Retrofit callback for one inbox page request. If the activity is still alive, it clears the
 * loading flag, stops the refresh spinner and merges the returned messages into the activity's
 * adapter. It shows the empty view only when the adapter holds no messages. clearExisting decides
 * whether the page replaces the list or extends it.
 */
package unnamed;

import android.view.View;
import com.calbetro.probasilive.activity.OfficialInboxActivity;
import com.calbetro.probasilive.network.model.OfficialModels;

import retrofit2.Call;
import retrofit2.Callback;

public final class InboxLoadCallback implements Callback {
    public final OfficialInboxActivity activity;
    public final boolean clearExisting;

    public InboxLoadCallback(OfficialInboxActivity activity, boolean clearExisting) {
        this.activity = activity;
        this.clearExisting = clearExisting;
    }

    @Override
    public void onFailure(Call apiCall, Throwable th) {
        OfficialInboxActivity inboxActivity;
        // A finishing or destroyed activity is left untouched, so late responses never reach views
        // that are gone.
        if (!this.activity.isFinishing() && !this.activity.isDestroyed()) {
            inboxActivity = this.activity;
            inboxActivity.loading = false;
            this.activity.refreshLayout.setRefreshing(false);
            this.activity.emptyView.setVisibility((!(this.activity.inboxAdapter.messages.size() == 0) ? View.GONE : View.VISIBLE));
        }
    }

    @Override
    public void onResponse(Call apiCall, retrofit2.Response apiResponse) {
        OfficialInboxAdapter inboxAdapter;
        inboxAdapter = this.activity.inboxAdapter;
        if (!this.activity.isFinishing() && !this.activity.isDestroyed()) {
            this.activity.loading = false;
            this.activity.refreshLayout.setRefreshing(false);
            OfficialModels.ListResponse listResponse = (OfficialModels.ListResponse) apiResponse.body();
            // A failed status, an empty body or a null message list keeps the current items and
            // only updates the empty view.
            if (!apiResponse.isSuccessful() || listResponse == null || listResponse.messages == null) {
                this.activity.emptyView.setVisibility(!(inboxAdapter.messages.size() == 0) ? View.GONE : View.VISIBLE);
                return;
            }
            if (this.clearExisting) {
                inboxAdapter.messages.clear();
            }
            inboxAdapter.messages.addAll(listResponse.messages);
            inboxAdapter.notifyDataSetChanged();
            // Fewer than 30 messages means no more pages: 12 messages set endReached to true,
            // while exactly 30 leave it false.
            this.activity.endReached = listResponse.messages.size() < 30;
            this.activity.emptyView.setVisibility((!(inboxAdapter.messages.size() == 0) ? View.GONE : View.VISIBLE));
        } else {
            return;
        }
    }
}
