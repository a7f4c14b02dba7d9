/*
 * Lets a diamond seller find a user and sell them diamonds. At creation it loads the seller's
 * recent sales and the package list. searchUser hides the user card, package grid and action bar,
 * clears the custom fields and the selection, then queries users; the answer comes back through
 * onUserFound or onSearchFailed. A found user shows the card and the package grid.
 * updateSelectedPackage shows the action bar only when the custom diamond field holds a positive
 * count, and prices the sale from the custom amount field. selectedPackage, searchQuery,
 * lastSearchQuery and suppressTextWatcher are the state these steps share.
 */
package com.calbetro.probasilive.activity.work_center;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calbetro.probasilive.R;
import com.calbetro.probasilive.games.car.custom.Country;
import com.calbetro.probasilive.network.ApiClient;
import com.calbetro.probasilive.network.ApiService;
import com.calbetro.probasilive.network.TopUpApi;
import com.calbetro.probasilive.network.model.SearchUserItem;
import com.calbetro.probasilive.network.model.SearchUserResponse;
import com.calbetro.probasilive.network.model.Users;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import retrofit2.Response;

import unnamed.BaseActivity;
import unnamed.PriceFormatter;
import unnamed.BottomSheetState;
import unnamed.CustomAmountWatcher;
import unnamed.DiamondPackageAdapter;
import androidx.activity.EdgeToEdge;
import unnamed.MultiTypeRecyclerAdapter;
import unnamed.PackagesCallback;
import unnamed.RechargeClickListener;
import unnamed.RechargeResultListener;
import androidx.core.view.ViewCompat;

/**
 * Implements PackagesCallback.Host so the package request's callback can reach the grid adapter
 * through packageGrid and report back through showPackages.
 */
public class Work_center_diamond_recharge_Activity extends BaseActivity implements PackagesCallback.Host {
    private static final ConcurrentHashMap<String, Integer> idCache = new ConcurrentHashMap<>();
    public static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(2);

    public ImageView backButton;
    public EditText searchEdit;
    public View searchButton;
    public TextView searchButtonText;
    public ProgressBar searchProgress;
    public LinearLayout userSearchContainer;
    public CircleImageView userProfileImage;
    public TextView userNameText;
    public ImageView userCountryFlag;
    public TextView userIdText;
    public TextView diamondValueText;

    public View packageSection;
    public TextView packageCountText;
    public ProgressBar packageProgress;
    public RecyclerView packageRecycler;
    public DiamondPackageAdapter packageAdapter;

    public View rechargeActionBar;
    public EditText customDiamondsEdit;
    public EditText customAmountEdit;
    public TextView customCurrencyText;
    public TextView selectedPackageNameText;
    public TextView selectedPackageDiamondsText;
    public TextView selectedPackagePriceText;
    public View rechargeButton;
    public TextView rechargeButtonText;
    public ProgressBar rechargeProgress;

    public View seeAllButton;
    public RecyclerView recentRechargeRecycler;
    public MultiTypeRecyclerAdapter recentRechargeAdapter;
    public List recentRecharges = new ArrayList<>();

    public ApiService apiService;
    public TopUpApi topUpApi;

