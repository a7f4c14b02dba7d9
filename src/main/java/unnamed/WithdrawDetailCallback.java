/*
 * Handles the reply to a withdraw-detail request for Admin_List_Activity. Once the activity is
 * finishing or destroyed it does nothing. Otherwise it hides the loader and shows a dialog of the
 * detail's summary lines, or a toast on error. Without actions the dialog has only a close button.
 * With actions it has one note field and one button per action, all handed to
 * WithdrawActionHandler.
 */
package unnamed;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import android.view.View;

import com.calbetro.probasilive.R;

import com.calbetro.probasilive.activity.Admin_List_Activity;
import com.calbetro.probasilive.network.model.AdminCenterModels;

import java.util.ArrayList;
import java.util.List;

public final class WithdrawDetailCallback implements Callback {
	public final Admin_List_Activity activity;

	public WithdrawDetailCallback(Admin_List_Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResponse(Call call, Response response) {
		if (activity.isFinishing() || activity.isDestroyed()) {
			return;
		}
		activity.loaderView.setVisibility(View.GONE);
		AdminCenterModels.WithdrawDetail detail = (AdminCenterModels.WithdrawDetail) response.body();
		if (response.isSuccessful() && detail != null) {
			AdminCenterModels.StUser user = detail.user;
			String title = (user != null)
					? activity.getString(R.string.admin_user_title, user.name, user.shownId)
					: activity.getString(R.string.admin_menu_withdraw);

			// A null action list is treated as empty, which gives the read-only dialog.
			List<String> actions = (detail.actions != null) ? detail.actions : new ArrayList<String>();
			if (actions.isEmpty()) {
				DialogUtils.showInputDialog(activity, title,
						DialogUtils.formatSummary(detail.lines), new ModuleRegistry[0],
						new String[] { activity.getString(R.string.admin_close) },
						new CryptoPrimitiveAdapter((byte) 3));
				return;
			}

			// Label the action buttons by status.
			String[] actionLabels = new String[actions.size()];
			// Labels stay index-aligned with actions: ["ACCEPTED", "PENDING"] gives accept then
			// hold, since any status other than ACCEPTED or REJECTED gets the hold label.
			for (int i = 0; i < actions.size(); i++) {
				String status = actions.get(i);
				actionLabels[i] = "ACCEPTED".equals(status)
						? activity.getString(R.string.admin_accept)
						: "REJECTED".equals(status)
								? activity.getString(R.string.admin_reject)
								: activity.getString(R.string.admin_hold);
			}
			ModuleRegistry[] fields = new ModuleRegistry[] {
					new ModuleRegistry(activity.getString(R.string.admin_withdraw_note), null, false) };
			DialogUtils.showInputDialog(activity, title, DialogUtils.formatSummary(detail.lines),
					fields, actionLabels,
					new WithdrawActionHandler(activity, actions, detail));
		} else {
			activity.showToast(DialogUtils.extractErrorMessage(response,
					activity.getString(R.string.something_went_wrong)));
		}
	}

	@Override
	public final void onFailure(Call call, Throwable t) {
		if (activity.isFinishing() || activity.isDestroyed()) {
			return;
		}
		activity.loaderView.setVisibility(View.GONE);
		// Transport failures show the no-internet message whatever the cause.
		activity.showToast(activity.getString(R.string.no_internet));
	}
}
