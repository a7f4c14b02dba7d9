/*
 * Full-screen blocking screen driven by intent extras. Mode "account" shows a disabled-account
 * title chosen by the status extra and leads to login; "update" shows the update animation; any
 * other or missing mode is treated as maintenance with a retry button. Blank messages fall back to
 * a default string per mode. The "later" link appears only when dismissible is true, and
 * setLoading swaps the main button's text for a progress bar.
 */
package com.calbetro.probasilive.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import unnamed.BackPressedCallback;
import unnamed.BaseActivity;
import unnamed.BlockActivityClickListener;
import unnamed.ErrorLog;
import unnamed.RawResources;
import unnamed.ResourceIds;
import unnamed.StringResources;
import unnamed.ViewIds;
import androidx.activity.EdgeToEdge;
import androidx.core.view.ViewCompat;

public class App_Block_Activity extends BaseActivity {

    /**
     * Only these two modes have constants; "update" is matched as a literal in onCreate.
     */
    static final String MODE_ACCOUNT = "account";
    static final String MODE_MAINTENANCE = "maintenance";

    public LottieAnimationView animationView;
    public TextView titleView;
    public TextView messageView;
    public LinearLayout buttonLayout;
    public TextView buttonTextView;
    public ProgressBar progressBar;
    public TextView laterView;

    public String mode = MODE_MAINTENANCE;
    public boolean dismissible = false;

    /**
     * NEW_TASK with CLEAR_TASK replaces the whole existing task with this screen, so no earlier
     * activity remains underneath; NEW_TASK also lets a non-activity context start it.
     */
    public static void start(Context ctx, String mode, String message, boolean dismiss) {
        Intent i = new Intent(ctx, App_Block_Activity.class);
        i.putExtra("mode", mode);
        i.putExtra("message", message);
        i.putExtra("dismissible", dismiss);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        ctx.startActivity(i);
    }

    /**
     * Whitespace-only counts as blank, so a message of "  " falls back to the default text.
     */
    public static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(ResourceIds.activity_app_block);
        View root = findViewById(ViewIds.main);
        ViewCompat.setOnApplyWindowInsetsListener(root, new ErrorLog((byte) 3));

        animationView = findViewById(ViewIds.blockAnimationId);
        titleView = findViewById(ViewIds.blockTitleId);
        messageView = findViewById(ViewIds.blockMessageId);
        buttonLayout = findViewById(ViewIds.blockButtonId);
        buttonTextView = findViewById(ViewIds.blockButtonTextId);
        progressBar = findViewById(ViewIds.blockProgressId);
        laterView = findViewById(ViewIds.blockLaterId);

        // A missing mode becomes maintenance; an unrecognised one also reaches the maintenance
        // branch below.
        mode = getIntent().getStringExtra("mode") != null ? getIntent().getStringExtra("mode") : MODE_MAINTENANCE;
        dismissible = getIntent().getBooleanExtra("dismissible", false);
        String message = getIntent().getStringExtra("message");

        TextView version = findViewById(ViewIds.blockVersionId);
        version.setText(getString(StringResources.version_fmt, "1.8"));

        // Status picks the title: SUSPENDED, DEVICE_BANNED and DELETED have their own titles;
        // anything else, null included, gets the banned title.
        if (MODE_ACCOUNT.equals(mode)) {
            String status = getIntent().getStringExtra("status");
            animationView.setVisibility(View.GONE);
            titleView.setText(
                    "SUSPENDED".equals(status) ? StringResources.account_suspended_title :
                            "DEVICE_BANNED".equals(status) ? StringResources.account_device_banned_title :
                                    "DELETED".equals(status) ? StringResources.account_deleted_title : StringResources.account_banned_title);

            buttonTextView.setText(StringResources.account_block_login);
            // A supplied reason is wrapped in the reason template rather than shown raw, unlike
            // the other two modes.
            messageView.setText(isBlank(message) ? getString(StringResources.account_disabled_default) : getString(StringResources.account_block_reason, message));
            buttonLayout.setOnClickListener(new BlockActivityClickListener(this, (byte) 0));
        } else if ("update".equals(mode)) {
            animationView.setAnimation(RawResources.update_lotti);
            titleView.setText(StringResources.update_title);
            buttonTextView.setText(StringResources.update_now);
            messageView.setText(isBlank(message) ? getString(StringResources.update_message_default) : message);
            buttonLayout.setOnClickListener(new BlockActivityClickListener(this, (byte) 1));
        } else {
            animationView.setAnimation(RawResources.maintenance_lotti);
            titleView.setText(StringResources.maintenance_title);
            buttonTextView.setText(StringResources.retry);
            messageView.setText(isBlank(message) ? getString(StringResources.maintenance_message_default) : message);
            buttonLayout.setOnClickListener(new BlockActivityClickListener(this, (byte) 2));
        }

        // The listener is attached in every mode, but a GONE view cannot be tapped, so it only
        // matters when dismissible.
        laterView.setVisibility(dismissible ? View.VISIBLE : View.GONE);
        laterView.setOnClickListener(new BlockActivityClickListener(this, (byte) 3));
        getOnBackPressedDispatcher().addCallback(this, new BackPressedCallback(this, (byte) 0));
    }

    /**
     * While loading, the button is disabled and dimmed to 70% opacity, and the progress bar
     * replaces its text; false restores all of this.
     */
    public final void setLoading(boolean loading) {
        buttonLayout.setEnabled(!loading);
        buttonLayout.setAlpha(loading ? 0.7f : 1f);
        buttonTextView.setVisibility(loading ? View.GONE : View.VISIBLE);
        progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    /**
     * Clearing the task means back from login cannot return to this screen; finish also ends this
     * instance.
     */
    public final void goToLogin() {
        Intent intent = new Intent(App_Block_Activity.this, Login_Activity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

}
