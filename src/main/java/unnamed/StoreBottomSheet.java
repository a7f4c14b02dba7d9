/*
 * Shows the store's frames in a three-column grid and reloads them on pull-to-refresh.
 * onViewCreated finds the views, builds the adapter over the shared items list and calls load.
 * load posts a FRAME category request with this fragment as the Retrofit callback, so onResponse
 * or onFailure later stops the spinner and sets whether the empty view shows. load touches
 * refreshLayout, so it can only run once onViewCreated has set it.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calbetro.probasilive.activity.Voice_room_Activity;
import com.calbetro.probasilive.network.room.ApiClient;
import com.calbetro.probasilive.network.room.model.StoreResponse;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The frame store the live and voice rooms' tool menus open: the store's frames (store/list.php) in
 * ItemAdapter's store mode, each with its price options and Buy. Opened from the voice room, a
 * purchase reloads the room and the profile (MultiTypeHolder kind 22 reads the room from the
 * adapter's frameUrls).
 */
public final class StoreBottomSheet extends BottomSheetDialogFragment implements Callback<StoreResponse> {
    /**
     * The adapter is given this same list, so replies clear and refill it in place instead of
     * replacing it.
     */
    public final ArrayList items = new ArrayList();
    public ItemAdapter adapter;
    public SwipeRefreshLayout refreshLayout;
    public View emptyView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutResources.fragment_store_tab, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        refreshLayout = view.findViewById(IdResources.storeRefreshId);
        emptyView = view.findViewById(IdResources.storeEmptyId);
        ((TextView) emptyView.findViewById(IdResources.emptyTitleId)).setText(StringResources.store_empty_title);
        ((TextView) emptyView.findViewById(IdResources.emptySubtitleId)).setText(StringResources.store_empty);
        RecyclerView list = view.findViewById(IdResources.storeListId);
        list.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        adapter = new ItemAdapter(requireActivity(), items);
        // frameUrls is set to the host activity only when that host is a voice room; under any
        // other host it is left as the adapter had it.
        if (requireActivity() instanceof Voice_room_Activity) adapter.frameUrls = requireActivity();
        list.setAdapter(adapter);
        // Each pull simply repeats the same request, so the spinner shown here is stopped by
        // whichever callback answers.
        refreshLayout.setOnRefreshListener(this::load);
        load();
    }

    public void load() {
        refreshLayout.setRefreshing(true);
        HashMap<String, Object> body = new HashMap<>();
        body.put("category", "FRAME");
        ApiClient.getInstance(requireContext()).getApiService().getStoreList(body).enqueue(this);
    }

    @Override
    public void onResponse(Call<StoreResponse> call, Response<StoreResponse> response) {
        // A reply can arrive after the sheet has been dismissed or its view destroyed; returning
        // early keeps it from touching views that are gone.
        if (!isAdded() || getView() == null) return;
        refreshLayout.setRefreshing(false);
        StoreResponse body = response.body();
        items.clear();
        // avatarUrls is emptied on every reply together with items, before anything new is added.
        adapter.avatarUrls.clear();
        // An unsuccessful status, a null body or null data all leave the list empty; for example
        // an HTTP 500 clears the items, adds nothing, and the empty view becomes visible.
        if (response.isSuccessful() && body != null && body.getData() != null) items.addAll(body.getData());
        adapter.notifyDataSetChanged();
        emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onFailure(Call<StoreResponse> call, Throwable t) {
        if (!isAdded() || getView() == null) return;
        refreshLayout.setRefreshing(false);
        // A failed request keeps the items from the last good load, so the empty view shows only
        // if nothing had loaded before.
        emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