    /**
     * currencyCode is shown next to the custom amount field and is put before every price that
     * formatPrice builds; no conversion is applied anywhere in this class.
     */
    public String currencyCode = "BDT";
    /**
     * Each new search clears selectedPackage. While it is null, updateSelectedPackage labels the
     * sale with the custom package name.
     */
    public TopUpApi.Package selectedPackage;
    public String searchQuery = "";
    /**
     * lastSearchQuery holds the found user's id, so tapping the user card runs the search again
     * for that id. It is emptied when any search starts and stays empty if that search finds
     * nobody.
     */
    public String lastSearchQuery = "";
    /**
     * suppressTextWatcher is true only while searchUser clears the two custom fields. Both fields
     * carry the CustomAmountWatcher, so clearing them fires the watcher with the flag set.
     */
    public boolean suppressTextWatcher;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_work_center_diamond_recharge);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        // API
        apiService = ApiClient.get(this).getApiService();
        topUpApi = ApiClient.get(this).create(TopUpApi.class);

        backButton = findViewById(R.id.backButtonId);
        searchEdit = findViewById(R.id.searchETId);
        searchButton = findViewById(R.id.searchButtonId);
        searchButtonText = findViewById(R.id.buttonTextId);
        searchProgress = findViewById(R.id.progressBarId);
        userSearchContainer = findViewById(R.id.userSearchItemContainer);
        userProfileImage = findViewById(R.id.userProfileImgId);
        userNameText = findViewById(R.id.userProfileNameId);
        userCountryFlag = findViewById(R.id.userProfilecountryFlagId);
        userIdText = findViewById(R.id.userIDTV);
        diamondValueText = findViewById(R.id.diamondValueId);
        packageSection = findViewById(R.id.packageSectionAreaId);
        packageCountText = findViewById(R.id.packageCountTV);
        packageProgress = findViewById(R.id.packageProgressBar);
        packageRecycler = findViewById(R.id.packageRV);
        rechargeActionBar = findViewById(R.id.rechargeActionBar);
        customDiamondsEdit = findViewById(R.id.customDiamondsETId);
        customAmountEdit = findViewById(R.id.customAmountETId);
        customCurrencyText = findViewById(R.id.customCurrencyTVId);
        customCurrencyText.setText(currencyCode);
        // One watcher instance is shared by both custom fields, so a change to either field
        // reaches the same activity.
        CustomAmountWatcher customWatcher = new CustomAmountWatcher(this);
        customDiamondsEdit.addTextChangedListener(customWatcher);
        customAmountEdit.addTextChangedListener(customWatcher);
        selectedPackageNameText = findViewById(R.id.selectedPackageNameTV);
        selectedPackageDiamondsText = findViewById(R.id.selectedPackageDiamondsTV);
        selectedPackagePriceText = findViewById(R.id.selectedPackagePriceTV);
        rechargeButton = findViewById(R.id.rechargeButtonId);
        rechargeButtonText = findViewById(R.id.buttonTextRSearchId);
        rechargeProgress = findViewById(R.id.progressBarRSearchId);
        seeAllButton = findViewById(R.id.seeAllId);

        // RV
        recentRechargeRecycler = findViewById(R.id.recentRechargeRV);
        recentRechargeRecycler.setLayoutManager(new LinearLayoutManager(this));
        recentRechargeAdapter = new MultiTypeRecyclerAdapter(this, recentRecharges);
        recentRechargeRecycler.setAdapter(recentRechargeAdapter);

        // Packages are laid out three per row.
        packageRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        packageAdapter = new DiamondPackageAdapter(this);
        packageRecycler.setAdapter(packageAdapter);

        // Both sections start hidden. The package grid appears only after a user is found, and the
        // action bar only once a positive diamond count is entered.
        packageSection.setVisibility(View.GONE);
        rechargeActionBar.setVisibility(View.GONE);

        backButton.setOnClickListener(v -> finish());
        searchButton.setOnClickListener(v -> searchUser(searchEdit.getText().toString().trim()));
        rechargeButton.setOnClickListener(new RechargeClickListener(this, (byte) 2));
        // Tapping the user card searches again with the id of the user last found, not with
        // whatever is now in the search field.
        userSearchContainer.setOnClickListener(v -> searchUser(lastSearchQuery));
        seeAllButton.setOnClickListener(new RechargeClickListener(this, (byte) 4));

        // Data
        apiService.getDiamondSellerHistory(5).enqueue(new RechargeResultListener(this, (byte) 3));

        // The spinner is shown before the packages request is queued; showPackages hides it when
        // the callback reports back.
        packageProgress.setVisibility(View.VISIBLE);
        topUpApi.packages().enqueue(new PackagesCallback(this));
    }

    /**
     * Used by both the search button, which passes the trimmed field text, and the user card,
     * which passes the last found id. The query is sent as given, even when it is empty.
     */
    public final void searchUser(String query) {
        searchButtonText.setVisibility(View.GONE);
        searchProgress.setVisibility(View.VISIBLE);
        userSearchContainer.setVisibility(View.GONE);
        packageSection.setVisibility(View.GONE);
        rechargeActionBar.setVisibility(View.GONE);
        // All state from the previous result is dropped before the request. A failed or empty
        // search therefore leaves no user selected, and a later card tap searches for an empty
        // string.
        searchQuery = "";
        lastSearchQuery = "";
        selectedPackage = null;
        if (customDiamondsEdit != null) {
            // setText fires the shared watcher on both fields, and the flag is true for exactly
            // these two calls.
            suppressTextWatcher = true;
            customDiamondsEdit.setText("");
            customAmountEdit.setText("");
            suppressTextWatcher = false;
        }

        apiService.searchUsers(query).enqueue(new BottomSheetState(this, (byte) 27));
    }

    /**
     * The answer to searchUser (BottomSheetState kind 27): the first match is shown with the
     * packages to sell, and its id is the one a sale goes to.
     */
    public final void onUserFound(Response response) {
        // A response that arrives after the activity has started closing is dropped, so no views
        // or toasts are touched.
        if (isFinishing()) return;
        searchButtonText.setVisibility(View.VISIBLE);
        searchProgress.setVisibility(View.GONE);
        SearchUserResponse body = (SearchUserResponse) response.body();
        // Only the first match is used. A null body, an unsuccessful flag, null data or an empty
        // list all yield no item.
        SearchUserItem item = body != null && body.isSuccess() && body.getData() != null && !body.getData().isEmpty()
                ? body.getData().get(0) : null;
        // An HTTP error, no match, or a match without a user object shows the no-users toast. The
        // card, grid and action bar stay hidden, as searchUser left them.
        if (!response.isSuccessful() || item == null || item.getUsers() == null) {
            Toast.makeText(this, R.string.no_users_found, Toast.LENGTH_SHORT).show();
            return;
        }
        Users user = item.getUsers();
        // Both queries become the user's id, so a later tap on the card looks the user up by id
        // rather than by the text first typed.
        searchQuery = user.getUserId();
        lastSearchQuery = user.getUserId();
        userSearchContainer.setVisibility(View.VISIBLE);
        userNameText.setText(user.getDisplayName());
        userIdText.setText(user.getUserId());
        Double diamonds = user.getDiamonds();
        // A missing balance shows as 0, and longValue cuts a fractional one toward zero, so 12.9
        // shows as 12.
        diamondValueText.setText(PriceFormatter.format(diamonds == null ? 0 : diamonds.longValue()));
        int flag = Country.getFlagFromName(this, user.getCountry());
        // A result of 0 means no flag resource matched the country name. The flag view is then
        // hidden rather than left showing a previous user's flag.
        userCountryFlag.setVisibility(flag != 0 ? View.VISIBLE : View.GONE);
        if (flag != 0) userCountryFlag.setImageResource(flag);
        // The sample profile image is shown both while the picture loads and when the load fails.
        Glide.with(this).load(user.getProfileImgFullUrl()).placeholder(R.drawable.sample_profile_img)
                .error(R.drawable.sample_profile_img).into(userProfileImage);
        // Only the package grid is revealed; the action bar stays hidden until
        // updateSelectedPackage sees a positive diamond count.
        packageSection.setVisibility(View.VISIBLE);
    }

    /** searchUser's request failed (BottomSheetState kind 27). */
    public final void onSearchFailed() {
        if (isFinishing()) return;
        searchButtonText.setVisibility(View.VISIBLE);
        searchProgress.setVisibility(View.GONE);
        Toast.makeText(this, R.string.no_internet, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final DiamondPackageAdapter packageGrid() {
        return packageAdapter;
    }

    @Override
    public final void showPackages(boolean hasPackages) {
        // The hasPackages argument is not used. The count shown is whatever the adapter's packages
        // list holds at this moment, for example 0 when nothing came back.
        packageProgress.setVisibility(View.GONE);
        packageCountText.setText(String.valueOf(packageAdapter.packages.size()));
    }

    /**
     * Reads both custom fields afresh on every call. A diamond count that is zero, blank,
     * non-numeric, negative or too large for a long hides the action bar. Otherwise the price
     * comes from the amount field, not from the selected package: for example, 1000 diamonds and
     * an amount of 120 show "BDT 120" in both the price line and the button text.
     */
    public final void updateSelectedPackage() {
        long diamonds = getCustomDiamonds();
        if (diamonds <= 0) {
            rechargeActionBar.setVisibility(View.GONE);
            return;
        }
        TopUpApi.Package pkg = selectedPackage;
        double amount = getCustomAmount();
        String price = formatPrice(amount);
        rechargeActionBar.setVisibility(View.VISIBLE);
        // With no package selected, the bar is labelled with the custom package name.
        selectedPackageNameText.setText(pkg != null ? pkg.title : getString(R.string.custom_package_name));
        selectedPackageDiamondsText.setText(getString(R.string.diamonds_count_fmt, NumberFormat.getInstance(Locale.getDefault()).format(diamonds)));
        selectedPackagePriceText.setText(price);
        rechargeButtonText.setText(getString(R.string.sell_package_fmt, NumberFormat.getInstance(Locale.getDefault()).format(diamonds), price));
    }

    /**
     * Puts currencyCode before the number, which is written with the device locale's grouping and
     * decimal marks; for example, 1234.5 becomes "BDT 1,234.5" in an English locale. The value
     * itself is not converted.
     */
    public final String formatPrice(double priceUsd) {
        NumberFormat format = NumberFormat.getInstance(Locale.getDefault());
        return currencyCode + " " + format.format(priceUsd);
    }

    /**
     * Any text that is not a whole number within long range gives 0, for example "", "12.5" or a
     * value past Long.MAX_VALUE. A signed value such as "-5" parses and is returned as -5.
     */
    public final long getCustomDiamonds() {
        try {
            return Long.parseLong(customDiamondsEdit.getText().toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Negative, NaN and infinite values become 0. Double.parseDouble accepts "NaN" and "Infinity"
     * as text and turns "1e400" into infinity, so those inputs reach this check rather than the
     * catch.
     */
    public final double getCustomAmount() {
        try {
            double value = Double.parseDouble(customAmountEdit.getText().toString().trim());
            if (value < 0 || Double.isNaN(value) || Double.isInfinite(value)) {
                return 0;
            }
            return value;
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
