/*
 * Admin screen for one user, whose id must come in the "user" intent extra; without it the
 * activity finishes at once. onCreate binds the views and starts loadUser, which enqueues the user
 * request with UserLoadCallback; onResume reloads on every resume after the first. The remaining
 * methods build the admin actions: balance give/remove and status dialogs, photo options, and
 * styled action rows. runWithDialog ties a running call to its dialog through DialogUtils.
 * userPage holds the last loaded page and is read by the dialogs.
 */
package com.calbetro.probasilive.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.calbetro.probasilive.network.AdminCenterApi;
import com.calbetro.probasilive.network.ApiClient;
import com.calbetro.probasilive.network.model.AdminCenterModels;

import de.hdodenhof.circleimageview.CircleImageView;

import unnamed.AdminUserAction;
import unnamed.AdminUserClickListener;
import unnamed.AdminUserDialogCallback;
import unnamed.BaseActivity;
import unnamed.CryptoPrimitiveAdapter;
import unnamed.DialogUtils;
import unnamed.DrawableIds;
import androidx.activity.EdgeToEdge;
import unnamed.FieldSink;
import unnamed.ModuleRegistry;
import unnamed.PhotoPickerLauncher;
import unnamed.ProxyRetentionHandler;
import unnamed.ResourceIds;
import unnamed.RunnableClickListener;
import unnamed.StringResources;
import unnamed.TypedDispatcher;
import unnamed.UserLoadCallback;
import unnamed.ViewIds;
import androidx.core.view.ViewCompat;

public class Admin_User_Activity extends BaseActivity {

    public static final String[] genderOptions = {"MALE", "FEMALE", "OTHER"};

    public AdminCenterApi api;

    public String userId;
    /**
     * False until the first onResume, which follows onCreate's own load.
     */
    public boolean loadedOnce;
    /**
     * Null until a load succeeds; loadUser and showPhotoOptions check it, and showBalanceDialog
     * dereferences it in give mode.
     */
    public AdminCenterModels.UserPage userPage;

    public View loaderView;
    public View bodyView;
    public CircleImageView avatarView;
    public PhotoPickerLauncher actionMenu;
    public TextView nameView;
    public TextView idView;
    public TextView roleView;
    public TextView lockedView;
    public LinearLayout balancesLayout;
    public LinearLayout linesLayout;
    public LinearLayout actionsLayout;
    public LinearLayout itemsLayout;
    public TextView itemsTitleView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(ResourceIds.activity_admin_user);
        View root = findViewById(ViewIds.main);
        ViewCompat.setOnApplyWindowInsetsListener(root, new CryptoPrimitiveAdapter((byte) 6));

        // Returning here skips creating the API and binding views, so nothing below runs for a
        // missing id.
        userId = getIntent().getStringExtra("user");
        if (userId == null || userId.isEmpty()) {
            finish();
            return;
        }

        api = ApiClient.get(this).create(AdminCenterApi.class);
        findViewById(ViewIds.adminUserBackId).setOnClickListener(new AdminUserClickListener(this, (byte) 0));
        loaderView = findViewById(ViewIds.adminUserLoaderId);
        bodyView = findViewById(ViewIds.adminUserBodyId);
        avatarView = findViewById(ViewIds.adminUserAvatarId);
        avatarView.setOnClickListener(new AdminUserClickListener(this, (byte) 1));
        actionMenu = new PhotoPickerLauncher(this, this, new TypedDispatcher(this, (byte) 4), false);
        nameView = findViewById(ViewIds.adminUserNameId);
        idView = findViewById(ViewIds.adminUserIdId);
        roleView = findViewById(ViewIds.adminUserRoleId);
        lockedView = findViewById(ViewIds.adminUserLockedId);
        balancesLayout = findViewById(ViewIds.adminUserBalancesId);
        linesLayout = findViewById(ViewIds.adminUserLinesId);
        actionsLayout = findViewById(ViewIds.adminUserActionsId);
        itemsLayout = findViewById(ViewIds.adminUserItemsId);
        itemsTitleView = findViewById(ViewIds.adminUserItemsTitleId);

