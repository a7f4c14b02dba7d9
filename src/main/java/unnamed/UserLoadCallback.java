/*
 * Retrofit callback that builds the admin user page from a UserPage reply. A 403 shows the
 * not-admin toast and closes the screen, and other bad replies only show a toast. On success it
 * stores the page on the activity, fills the header and balances, and rebuilds the info lines,
 * action rows and owned-item rows from scratch. Each row carries an AdminUserAction or
 * ClickDispatcher2 whose kind byte picks the action.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.calbetro.probasilive.R;
import com.calbetro.probasilive.activity.Admin_User_Activity;
import com.calbetro.probasilive.network.model.AdminCenterModels;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The page of Admin_User_Activity: header, balances, info lines, the action rows the admin may use
 * on this user, and the owned store items (a tap asks to remove one).
 */
public final class UserLoadCallback implements Callback {
    public final Admin_User_Activity activity;

    public UserLoadCallback(Admin_User_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call call, Response response) {
        Admin_User_Activity a = activity;
        // Replies that arrive after the screen closes are dropped before any view is touched.
        if (a.isFinishing() || a.isDestroyed()) return;
        // The loader is hidden for every reply, including the 403 and error paths.
        a.loaderView.setVisibility(View.GONE);
        // Checked before the body, because a 403 closes the screen instead of showing the generic
        // error.
        if (response.code() == 403) {
            a.showToast(a.getString(R.string.admin_not_admin));
            a.finish();
            return;
        }
        AdminCenterModels.UserPage page = (AdminCenterModels.UserPage) response.body();
        if (!response.isSuccessful() || page == null || page.user == null) {
            // The toast text comes from DialogUtils.extractErrorMessage, with the generic message
            // passed as its fallback.
            a.showToast(DialogUtils.extractErrorMessage(response, a.getString(R.string.something_went_wrong)));
            return;
        }
        a.userPage = page;
        AdminCenterModels.ManageUser u = page.user;
        a.bodyView.setVisibility(View.VISIBLE);
        if (u.avatarUrl != null && !u.avatarUrl.isEmpty())
            Glide.with(a).load(u.avatarUrl).placeholder(DrawableIds.sample_profile_img).error(DrawableIds.sample_profile_img).into(a.avatarView);
        else a.avatarView.setImageResource(DrawableIds.sample_profile_img);
        a.nameView.setText(u.name);
        a.idView.setText(a.getString(R.string.id_prefix, u.shownId));
        // A role label takes precedence over the raw role; both parts go through
        // AdminLabels.localize and are joined by a middle dot.
        a.roleView.setText(AdminLabels.localize(a, u.roleLabel != null ? u.roleLabel : u.role) + " · " + AdminLabels.localize(a, u.status));
        a.lockedView.setVisibility(page.lockedReason != null ? View.VISIBLE : View.GONE);
        // The text is set even when the reason is null; in that case the view is already gone.
        a.lockedView.setText(page.lockedReason);
        DialogUtils.populateSummary(a, a.balancesLayout, page.balances);
        // Each layout is cleared before it is filled, so a reload does not stack duplicate rows.
        a.linesLayout.removeAllViews();
        if (page.lines != null && !page.lines.isEmpty()) {
            TextView lines = a.createLine(DialogUtils.formatSummary(page.lines));
            a.linesLayout.addView(lines);
        }

        a.actionsLayout.removeAllViews();
        // Give and remove appear only when canGive is set, whether or not the user is manageable;
        // the statement row is always added.
        if (page.canGive) {
            a.addActionRow(R.string.admin_act_give, false, new AdminUserAction(a, (byte) 0));
            a.addActionRow(R.string.admin_act_remove, true, new AdminUserAction(a, (byte) 1));
        }
        a.addActionRow(R.string.admin_act_statement, false, new AdminUserAction(a, (byte) 11));
        // A user the admin may not manage (such as the admin) gets no changes.
        if (page.manageable) {
            a.addActionRow(R.string.admin_act_photo, false, new AdminUserAction(a, (byte) 2));
            a.addActionRow(R.string.admin_act_edit, false, new AdminUserAction(a, (byte) 5));
            a.addActionRow(R.string.admin_act_gender, false, new AdminUserAction(a, (byte) 4));
            a.addActionRow(R.string.admin_act_role, false, new AdminUserAction(a, (byte) 3));
            a.addActionRow(R.string.admin_act_send_item, false, new AdminUserAction(a, (byte) 12));
            // Any status other than ACTIVE, including null, offers activate instead of suspend and
            // ban.
            if ("ACTIVE".equals(u.status)) {
                a.addActionRow(R.string.admin_act_suspend, true, new AdminUserAction(a, (byte) 6));
                a.addActionRow(R.string.admin_act_ban, true, new AdminUserAction(a, (byte) 7));
            } else {
                a.addActionRow(R.string.admin_act_activate, false, new AdminUserAction(a, (byte) 8));
            }
            // Device ban is offered only when a device is known and is not already banned.
            if (page.hasDevice && !page.deviceBanned)
                a.addActionRow(R.string.admin_act_device_ban, true, new AdminUserAction(a, (byte) 9));
        }

        a.itemsLayout.removeAllViews();
        boolean hasItems = page.items != null && !page.items.isEmpty();
        a.itemsTitleView.setVisibility(hasItems ? View.VISIBLE : View.GONE);
        if (hasItems) for (AdminCenterModels.OwnedItem item : page.items) {
            // The subtitle goes on a second line when it is present; a tap passes the item to
            // ClickDispatcher2 kind 4.
            TextView row = a.createLine(item.subtitle == null ? item.name : item.name + "\n" + item.subtitle);
            row.setOnClickListener(new ClickDispatcher2(a, item, (byte) 4));
            a.itemsLayout.addView(row);
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        Admin_User_Activity a = activity;
        if (a.isFinishing() || a.isDestroyed()) return;
        // On a network failure the loader hides and the no-internet toast shows, but the screen
        // stays open.
        a.loaderView.setVisibility(View.GONE);
        a.showToast(a.getString(R.string.no_internet));
    }
}
