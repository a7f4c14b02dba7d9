/*
 * Settings screen whose only job is to connect rows to actions. After edge-to-edge setup and an
 * insets listener on the root view, each row gets its own SettingsClickListener. Each listener is
 * built with this activity and a distinct byte selector, and it carries out that row's action. The
 * language, block-list and log-out rows are also kept in public fields, while the other rows are
 * looked up and wired inline. The version label is filled from a fixed string, not read at run
 * time.
 */
package com.calbetro.probasilive.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;

import unnamed.SettingsClickListener;
import unnamed.DispatchHandler;
import unnamed.ResourceIds;
import unnamed.BaseActivity;
import androidx.core.view.ViewCompat;
import unnamed.ViewIds;
import unnamed.StringResources;

public class Settings_Activity extends BaseActivity {

    public boolean isCameFromRoom = false;

    /** An update check is in flight (set by the check-update row, cleared by UpdateCheckCallbacks). */
    public boolean unused;

    public LinearLayout languageSettingsLayout, blockListLayout, logOutLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(ResourceIds.activity_settings);

        View mainView = findViewById(ViewIds.main);
        DispatchHandler insetsListener = new DispatchHandler((byte) 9);
        ViewCompat.setOnApplyWindowInsetsListener(mainView, insetsListener);

        // ================= BACK =================
        findViewById(ViewIds.backId)
                .setOnClickListener(v -> finish());

        // ================= FIND VIEWS =================
        languageSettingsLayout = findViewById(ViewIds.languageSettingsId);
        blockListLayout = findViewById(ViewIds.blockListId);
        logOutLayout = findViewById(ViewIds.logOutId);

        // ================= LANGUAGE =================
        languageSettingsLayout.setOnClickListener(new SettingsClickListener(this, (byte) 3));

        // ================= BLOCK =================
        blockListLayout.setOnClickListener(new SettingsClickListener(this, (byte) 4));

        // ================= VERSION =================
        TextView txtVersion = findViewById(ViewIds.currentVersionId);
        // The version shown is this literal; no package information is read.
        txtVersion.setText(getString(StringResources.current_version, "1.8"));

        // Selectors 3 and 4 go to language and block list. The rows from help and feedback down to
        // about us use 5 to 9 in screen order. Delete account uses 0 and log out uses 1. All of
        // them share the same listener class, and only the selector differs.
        findViewById(ViewIds.helpFeedbackId).setOnClickListener(new SettingsClickListener(this, (byte) 5));

        findViewById(ViewIds.reviewUsId).setOnClickListener(new SettingsClickListener(this, (byte) 6));

        findViewById(ViewIds.checkUpdateId).setOnClickListener(new SettingsClickListener(this, (byte) 7));

        findViewById(ViewIds.privacyPolicyId).setOnClickListener(new SettingsClickListener(this, (byte) 8));

        findViewById(ViewIds.aboutUsId).setOnClickListener(new SettingsClickListener(this, (byte) 9));

        // ================= DELETE =================
        findViewById(ViewIds.deleteAccountId).setOnClickListener(new SettingsClickListener(this, (byte) 0));

        // ================= LOGOUT =================
        logOutLayout.setOnClickListener(new SettingsClickListener(this, (byte) 1));
    }
}