        loadUser();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Skip the first resume; onCreate already started the load.
        if (loadedOnce) {
            loadUser();
        }
        loadedOnce = true;
    }

    public final void loadUser() {
        // The full loader appears only before the first page arrives; later refreshes keep the
        // existing content on screen.
        if (userPage == null) {
            loaderView.setVisibility(View.VISIBLE);
        }
        api.user(userId).enqueue(new UserLoadCallback(this));
    }

    /**
     * Hands the call and dialog to DialogUtils together with an AdminUserAction bound to this
     * activity.
     */
    public final void runWithDialog(retrofit2.Call call, Dialog dialog) {
        DialogUtils.disableWhileRunning(this, call, dialog, new AdminUserAction(this, (byte) 10));
    }

    /**
     * give picks the title, the button label and the message; only the give message shows the
     * current stock from userPage. The two fields are amount, flagged true, and an optional note.
     * The choice is passed on to the result handler.
     */
    public final void showBalanceDialog(boolean give) {
        DialogUtils.showInputDialog(this, getString(give ? StringResources.admin_act_give : StringResources.admin_act_remove),
                give ? getString(StringResources.admin_stock_now, userPage.stock)
                        : getString(StringResources.admin_remove_msg),
                new ModuleRegistry[]{
                        new ModuleRegistry(getString(StringResources.admin_field_amount), null, true),
                        new ModuleRegistry(getString(StringResources.admin_field_note), null, false)
                },
                new String[]{getString(give ? StringResources.admin_give : StringResources.admin_remove),
                        getString(StringResources.admin_cancel)},
                new ProxyRetentionHandler(this, give));
    }

    public final void showPhotoOptions() {
        if (userPage == null || userPage.user == null) {
            return;
        }
        // "Remove" is offered only when the user has a non-empty avatar URL; with no avatar, or an
        // empty one, the dialog has the single "choose" option.
        String[] labels = userPage.user.avatarUrl != null && !userPage.user.avatarUrl.isEmpty() ?
                new String[]{getString(StringResources.admin_photo_choose), getString(StringResources.admin_photo_remove)}
                : new String[]{getString(StringResources.admin_photo_choose)};

        DialogUtils.showOptionsDialog(this, getString(StringResources.admin_act_photo), labels, new AdminUserDialogCallback(this, (byte) 5));
    }

    /**
     * Danger rows use a red-pink text color, others white; every row is full width, 48dp tall,
     * with 16dp side padding and an 8dp gap above it, and a tap runs onClick.
     */
    public final void addActionRow(int textRes, boolean danger, Runnable onClick) {
        TextView row = new TextView(this);
        row.setText(textRes);
        row.setTextColor(danger ? Color.parseColor("#FF5A7A") : Color.WHITE);
        row.setTextSize(14);
        row.setTypeface(row.getTypeface(), Typeface.BOLD);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setBackgroundResource(DrawableIds.profile_card_5);
        row.setPadding(DialogUtils.dpToPx(this, 16.0F), 0, DialogUtils.dpToPx(this, 16.0F), 0);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DialogUtils.dpToPx(this, 48.0F));
        params.topMargin = DialogUtils.dpToPx(this, 8.0F);
        row.setOnClickListener(new RunnableClickListener(onClick, (byte) 2));
        actionsLayout.addView(row, params);
    }

    /**
     * The single reason field is optional; status is not shown but travels with the handler so the
     * confirmed dialog knows which status to apply.
     */
    public final void showStatusDialog(int labelRes, String status) {
        DialogUtils.showInputDialog(this, getString(labelRes), getString(StringResources.admin_status_msg),
                new ModuleRegistry[]{new ModuleRegistry(getString(StringResources.admin_field_reason), null, false)},
                new String[]{getString(labelRes), getString(StringResources.admin_cancel)},
                new FieldSink(this, status, (byte) 2));
    }

    public final void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /** A failed avatar upload (TypedDispatcher kind 4). */
    public final void showError(String message) {
        showToast(message);
    }

    /** A plain white text row of the info and items lists. */
    public final TextView createLine(String text) {
        // Uses 8dp padding on all sides and no layout params, so the parent's defaults apply.
        TextView line = new TextView(this);
        line.setText(text);
        line.setTextColor(Color.WHITE);
        line.setTextSize(13);
        int pad = DialogUtils.dpToPx(this, 8.0F);
        line.setPadding(pad, pad, pad, pad);
        return line;
    }
}
