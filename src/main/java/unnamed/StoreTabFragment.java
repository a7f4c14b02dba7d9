/*
 * A grid tab that lists store items, either for one category or, when the "bag" argument is true,
 * for the user's own items. onViewCreated reads the arguments, binds the views, sets up a
 * two-column grid and the swipe refresh, then calls loadItems. loadItems shows a shimmer
 * placeholder while the list is empty and sends the matching StoreApi request with a
 * BagItemsCallback. showItems replaces the list, stops both loading indicators and toggles the
 * empty view. Per-item price choices are kept by item id, and getSelectedPrice resolves them with
 * a fallback to the first option.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calbetro.probasilive.network.ApiClient;
import com.calbetro.probasilive.network.StoreApi;
import com.calbetro.probasilive.network.model.ApiModels;
import com.calbetro.probasilive.network.model.StoreModels;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

public class StoreTabFragment extends Fragment {
    public boolean loaded;
    public String category;
    public boolean myBag;
    public View emptyView;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;
    public ShimmerFrameLayout shimmerView;
    public StoreApi storeApi;
    /**
     * The items on display. The adapter is built over this fragment, and showItems refills the
     * list in place.
     */
    public final ArrayList items = new ArrayList<>();
    /**
     * Maps an item id to the index of the chosen price option. A missing entry means the first
     * option.
     */
    public final HashMap priceSelections = new HashMap<>();
    public final StoreAdapter adapter = new StoreAdapter(this);

    /**
     * Items without a price list get one synthetic option with a null id, built from the item's
     * own validity and diamond price. Callers therefore always receive at least one option.
     */
    public static List getPriceOptions(StoreModels.StoreItem item) {
        if (item.prices == null || item.prices.isEmpty()) {
            StoreModels.PriceOption priceOption = new StoreModels.PriceOption();
            priceOption.id = null;
            priceOption.validityDays = item.validityDays;
            priceOption.priceDiamond = item.priceDiamond;
            return Collections.singletonList(priceOption);
        }
        return item.prices;
    }

    public final boolean isViewUnavailable() {
        // True when the fragment is detached or its view has been destroyed. In either case, views
        // must not be touched.
        return !isAdded() || getView() == null;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    /** The category listed: the "category" argument here; a store tab of one kind fixes its own (ThemeStoreFragment). */
    public String getCategory() {
        return requireArguments().getString("category");
    }

    /** The layout of the tab; it holds the same views whatever the kind. */
    public int getLayoutId() {
        return LayoutResources.fragment_store_tab;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The arguments and the API client are read before any load, because loadItems uses
        // category, myBag and storeApi.
        category = getCategory();
        myBag = requireArguments().getBoolean("bag");
        storeApi = ApiClient.get(requireContext()).create(StoreApi.class);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(IdResources.storeRefreshId);
        recyclerView = (RecyclerView) view.findViewById(IdResources.storeListId);
        emptyView = view.findViewById(IdResources.storeEmptyId);
        shimmerView = (ShimmerFrameLayout) view.findViewById(IdResources.storeShimmerId);
        ((TextView) emptyView.findViewById(IdResources.emptyTitleId)).setText(myBag ? StringResources.my_bag_empty_title : StringResources.store_empty_title);
        ((TextView) emptyView.findViewById(IdResources.emptySubtitleId)).setText(myBag ? StringResources.my_bag_empty : StringResources.store_empty);
        ((ImageView) emptyView.findViewById(IdResources.emptyIconId)).setImageResource(myBag ? DrawableResources.ic_empty_bag : DrawableResources.ic_empty_store);
        // Every view is bound and the adapter attached before the first loadItems, because
        // loadItems touches emptyView and shimmerView right away.
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        recyclerView.setAdapter(adapter);
        // Pull-to-refresh reuses the same load path as the first load.
        refreshLayout.setOnRefreshListener(this::loadItems);
        loadItems();
    }

    public final void loadItems() {
        // The placeholder appears only while nothing is shown yet. A refresh with items already
        // present keeps them visible under the refresh spinner.
        if (items.isEmpty()) {
            emptyView.setVisibility(View.GONE);
            shimmerView.setVisibility(View.VISIBLE);
            shimmerView.startShimmer();
        }
        // Both requests use the same callback type. Bag mode ignores the category.
        if (myBag) {
            storeApi.myItems().enqueue(new BagItemsCallback(this));
            return;
        }
        storeApi.items(category).enqueue(new BagItemsCallback(this));
    }

    public final void showItems(List newItems) {
        // Every result ends both loading indicators. A null list leaves the current items in
        // place, and the empty view then reflects whatever is still shown.
        refreshLayout.setRefreshing(false);
        shimmerView.stopShimmer();
        shimmerView.setVisibility(View.GONE);
        if (newItems != null) {
            items.clear();
            items.addAll(newItems);
            adapter.notifyDataSetChanged();
        }
        emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public final StoreModels.PriceOption getSelectedPrice(StoreModels.StoreItem item) {
        List prices = StoreTabFragment.getPriceOptions(item);
        Integer selected = (Integer) priceSelections.get(item.id);
        // Out-of-range choices fall back to the first option. Example: a stored index of 3 with
        // only 2 options returns option 0.
        int index = selected == null ? 0 : selected;
        if (index < 0 || index >= prices.size()) {
            index = 0;
        }
        return (StoreModels.PriceOption) prices.get(index);
    }

    public final String formatDays(Integer days) {
        // A null or non-positive day count means no expiry. Example: 1 gives the singular string,
        // and 30 formats the plural string with 30.
        if (days == null || days <= 0) {
            return getString(StringResources.store_days_forever);
        }
        if (days == 1) {
            return getString(StringResources.store_days_one);
        }
        return getString(StringResources.store_days_many, days);
    }

    public final void showToast(String message) {
        // Null or empty messages are dropped, and so are calls made while the fragment has no
        // context.
        if (message != null && !message.isEmpty() && getContext() != null) {
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    public final String parseErrorMessage(retrofit2.Response response) {
        // The error body is parsed as JSON into an ApiError. A missing body, a null parse result
        // or any exception falls back to the generic error string.
        ResponseBody errorBody = response.errorBody();
        if (errorBody != null) {
            try {
                ApiModels.ApiError error = new com.google.gson.Gson().fromJson(errorBody.string(), ApiModels.ApiError.class);
                if (error != null) {
                    return error.readable();
                }
            } catch (Exception ignored) {
            }
        }
        return getString(StringResources.something_went_wrong);
    }
}
