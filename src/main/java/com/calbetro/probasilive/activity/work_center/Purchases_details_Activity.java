/*
 * Shows the outcome screen after a purchase, a deposit request or a withdraw request, all driven
 * by intent extras. A "withdraw" extra retitles the header and relabels the success texts, the
 * pack label and the return button. Otherwise a "pending" extra, as sent by
 * Deposit_Diamond_Activity, changes only the success title and subtitle, and with neither extra
 * the layout's own texts stay. The price, diamonds and bonus extras then fill in the amounts, with
 * defaults when they are absent. Every view is null-checked before use, so a layout that lacks any
 * of them still opens.
 */
package com.calbetro.probasilive.activity.work_center;

import androidx.activity.EdgeToEdge;
import androidx.core.view.ViewCompat;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calbetro.probasilive.view.AppHeader;

import unnamed.BaseActivity;
import unnamed.InsetsListener;
import unnamed.PurchaseClickListener;
import unnamed.ResourceIds;
import unnamed.StringResources;
import unnamed.ViewIds;

public class Purchases_details_Activity extends BaseActivity {

    public TextView priceText;
    public TextView diamondsText;
    public LinearLayout bonusArea;
    public TextView bonusAmountText;
    public LinearLayout returnToWalletButton;
    public ImageView backButton;

    public static final int DEFAULT_MODE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(ResourceIds.activity_purchases_details);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(ViewIds.main), new InsetsListener((byte) 17));

        priceText = findViewById(ViewIds.myPackagePriceId);
        diamondsText = findViewById(ViewIds.diamondValueId);
        bonusArea = findViewById(ViewIds.bonusAreaId);
        bonusAmountText = findViewById(ViewIds.bonusDiamondAmountId);
        returnToWalletButton = findViewById(ViewIds.returnToWalletId);
        backButton = findViewById(ViewIds.backButtonId);

        if (returnToWalletButton != null) {
            returnToWalletButton.setOnClickListener(new PurchaseClickListener(this, (byte) 0));
        }
        if (backButton != null) {
            backButton.setOnClickListener(new PurchaseClickListener(this, (byte) 1));
        }

        // Both default to false; if both are true, withdraw wins because it is tested first.
        boolean withdraw = getIntent().getBooleanExtra("withdraw", false);
        boolean pending = getIntent().getBooleanExtra("pending", false);

        if (withdraw) {
            AppHeader header = findViewById(ViewIds.headerId);
            TextView successTitle = findViewById(ViewIds.successTitleId);
            TextView successSubtitle = findViewById(ViewIds.successSubtitleId);
            TextView chosenPackLabel = findViewById(ViewIds.chosenPackLabelId);
            TextView returnToWalletText = findViewById(ViewIds.returnToWalletTextId);

            if (header != null) header.setTitle(StringResources.withdraw_request_title);
            if (successTitle != null) successTitle.setText(StringResources.withdraw_submitted);
            if (successSubtitle != null) successSubtitle.setText(StringResources.withdraw_pending_note);
            if (chosenPackLabel != null) chosenPackLabel.setText(StringResources.withdraw_pack);
            if (returnToWalletText != null) returnToWalletText.setText(StringResources.return_to_my_wallet);
        } else if (pending) {
            // Only the title and subtitle change here, and the header and labels keep their layout
            // text.
            TextView successTitle = findViewById(ViewIds.successTitleId);
            TextView successSubtitle = findViewById(ViewIds.successSubtitleId);
            if (successTitle != null) successTitle.setText(StringResources.request_submitted);
            if (successSubtitle != null) successSubtitle.setText(StringResources.request_pending_note);
        }

        String price = getIntent().getStringExtra("price");
        String diamonds = getIntent().getStringExtra("diamonds");
        String bonus = getIntent().getStringExtra("bonus");

        if (priceText != null) {
            // A missing price shows as empty text.
            priceText.setText(price != null ? price : "");
        }
        if (diamondsText != null) {
            // A missing diamond count shows as "0".
            diamondsText.setText(diamonds != null ? diamonds : "0");
        }

        // The bonus row is hidden for null, blank or a trimmed "0"; for example, " 0 " hides it,
        // while "00" or "50" shows it.
        if (bonus == null || bonus.trim().isEmpty() || bonus.trim().equals("0")) {
            if (bonusArea != null) {
                bonusArea.setVisibility(View.GONE);
            }
        } else {
            if (bonusArea != null) {
                bonusArea.setVisibility(View.VISIBLE);
            }
            if (bonusAmountText != null) {
                // Appends the raw extra untrimmed after the bonus string and a colon, so " 50"
                // keeps its leading space.
                bonusAmountText.setText(getString(StringResources.bonus) + ": " + bonus);
            }
        }
    }
}
