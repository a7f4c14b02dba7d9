/*
 * Fills the store activity's item list from a Retrofit call, doing nothing once the activity is
 * gone. A successful response with a body replaces the list and refreshes the adapter; any failure
 * shows a message and leaves the old items in place. The empty-state view follows whatever the
 * list holds afterwards.
 */
package unnamed;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.calbetro.probasilive.network.model.StoreModels;

public final class StoreItemsCallback implements Callback {

    public final StoreItemsActivity host;

    public StoreItemsCallback(StoreItemsActivity host) {
        this.host = host;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        var activity = host;
        // Returning early avoids touching views of an activity that has already closed.
        if (activity.isActivityGone()) {
            return;
        }
        activity.showToast(activity.getString(StringResources.no_internet));
        // Existing items are kept, so the empty state shows only if nothing had loaded before.
        activity.showEmptyState(activity.items.isEmpty());
    }

    @Override
    public void onResponse(Call call, Response response) {
        var activity = host;
        var list = activity.items;

        if (activity.isActivityGone()) {
            return;
        }
        if (response.isSuccessful() && response.body() != null) {
            // The list is cleared first, so a body with null items leaves it empty and the empty
            // state appears.
            list.clear();
            StoreModels.ItemsResponse body = (StoreModels.ItemsResponse) response.body();
            if (body.items != null) {
                list.addAll(body.items);
            }
            activity.adapter.notifyDataSetChanged();
            activity.showEmptyState(list.isEmpty());
            return;
        }
        // An unsuccessful code or a null body keeps the current items and shows the parsed error
        // text.
        activity.showToast(activity.parseError(response));
        activity.showEmptyState(list.isEmpty());
    }
}
