/*
 * Shows one gift category in a four-column grid backed by the gifts list handed to GiftAdapter.
 * onCreate reads the category id and name from the arguments. onCreateView binds the four quantity
 * views and the send button to click listeners, then fills the list from the loader's cache keyed
 * by category name. Unless the loader already reports that category as loaded, it requests the
 * category from the API service, and GiftListCallback receives the result along with this fragment
 * and the loader. The spinner appears only when nothing was cached.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calbetro.probasilive.model.GiftItem;
import com.calbetro.probasilive.network.room.ApiClient;

import java.util.ArrayList;
import java.util.List;

public class GiftPopularFragment extends Fragment {

    /**
     * Set only from the arguments in onCreate, so it stays 0 and categoryName stays null when
     * there are none, and the cache lookup and request then use those defaults.
     */
    public int categoryId;
    public String categoryName;
    public GiftAdapter giftsAdapter;
    public ProgressBar progressBar;
    public RecyclerView giftsRecyclerView;
    public View noDataView;
    public TextView quantity1Text;
    public TextView quantity10Text;
    public TextView quantity20Text;
    public TextView quantity50Text;
    public ImageView sendButton;
    public GiftItem selectedGift;
    /**
     * Final and changed in place with clear and addAll before notifyDataSetChanged, so the
     * instance given to GiftAdapter is the one that changes.
     */
    public final ArrayList<GiftItem> gifts = new ArrayList<>();

    public byte pendingMode = 1;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // getArguments is null when the fragment was created without a bundle, and the fields then
        // keep their defaults.
        if (getArguments() != null) {
            this.categoryId = getArguments().getInt("category_id");
            this.categoryName = getArguments().getString("category_name");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View inflate = inflater.inflate(ResourceIds.fragment_gift_popular, container, false);
        this.giftsRecyclerView = inflate.findViewById(ViewIds.rvAllGifts);
        this.progressBar = inflate.findViewById(ViewIds.progressBar);
        this.noDataView = inflate.findViewById(ViewIds.noDataLayout);
        this.quantity1Text = inflate.findViewById(ViewIds.quantity_1Id);
        this.quantity10Text = inflate.findViewById(ViewIds.quantity_10Id);
        this.quantity20Text = inflate.findViewById(ViewIds.quantity_20Id);
        this.quantity50Text = inflate.findViewById(ViewIds.quantity_50Id);
        this.sendButton = inflate.findViewById(ViewIds.btnSendGift);
        // One listener with mode byte 0 serves all four quantity views, and the send button gets
        // its own with mode byte 1. Each view is null-checked because findViewById returns null
        // for an id the layout lacks.
        GiftPopularClickListener listener = new GiftPopularClickListener(this, (byte) 0);
        TextView textView = this.quantity1Text;
        if (textView != null) {
            textView.setOnClickListener(listener);
        }
        TextView textView2 = this.quantity10Text;
        if (textView2 != null) {
            textView2.setOnClickListener(listener);
        }
        TextView textView3 = this.quantity20Text;
        if (textView3 != null) {
            textView3.setOnClickListener(listener);
        }
        TextView textView4 = this.quantity50Text;
        if (textView4 != null) {
            textView4.setOnClickListener(listener);
        }
        ImageView imageView = this.sendButton;
        if (imageView != null) {
            imageView.setOnClickListener(new GiftPopularClickListener(this, (byte) 1));
        }
        getContext();
        // giftsRecyclerView is used without a null check, so the layout must contain rvAllGifts.
        this.giftsRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        SelectionState selectionState = new SelectionState(this, (byte) 21);
        ArrayList<GiftItem> arrayList = this.gifts;
        GiftAdapter giftAdapter = new GiftAdapter(arrayList, selectionState);
        this.giftsAdapter = giftAdapter;
        this.giftsRecyclerView.setAdapter(giftAdapter);
        this.giftsRecyclerView.setOnTouchListener(new TouchInterceptor((byte) 1));
        SvgaLoader registry = SvgaLoader.getInstance(getContext());
        // Gifts cached under this category name are shown at once, and the progress bar is hidden.
        List<GiftItem> gifts = (List) registry.giftCache.get(this.categoryName);
        if (gifts != null) {
            // The field outlives the view, so clearing first keeps a recreated view from showing
            // each cached gift twice.
            arrayList.clear();
            arrayList.addAll(gifts);
            GiftAdapter adapter = this.giftsAdapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            View progressBar = this.progressBar;
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
        }
        // A loaded category gets no request, and the view returns with whatever the cache
        // supplied.
        if (registry.isLoaded(this.categoryName)) {
            return inflate;
        }
        // The spinner is shown, but only when nothing was cached. Otherwise
        // the cached items stay on screen while the request runs.
        if (arrayList.isEmpty()) {
            View progressBar2 = this.progressBar;
            if (progressBar2 != null) {
                progressBar2.setVisibility(View.VISIBLE);
            }
        }
        // The result is handled by GiftListCallback, which receives this fragment and the registry.
        ApiClient.getInstance(getContext()).getApiService().getGiftsByCategory(this.categoryId, 1, 100, 0).enqueue(new GiftListCallback(this, registry));
        return inflate;
    }
}
