/*
 * Runs the withdrawal screen, showing the wallet balance, payout rate packages, an audio/video
 * live-type choice, a payment method and an account number, with a toggle to a history list.
 * onCreate binds the views, attaches a listener object carrying this activity to each control, and
 * sends the info request whose callback fills infoResponse. The remaining methods are public so
 * those listeners and callbacks can drive the UI. They share the selection fields and the isVideo,
 * showingHistory and isConfirming flags. updateBalance does nothing until infoResponse is set, so
 * earlier calls leave the balance text untouched.
 */
package com.calbetro.probasilive.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calbetro.probasilive.network.ApiClient;
import com.calbetro.probasilive.network.WithdrawApi;
import com.calbetro.probasilive.network.model.ApiModels;
import com.calbetro.probasilive.network.model.WithdrawModels;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import retrofit2.Response;
import unnamed.BackPressedCallback;
import unnamed.BaseActivity;
import androidx.activity.EdgeToEdge;
import androidx.core.view.ViewCompat;
import com.google.gson.Gson;
import unnamed.PriceFormatter;
import unnamed.ResourceIds;
import unnamed.StringResources;
import unnamed.ViewIds;
import unnamed.WithdrawCallback;
import unnamed.WithdrawClickListener;
import unnamed.WithdrawHistoryAdapter;
import unnamed.WithdrawHistoryCallback;
import unnamed.WithdrawInsetsListener;
import unnamed.WithdrawRateAdapter;

/**
 * Views and state are public fields so the listener and callback objects built with this activity
 * can read and update them.
 */
public class Withdraw_Activity extends BaseActivity {

    public static final int DEFAULT_STATE = 0;

    public WithdrawApi withdrawApi;

    public TextView myDiamondText, walletTitle;
    public TextView transferToTopup;
    public View withdrawHistory, confirmButton;
    public View liveTypeLabel, liveTypeBox, audioType, videoType;
    public View methodLabel, methodPicker;
    public EditText accountNumberEt;
    public View withdrawForm, historyArea, historyEmpty;
    public TextView confirmText;
    public ProgressBar confirmProgress;
    public TextView methodName;
    public CircleImageView methodLogo;
    public WithdrawRateAdapter packagesAdapter;
    public WithdrawHistoryAdapter historyAdapter;

    public WithdrawModels.InfoResponse infoResponse;
    public WithdrawModels.PaymentMethod selectedMethod;

    /**
     * A non-null value locks the screen to one live type; "VIDEO" means video and any other value
     * counts as audio in selectType.
     */
    public String selectedType;
    /**
     * Starts as NO_POSITION (-1), which refreshSelection treats as no selected package.
     */
    public int selectedPosition = RecyclerView.NO_POSITION;
    public boolean isVideo = false;
    public boolean isPending = false;
    public boolean isLoading = false;
    public boolean isConfirming = false;
    public boolean showingHistory = false;

    /**
     * Returns true once the activity is finishing or already destroyed.
     */
    public final boolean isFinishingOrDestroyed() {
        return isFinishing() || isDestroyed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EdgeToEdge.enable(this);
        setContentView(ResourceIds.activity_withdraw);

        // Each click listener below gets this activity plus a distinct byte tag.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(ViewIds.main), new WithdrawInsetsListener(this));

        // The Retrofit service is created before any control can trigger a request.
        withdrawApi = ApiClient.get(this).create(WithdrawApi.class);

        myDiamondText = findViewById(ViewIds.myDiamondTVId);
        transferToTopup = findViewById(ViewIds.transferToTopupId);
        transferToTopup.setOnClickListener(new WithdrawClickListener(this, (byte) 0));

        walletTitle = findViewById(ViewIds.walletTitleId);
        withdrawHistory = findViewById(ViewIds.withdrawHistoryId);

        RecyclerView packagesRv = findViewById(ViewIds.packagesRVId);
        packagesRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        packagesAdapter = new WithdrawRateAdapter(new WithdrawInsetsListener(this));
        packagesRv.setAdapter(packagesAdapter);

        liveTypeLabel = findViewById(ViewIds.liveTypeLabelId);
        liveTypeBox = findViewById(ViewIds.liveTypeBoxId);
        audioType = findViewById(ViewIds.audioTypeId);
        videoType = findViewById(ViewIds.videoTypeId);

        accountNumberEt = findViewById(ViewIds.accountNumberEtId);

        withdrawForm = findViewById(ViewIds.withdrawFormId);
        historyArea = findViewById(ViewIds.historyAreaId);
        historyEmpty = findViewById(ViewIds.historyEmptyId);
        confirmButton = findViewById(ViewIds.confirm_buttonID);
        confirmText = findViewById(ViewIds.confirmTextId);
        confirmProgress = findViewById(ViewIds.confirmProgressId);

        methodLabel = findViewById(ViewIds.methodLabelId);
        methodPicker = findViewById(ViewIds.methodPickerId);
        methodName = findViewById(ViewIds.methodNameId);
        methodLogo = findViewById(ViewIds.methodLogoId);
        methodPicker.setOnClickListener(new WithdrawClickListener(this, (byte) 1));

        findViewById(ViewIds.backBtnId).setOnClickListener(new WithdrawClickListener(this, (byte) 2));
        getOnBackPressedDispatcher().addCallback(this, new BackPressedCallback(this, (byte) 8));

        audioType.setOnClickListener(new WithdrawClickListener(this, (byte) 3));
        videoType.setOnClickListener(new WithdrawClickListener(this, (byte) 4));
        // Audio is the starting selection; the balance refresh inside returns early because
        // infoResponse is still null here.
        setVideoMode(false);

        RecyclerView historyRv = findViewById(ViewIds.historyRVId);
        historyAdapter = new WithdrawHistoryAdapter();
        historyRv.setLayoutManager(new LinearLayoutManager(this));
        historyRv.setAdapter(historyAdapter);
        withdrawHistory.setOnClickListener(new WithdrawClickListener(this, (byte) 5));

        confirmButton.setOnClickListener(new WithdrawClickListener(this, (byte) 6));

        // The info response arrives asynchronously, so the balance and type options stay at their
        // defaults until it is stored.
        withdrawApi.info().enqueue(new WithdrawCallback(this));

    }

