/*
 * Store page for a single room lock. Once the view exists, it wires the buy button and sends two
 * requests, one for the lock list and one for the user's own lock, each handled by a separate
 * callback object. run() sends the purchase, and onResponse or onFailure restore the button and
 * report the outcome. A successful purchase sets owned, which updateBuyButton shows as a dimmed
 * Already Owned label.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.calbetro.probasilive.network.room.ApiClient;
import com.calbetro.probasilive.network.room.model.PurchaseResponse;
import com.calbetro.probasilive.network.room.model.RoomLock;
import com.opensource.svgaplayer.SVGAImageView;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows a room lock offer and whether the user already owns it; Buy (RoomLockBackListener kind 4)
 * buys it (room_lock/purchase.php), with the spinner in place of the label until the answer.
 */
public class RoomLockFragment extends Fragment implements Runnable, Callback<PurchaseResponse> {

    public SVGAImageView lockAnimation;
    public ImageView lockIcon;
    public TextView priceText, titleText, aboutText, noteText, buyNowText;
    public CardView buyButton;
    public ProgressBar progressBar;

    /**
     * Not assigned in this class; run() does nothing while it is null.
     */
    public RoomLock roomLock;

    public View contentView, emptyView, loaderView;

    /** True when the logged-in user already owns this room_lock. */
    public boolean owned = false;

    public final void showContent(boolean hasContent) {
        // The views are bound in onViewCreated, so a call made before that returns without
        // touching anything.
        if (contentView == null) return;
        loaderView.setVisibility(View.GONE);
        contentView.setVisibility(hasContent ? View.VISIBLE : View.GONE);
        emptyView.setVisibility(hasContent ? View.GONE : View.VISIBLE);
    }

    public final void updateBuyButton() {
        if (buyNowText == null) return;
        // When owned, the button is dimmed to 60% opacity but keeps its click listener; run()
        // blocks repeat purchases.
        if (owned) {
            buyNowText.setText("Already Owned ✓");
            buyButton.setAlpha(0.6f);
        } else {
            buyNowText.setText(StringResources.buy_now);
            buyButton.setAlpha(1.0f);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutResources.fragment_store__room_lock_, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        lockIcon = view.findViewById(IdResources.lockIconId);
        lockAnimation = view.findViewById(IdResources.lockSvgaPlayerId);
        priceText = view.findViewById(IdResources.lockPriceId);
        titleText = view.findViewById(IdResources.lockTitleId);
        aboutText = view.findViewById(IdResources.aboutRoomLockTextId);
        noteText = view.findViewById(IdResources.noteRoomLockTextId);
        buyButton = view.findViewById(IdResources.btnBuyRoomLockId);
        buyNowText = view.findViewById(IdResources.buyNowTextId);
        progressBar = view.findViewById(IdResources.progressBarId);
        contentView = view.findViewById(IdResources.lockContentId);
        emptyView   = view.findViewById(IdResources.lockEmptyId);
        loaderView  = view.findViewById(IdResources.lockLoaderId);

        // Buy button
        buyButton.setOnClickListener(new RoomLockBackListener(this, (byte) 4));

        // --- Load room_lock list ---
        ApiClient.getInstance(getContext()).getApiService()
                .getRoomLockList("1")
                .enqueue(new BottomSheetState(this, (byte) 26));

        // --- Check if user already owns room_lock ---
        ApiClient.getInstance(getContext()).getApiService()
                .getMyRoomLock()
                .enqueue(new RechargeResultListener(this, (byte) 0));
    }

    @Override
    public final void run() {
        // Skips the purchase when the lock is already owned, when no lock is loaded, or while a
        // request is in flight, which the visible spinner marks, so repeated calls send only one
        // request.
        if (owned || roomLock == null || progressBar.getVisibility() == View.VISIBLE) return;
        buyNowText.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        HashMap<String, Object> body = new HashMap<>();
        // The server identifies the lock by lock_id, taken from the loaded RoomLock.
        body.put("lock_id", roomLock.getLockId());
        ApiClient.getInstance(getContext()).getApiService().purchaseRoomLock(body).enqueue(this);
    }

    @Override
    public final void onResponse(Call<PurchaseResponse> call, Response<PurchaseResponse> response) {
        // A response that arrives after the fragment has detached is dropped, since the toast
        // needs a context.
        if (getContext() == null) return;
        PurchaseResponse body = response.body();
        boolean bought = response.isSuccessful() && body != null && body.isSuccess();
        // A server message takes precedence; without one, success shows Purchase Successful! and
        // anything else, including an HTTP error or a body reporting failure, shows Purchase
        // Failed.
        showPurchaseResult(bought, body != null && body.getMessage() != null ? body.getMessage() : (bought ? "Purchase Successful!" : "Purchase Failed"));
    }

    @Override
    public final void onFailure(Call<PurchaseResponse> call, Throwable t) {
        // Any transport failure is reported as a missing connection, whatever the throwable.
        if (getContext() != null) showPurchaseResult(false, getString(StringResources.no_internet));
    }

    private void showPurchaseResult(boolean bought, String message) {
        progressBar.setVisibility(View.GONE);
        buyNowText.setVisibility(View.VISIBLE);
        // Ownership is only ever set here and never cleared, so a failed retry cannot undo an
        // earlier success.
        if (bought) owned = true;
        updateBuyButton();
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }
}
