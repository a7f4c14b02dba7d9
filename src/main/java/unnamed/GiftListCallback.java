package unnamed;

import android.view.View;

import com.calbetro.probasilive.model.GiftItem;
import com.calbetro.probasilive.network.room.model.GiftListResponse;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The gifts of one category for the voice room gift page (getGiftsByCategory): they fill the grid
 * and are kept in the registry under the category's name, which then counts as loaded, so the
 * page does not ask again. (Scope2 kind 22.)
 */
public final class GiftListCallback implements Callback<GiftListResponse> {
    public final GiftPopularFragment fragment;
    public final SvgaLoader registry;

    public GiftListCallback(GiftPopularFragment fragment, SvgaLoader registry) {
        this.fragment = fragment;
        this.registry = registry;
    }

    @Override
    public final void onResponse(Call<GiftListResponse> call, Response<GiftListResponse> response) {
        GiftListResponse body = response.body();
        List<GiftItem> list = response.isSuccessful() && body != null && body.isSuccess() && body.getData() != null
                ? body.getData() : new ArrayList<>();
        if (response.isSuccessful() && body != null && body.isSuccess()) {
            registry.giftCache.put(fragment.categoryName, new ArrayList<>(list));
            registry.markLoaded(fragment.categoryName);
        }
        show(list);
    }

    @Override
    public final void onFailure(Call<GiftListResponse> call, Throwable t) {
        show(fragment.gifts);
    }

    private void show(List<GiftItem> list) {
        GiftPopularFragment f = fragment;
        if (!f.isAdded()) return;
        if (list != f.gifts) {
            f.gifts.clear();
            f.gifts.addAll(list);
        }
        if (f.giftsAdapter != null) f.giftsAdapter.notifyDataSetChanged();
        if (f.progressBar != null) f.progressBar.setVisibility(View.GONE);
        if (f.noDataView != null) f.noDataView.setVisibility(f.gifts.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