    /**
     * Defaults to true when info has not loaded or the server sent no flag, so the live-type rules
     * apply unless the server explicitly sends false.
     */
    public final boolean needsLiveType() {
        return infoResponse == null || infoResponse.needsLiveType == null || infoResponse.needsLiveType;
    }

    public final void setVideoMode(boolean video) {
        isVideo = video;
        audioType.setSelected(!video);
        videoType.setSelected(video);
        updateBalance();
    }

    /**
     * If a type is already locked and the request differs, a toast names the locked type and
     * nothing changes; for example, with selectedType "VIDEO", tapping audio compares false with
     * true, so the toast shows the video label.
     */
    public final void selectType(boolean video) {
        if (selectedType != null && video != "VIDEO".equals(selectedType)) {
            showToast(getString(StringResources.withdraw_only_type,
                    getString("VIDEO".equals(selectedType) ? StringResources.video : StringResources.audio)));
            return;
        }
        setVideoMode(video);
    }

    /**
     * The method must be non-null because its name is read at once; an empty or missing logo URL
     * hides the logo, and an empty or missing hint falls back to the generic account-number text.
     */
    public final void showPaymentMethod(WithdrawModels.PaymentMethod method) {
        selectedMethod = method;
        methodName.setText(method.name);
        if (method.logoUrl != null && !method.logoUrl.isEmpty()) {
            methodLogo.setVisibility(View.VISIBLE);
            Glide.with(this)
                    .load(method.logoUrl)
                    .into(methodLogo);
        } else {
            methodLogo.setVisibility(View.GONE);
        }
        accountNumberEt.setHint(method.hint != null && !method.hint.isEmpty() ? method.hint : getString(StringResources.account_number));
    }

    /**
     * Swaps the form for the history area; the history button turns INVISIBLE rather than GONE so
     * the header keeps its layout.
     */
    public final void setHistoryMode(boolean history) {
        showingHistory = history;
        withdrawForm.setVisibility(history ? View.GONE : View.VISIBLE);
        historyArea.setVisibility(history ? View.VISIBLE : View.GONE);
        confirmButton.setVisibility(history ? View.GONE : View.VISIBLE);
        withdrawHistory.setVisibility(history ? View.INVISIBLE : View.VISIBLE);
        walletTitle.setText(history ? StringResources.history : StringResources.my_wallet);
        // History is fetched again on every switch into history mode; switching back sends no
        // request.
        if (history) withdrawApi.history().enqueue(new WithdrawHistoryCallback(this));
    }

    /**
     * Copies the activity's selectedPosition into the adapter and redraws only the old and new
     * rows; negative positions such as NO_POSITION are skipped.
     */
    public final void refreshSelection() {
        WithdrawRateAdapter adapter = packagesAdapter;
        int position = selectedPosition;
        int previous = adapter.selectedPosition;
        adapter.selectedPosition = position;
        if (previous >= 0) {
            adapter.notifyItemChanged(previous);
        }
        if (position >= 0) {
            adapter.notifyItemChanged(position);
        }
    }

    /**
     * Stores isConfirming so other code can check it; the button is dimmed to 0.7 alpha while
     * loading.
     */
    public final void setConfirmLoading(boolean loading) {
        isConfirming = loading;
        confirmProgress.setVisibility(loading ? View.VISIBLE : View.GONE);
        confirmText.setText(loading ? StringResources.please_wait : StringResources.confirm);
        confirmButton.setAlpha(loading ? 0.7f : 1f);
    }

    /**
     * The top-up link shows only when the total balance parses above zero.
     */
    public final void updateBalance() {
        if (infoResponse == null) return;
        if (transferToTopup != null)
            transferToTopup.setVisibility(PriceFormatter.parse(infoResponse.balance) > 0 ? View.VISIBLE : View.GONE);
        String balance = infoResponse.balance;
        // The per-type balance replaces the total only when a live type applies and that type's
        // value exists. For example, with total "500" and video "300", video mode shows 300. If
        // the video value is null, the screen shows 500.
        if (needsLiveType() && infoResponse.typeBalances != null) {
            String typeBalance = isVideo ? infoResponse.typeBalances.video : infoResponse.typeBalances.audio;
            if (typeBalance != null) balance = typeBalance;
        }
        myDiamondText.setText(PriceFormatter.format(PriceFormatter.parse(balance)));
    }

    /**
     * Reads the error body as JSON into ApiError and returns its readable text; a missing body, a
     * parse failure, a null result or any exception all return the generic error string.
     */
    public final String getErrorMessage(Response response) {
        if (response.errorBody() != null) {
            try {
                Gson gson = new Gson();
                ApiModels.ApiError error = gson.fromJson(
                        response.errorBody().string(), ApiModels.ApiError.class);
                if (error != null) return error.readable();
            } catch (Exception ignored) {
            }
        }
        return getString(StringResources.something_went_wrong);
    }

    public final void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }


}
