/*
 * Handles the reply for a store tab's item list. A store reply is passed on whole, a bag reply is
 * filtered down to the tab's category, and errors show a message before showItems(null).
 */
package unnamed;

import com.calbetro.probasilive.network.model.StoreModels;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The items of a StoreTabFragment: the category's store items, or in the bag the user's items of
 * that category. A failed load keeps the items shown.
 */
public final class BagItemsCallback implements Callback {
    public final StoreTabFragment fragment;

    public BagItemsCallback(StoreTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call call, Response response) {
        // A reply that arrives after the fragment's view is gone is dropped, so nothing touches a
        // dead view.
        if (fragment.isViewUnavailable()) return;
        Object body = response.body();
        if (!response.isSuccessful() || body == null) {
            fragment.showToast(fragment.parseErrorMessage(response));
            fragment.showItems(null);
            return;
        }
        // The body's class tells the two requests apart; any other body is cast to
        // MyItemsResponse.
        if (body instanceof StoreModels.ItemsResponse) {
            List<StoreModels.StoreItem> items = ((StoreModels.ItemsResponse) body).items;
            fragment.showItems(items != null ? items : new ArrayList<>());
            return;
        }
        List<StoreModels.StoreItem> mine = new ArrayList<>();
        List<StoreModels.MyItem> all = ((StoreModels.MyItemsResponse) body).items;
        if (all != null) {
            // A null tab category keeps every item; otherwise only exact matches stay. With
            // category "frame", an item of "frame" is kept and an item with a null category is
            // dropped.
            for (StoreModels.MyItem it : all) if (fragment.category == null || fragment.category.equals(it.category)) mine.add(it);
        }
        fragment.showItems(mine);
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        if (fragment.isViewUnavailable()) return;
        fragment.showToast(fragment.getString(StringResources.no_internet));
        fragment.showItems(null);
    }
}
