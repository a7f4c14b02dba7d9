package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.calbetro.probasilive.model.InventoryResponse;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Answer to an inventory request (kind 12: the voice room's themes). The items replace the shared
 * list, the adapter redraws, and the list or the empty view shows; loading hides either way.
 */
public final class InventoryCallback implements Callback<InventoryResponse> {
    public final ProgressBar progressBar;
    public final ArrayList list;
    public final RecyclerView recyclerView;
    public final LinearLayout emptyView;
    public final MultiTypeAdapter2 adapter;
    public final byte kind;

    public InventoryCallback(ProgressBar progressBar, ArrayList list, RecyclerView recyclerView,
                             LinearLayout emptyView, MultiTypeAdapter2 adapter, byte kind) {
        this.progressBar = progressBar;
        this.list = list;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public final void onResponse(Call<InventoryResponse> call, Response<InventoryResponse> response) {
        InventoryResponse body = response.body();
        List<?> items = response.isSuccessful() && body != null && body.isSuccess() ? body.getData() : null;
        show(items);
    }

    @Override
    public final void onFailure(Call<InventoryResponse> call, Throwable t) {
        show(null);
    }

    public final void show(List<?> items) {
        if (progressBar != null) progressBar.setVisibility(View.GONE);
        if (list != null) {
            list.clear();
            if (items != null) list.addAll(items);
        }
        if (adapter != null) adapter.updateItems(list);
        boolean any = items != null && !items.isEmpty();
        if (recyclerView != null) recyclerView.setVisibility(any ? View.VISIBLE : View.GONE);
        if (emptyView != null) emptyView.setVisibility(any ? View.GONE : View.VISIBLE);
    }
}
