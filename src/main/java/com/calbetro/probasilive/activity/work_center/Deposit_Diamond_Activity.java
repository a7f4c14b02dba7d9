/*
 * Lets the user pick a diamond package from a three-column grid, shows recent deposits below it
 * and submits a deposit request for the picked package. onCreate fetches the package list and the
 * deposit history at once, each answered by a callback built with this activity. submitDeposit
 * swaps the deposit button for a spinner and sends selectedPackage's id; the answer reaches
 * onDepositSent or onDepositFailed, and both restore the button. After a successful deposit the
 * history is fetched again and Purchases_details_Activity opens in pending mode with the package's
 * price and diamond count.
 */
package com.calbetro.probasilive.activity.work_center;

import androidx.core.view.ViewCompat;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calbetro.probasilive.network.ApiClient;
import com.calbetro.probasilive.network.ApiService;
import com.calbetro.probasilive.network.model.DiamondSellerPackage;
import com.calbetro.probasilive.network.model.VerifyTransactionResponse;

import java.util.ArrayList;

import retrofit2.Response;

import unnamed.BaseActivity;
import unnamed.DialogUtils;
import unnamed.StringResources;
import unnamed.BottomSheetState;
import unnamed.DepositDiamondClickListener;
import unnamed.InsetsListener;
import unnamed.MultiTypeRecyclerAdapter;
import unnamed.PackageAdapter;
import unnamed.PackageSelectionCallback;
import unnamed.ResourceIds;
import unnamed.TaggedDelegate;
import unnamed.TypedDispatcher;
import unnamed.ViewIds;
import androidx.activity.EdgeToEdge;

public class Deposit_Diamond_Activity extends BaseActivity {

    /**
     * Points at this instance once onCreate has run, and is null before that.
     */
    public Deposit_Diamond_Activity activity;
    public ImageView backButton, fullHistoryButton;
    public RecyclerView packagesList, recentList;
    public LinearLayout depositButtonArea, seeAllArea;
    public TextView depositButton;
    public ProgressBar buttonProgress;

    public PackageAdapter packagesAdapter;
    public MultiTypeRecyclerAdapter recentAdapter;

    /**
     * Must be non-null before submitDeposit and still set when onDepositSent succeeds, since both
     * read it.
     */
    public DiamondSellerPackage selectedPackage;
    /**
     * The same list object is handed to recentAdapter in onCreate.
     */
    public ArrayList recentItems = new ArrayList<>();

    public ApiService apiService;

    public static final int DEFAULT_VALUE = 0;
    public String referenceText = "";
    public boolean autoRefresh = true;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(ResourceIds.activity_deposit_diamond);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(ViewIds.main), new InsetsListener((byte) 6));

        apiService = ApiClient.get(this).getApiService();

        activity = this;

        backButton = findViewById(ViewIds.backButtonId);
        fullHistoryButton = findViewById(ViewIds.fullHistoryId);
        packagesList = findViewById(ViewIds.diamondPackagesRV);
        recentList = findViewById(ViewIds.recentRechargeRV);
        depositButtonArea = findViewById(ViewIds.depositDiamondButtonAreaId);
        depositButton = findViewById(ViewIds.depositDiamondButtonId);
        buttonProgress = findViewById(ViewIds.buttonProgressId);
        seeAllArea = findViewById(ViewIds.seeAllId);

        // Packages are laid out three per row.
        packagesList.setLayoutManager(new GridLayoutManager(this, 3));
        packagesAdapter = new PackageAdapter(this, new PackageSelectionCallback(this, (byte) 20));
        packagesList.setAdapter(packagesAdapter);

        recentList.setLayoutManager(new LinearLayoutManager(this));
        recentAdapter = new MultiTypeRecyclerAdapter(this, recentItems);
        recentList.setAdapter(recentAdapter);

        backButton.setOnClickListener(new DepositDiamondClickListener(this, (byte) 0));
        fullHistoryButton.setOnClickListener(new DepositDiamondClickListener(this, (byte) 1));
        seeAllArea.setOnClickListener(new DepositDiamondClickListener(this, (byte) 2));
        depositButtonArea.setOnClickListener(new DepositDiamondClickListener(this, (byte) 3));

        // Both requests run in parallel, so their answers can arrive in either order.
        apiService.getDiamondSellerPackages().enqueue(new TypedDispatcher(this, (byte) 11));
        apiService.getSellerDepositHistory().enqueue(new TaggedDelegate(this, (byte) 13));
    }

    /**
     * The answer to submitDeposit (BottomSheetState kind 14): the button comes back, the server's
     * message shows, and a request that went through is listed below and its details show.
     */
    public final void onDepositSent(Response response) {
        if (isFinishing()) return;
        depositButton.setVisibility(View.VISIBLE);
        buttonProgress.setVisibility(View.GONE);
        VerifyTransactionResponse body = (VerifyTransactionResponse) response.body();
        // Success needs all three: an HTTP success code, a body, and the body's own success flag.
        boolean ok = response.isSuccessful() && body != null && body.isSuccess();
        // Prefers the body's message; otherwise the error text is pulled from the response, with a
        // generic string as fallback, so a toast shows even for a success that carries no message.
        String message = body != null && body.getMessage() != null ? body.getMessage()
                : DialogUtils.extractErrorMessage(response, getString(StringResources.something_went_wrong));
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        if (!ok) return;
        // Reloads the history with the same callback kind as onCreate, so the recent list can
        // include the new request.
        apiService.getSellerDepositHistory().enqueue(new TaggedDelegate(this, (byte) 13));
        // The price joins currency type and amount with a space, so for example "USD" and 5 become
        // "USD 5"; diamonds go as a String because the details screen reads them with
        // getStringExtra.
        startActivity(new Intent(this, Purchases_details_Activity.class).putExtra("pending", true)
                .putExtra("price", selectedPackage.getCurrencyType() + " " + selectedPackage.getPriceBdt())
                .putExtra("diamonds", String.valueOf(selectedPackage.getDiamonds())));
    }

    /** submitDeposit's request failed (BottomSheetState kind 14). */
    public final void onDepositFailed() {
        // The same closing-screen guard as in onDepositSent.
        if (isFinishing()) return;
        depositButton.setVisibility(View.VISIBLE);
        buttonProgress.setVisibility(View.GONE);
        Toast.makeText(this, StringResources.no_internet, Toast.LENGTH_SHORT).show();
    }

    /**
     * Precondition: selectedPackage is set, or getId throws a NullPointerException. The button
     * stays hidden until one of the two result handlers runs.
     */
    public final void submitDeposit(String reference, String note, String amount) {
        depositButton.setVisibility(View.GONE);
        buttonProgress.setVisibility(View.VISIBLE);
        apiService.submitSellerDepositRequest(selectedPackage.getId(), reference, note, amount).enqueue(new BottomSheetState(this, (byte) 14));
    }
}
