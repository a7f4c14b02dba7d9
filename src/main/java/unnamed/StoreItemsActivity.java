/*
 * Provides a store screen that lists purchasable items for one store and shows the user's wallet
 * balance. onCreate wires the views, creates the store API and the user repository, attaches the
 * adapter, and then starts two requests: the item list and the user's own profile. Responses go to
 * StoreItemsCallback and WalletBalanceCallback. The helpers here turn error bodies into messages,
 * switch between the list and the empty view, and show toasts. Subclasses can override
 * getStoreName and getStoreTitle to choose which store is queried and how it is titled.
 */
package unnamed;

import com.google.gson.Gson;
import retrofit2.Response;
import androidx.activity.EdgeToEdge;
import androidx.core.view.ViewCompat;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calbetro.probasilive.network.ApiClient;
import com.calbetro.probasilive.network.StoreApi;
import com.calbetro.probasilive.network.UserRepository;
import com.calbetro.probasilive.network.model.ApiModels;

import java.util.ArrayList;

import okhttp3.ResponseBody;

public abstract class StoreItemsActivity extends BaseActivity {
    public TextView balanceView;
    public View emptyView;
    public boolean loading;
    public RecyclerView itemList;
    public StoreApi storeApi;
    public UserRepository userRepository;
    public static final int INITIAL_PAGE = 0;
    public final ArrayList items = new ArrayList();
    public final StoreItemsAdapter adapter = new StoreItemsAdapter(this);

    public String getStoreName() {
        return "KING";
    }

    public String getStoreTitle() {
        return "KING Package";
    }

    /**
     * True once the activity is finishing or destroyed, which lets asynchronous results check
     * whether the views are still usable.
     */
    public final boolean isActivityGone() {
        return isFinishing() || isDestroyed();
    }

    /**
     * Each call enqueues a fresh request for the current store name, and its result is handled by
     * StoreItemsCallback.
     */
    public final void loadItems() {
        this.storeApi.items(getStoreName()).enqueue(new StoreItemsCallback(this));
    }

    /**
     * The error body is parsed as ApiError JSON and its readable text is returned. A missing body,
     * a JSON null, or any read or parse exception falls back to the generic something-went-wrong
     * string.
     */
    public final String parseError(Response apiResponse) {
        ResponseBody responseBody = apiResponse.errorBody();
        if (responseBody != null) {
            try {
                // string() consumes the body, so it can be read only once per response.
                ApiModels.ApiError apiError = new Gson().fromJson(responseBody.string(), ApiModels.ApiError.class);
                return apiError != null ? apiError.readable() : getString(StringResources.something_went_wrong);
            } catch (Exception ignored) {
                return getString(StringResources.something_went_wrong);
            }
        }
        return getString(StringResources.something_went_wrong);
    }

    public final void showEmptyState(boolean empty) {
        // Exactly one of the empty view and the list is visible at any time.
        this.emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        this.itemList.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    public final void showToast(String message) {
        // Null or empty messages are skipped, so no blank toast appears.
        if (message == null || message.isEmpty()) {
            return;
        }
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Edge-to-edge is enabled before the content is set, and an insets listener is then
        // attached to the main view.
        EdgeToEdge.enable(this);
        setContentView(ResourceIds.activity_store_items);
        View mainView = findViewById(ViewIds.main);
        ViewCompat.setOnApplyWindowInsetsListener(mainView, new DispatchHandler((byte) 14));
        // The API and the repository must exist before loadItems and loadMyProfile run at the end
        // of this method.
        this.storeApi = ApiClient.get(this).create(StoreApi.class);
        this.userRepository = new UserRepository(this);
        this.itemList = (RecyclerView) findViewById(ViewIds.storeListId);
        this.emptyView = findViewById(ViewIds.storeEmptyId);
        this.balanceView = (TextView) findViewById(ViewIds.storeBalanceId);
        ((TextView) findViewById(ViewIds.storeTitleId)).setText(getStoreTitle());
        findViewById(ViewIds.storeBackId).setOnClickListener(new RoomLockBackListener(this, (byte) 3));
        this.itemList.setLayoutManager(new LinearLayoutManager(this));
        this.itemList.setAdapter(this.adapter);
        // Both requests start only after the list has its layout manager and adapter.
        loadItems();
        this.userRepository.loadMyProfile(true, new WalletBalanceCallback(this));
    }
}
