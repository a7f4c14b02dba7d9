/*
 * Retrofit Callback whose payload, for the callbacks shown, is a BaseStoreFragment that it fills
 * with store items from a StoreResponse. Both outcomes clear the fragment's loading flag, stop the
 * refresh spinner if one is attached, and end with afterLoad. flag decides whether a successful
 * response replaces the item list or appends to it.
 */
package unnamed;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import android.util.Log;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calbetro.probasilive.network.room.model.StoreItem;
import com.calbetro.probasilive.network.room.model.StoreResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * One class filling many callback roles: the constructor used fixes kind, and each method casts
 * payload to the type its role needs. The library roles are LibraryStateHolder's.
 */
public class StateHolder implements Callback {

    public boolean flag;
    public Object payload;

    public byte kind;

    public StateHolder(Object del, byte kindIndex){
        this.kind = kindIndex;
        this.payload = del;
        this.flag = true;
    }

    /**
     * The boolean argument is ignored, so flag keeps its default of false and responses append.
     */
    public StateHolder(Object del, byte kindIndex, boolean unused) {
        this.kind = kindIndex;
        this.payload = del;
    }

    public StateHolder(Object del, boolean value, byte kindIndex) {
        this.kind = kindIndex;
        this.payload = del;
        this.flag = value;
    }

    @Override
    public void onFailure(Call call, Throwable message) {
        BaseStoreFragment fragment = (BaseStoreFragment) this.payload;
        fragment.loading = false;
        SwipeRefreshLayout refreshLayout = fragment.swipeRefresh;
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        // The failure leaves items, adapter and lastPageReached unchanged; only the log and toast
        // report it.
        Log.e("BaseStoreFragment",
                "onFailure [" + fragment.getItemLabel() + "]: " + message.getMessage());
        Toast.makeText(fragment.context,
                "Failed to load " + fragment.getItemLabel() + "s",
                Toast.LENGTH_SHORT).show();
        fragment.afterLoad();
    }

    @Override
    public void onResponse(Call call, Response response) {
        BaseStoreFragment fragment = (BaseStoreFragment) this.payload;
        fragment.loading = false;

        SwipeRefreshLayout refreshLayout = fragment.swipeRefresh;
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }

        // An HTTP error, a null body or a false success flag skips the list update, but afterLoad
        // still runs.
        if (response.isSuccessful() && response.body() != null) {
            StoreResponse storeResponse = (StoreResponse) response.body();
            if (storeResponse.getSuccess()) {

                // With flag set, the old items are dropped so the new page replaces them.
                if (this.flag) {
                    fragment.items.clear();
                }

                List<StoreItem> result = storeResponse.getData();

                ArrayList items = fragment.items;
                // An empty page in replace mode has already cleared the list, so it marks the last
                // page and refreshes the adapter to show nothing; in append mode it changes
                // nothing.
                if (result != null && !result.isEmpty()) {
                    items.addAll(result);
                    androidx.recyclerview.widget.RecyclerView.Adapter adapter = fragment.adapter;
                    if (adapter != null) adapter.notifyDataSetChanged();

                    if (storeResponse.getPagination() != null) {
                        // With currentPage 3 and totalPages 3 this is true; without pagination
                        // data the old value stays.
                        fragment.lastPageReached = fragment.currentPage >= storeResponse.getPagination().getTotalPages();
                    }

                } else if (this.flag) {
                    fragment.lastPageReached = true;
                    if (fragment.adapter != null) fragment.adapter.notifyDataSetChanged();
                }
            }
        }

        // Reached on every path, so afterLoad runs once per response.
        fragment.afterLoad();
    }
}
