/*
 * Routes a click on the profile screen to one action, chosen by a byte code fixed when the
 * listener is made. The actions are starting an activity, gating the withdraw screen on a config
 * flag, copying the cached user id to the clipboard, dismissing or building the fragment's
 * dialogs, or requesting the customer_support link. All work goes through the Profile_Fragment
 * passed in, which owns the dialogs and cached id that several cases read and replace. Cases 26
 * and 16 work as a pair: 26 builds the logout dialog into the fragment's loadingDialog field and
 * wires its cancel button to a new listener with code 16, which dismisses that same field.
 */
package unnamed;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.calbetro.probasilive.activity.Edit_Profile_Activity;
import com.calbetro.probasilive.activity.Feedback_Activity;
import com.calbetro.probasilive.activity.History_Activity;
import com.calbetro.probasilive.activity.Host_Requiest_Activity;
import com.calbetro.probasilive.activity.Invitation_Bonus_Activity;
import com.calbetro.probasilive.activity.Item_Store_Activity;
import com.calbetro.probasilive.activity.My_Agency_Activity;
import com.calbetro.probasilive.activity.My_Bag_Activity;
import com.calbetro.probasilive.activity.My_Data_Activity;
import com.calbetro.probasilive.activity.My_Level_Activity;
import com.calbetro.probasilive.activity.My_Reward_Activity;
import com.calbetro.probasilive.activity.My_Task_Activity;
import com.calbetro.probasilive.activity.Settings_Activity;
import com.calbetro.probasilive.activity.Withdraw_Activity;
import com.calbetro.probasilive.activity.diamond_seller.Diamond_Activity;
import com.calbetro.probasilive.activity.work_center.Work_center_Activity;
import com.calbetro.probasilive.fragment.Profile_Fragment;
import com.calbetro.probasilive.network.AppConfigManager;
import com.calbetro.probasilive.network.AppLinkManager;

/**
 * Click listener for the profile fragment.
 * The action taken on a click is selected by targetId.
 */
public final class FragmentClickListener implements View.OnClickListener {

    /**
     * Selects the branch taken in onClick. It never changes, so each instance always performs the
     * same action and every button needs its own instance.
     */
    public final byte targetId;
    /**
     * Only the reference is kept, so fragment state such as loadingDialog or cachedUserId is read
     * at click time, not when the listener is built.
     */
    public final Profile_Fragment fragment;

    public FragmentClickListener(Profile_Fragment fragment, byte targetId) {
        this.targetId = targetId;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        byte id = targetId;
        Profile_Fragment f = fragment;

        switch (id) {
            case 0:
                // Opens the same screen as the default branch, but with the open_verify extra set
                // to true.
                Intent openVerify = new Intent(f.getActivity(), Edit_Profile_Activity.class);
                openVerify.putExtra("open_verify", true);
                f.startActivity(openVerify);
                break;

            case 1:
                f.startActivity(new Intent(f.getActivity(), Diamond_Activity.class));
                break;

            case 2:
                f.startActivity(new Intent(f.getActivity(), Item_Store_Activity.class));
                break;

            case 3:
                f.startActivity(new Intent(f.getActivity(), My_Bag_Activity.class));
                break;

            case 4:
                // The withdraw flag is checked on every click, so a config change takes effect
                // without building a new listener. When the flag is off, only a coming-soon toast
                // is shown.
                AppConfigManager config4 = AppConfigManager.get(f.requireContext());
                if (config4.isFeatureOn("withdraw")) {
                    f.startActivity(new Intent(f.getActivity(), Withdraw_Activity.class));
                } else {
                    Toast.makeText(f.requireContext(), StringResources.coming_soon, Toast.LENGTH_SHORT).show();
                }
                break;

            case 5:
                // Takes exactly the same withdraw gate as code 4.
                AppConfigManager config5 = AppConfigManager.get(f.requireContext());
                if (config5.isFeatureOn("withdraw")) {
                    f.startActivity(new Intent(f.getActivity(), Withdraw_Activity.class));
                } else {
                    Toast.makeText(f.requireContext(), StringResources.coming_soon, Toast.LENGTH_SHORT).show();
                }
                break;

            case 6:
                f.startActivity(new Intent(f.getActivity(), History_Activity.class));
                break;

            case 7:
            case 13:
            case 14:
                // Codes 7, 13 and 14 share this path and start the level screen through the
                // fragment's context rather than through the fragment. requireContext throws
                // IllegalStateException if the fragment is detached.
                Context ctx = f.requireContext();
                String[] keys = My_Level_Activity.privilegeKeys;
                ctx.startActivity(new Intent(ctx, My_Level_Activity.class));
                break;

            case 8:
                f.startActivity(new Intent(f.getActivity(), My_Task_Activity.class));
                break;

            case 9:
                f.startActivity(new Intent(f.getActivity(), Host_Requiest_Activity.class));
                break;

            case 10:
                f.startActivity(new Intent(f.getActivity(), Work_center_Activity.class));
                break;

            case 11:
                f.startActivity(new Intent(f.getActivity(), My_Agency_Activity.class));
                break;

            case 12:
            case 22:
                // Codes 12 and 22 both hand off to the fragment's own role-center method.
                f.openRoleCenter();
                break;

            case 15:
                // Nothing happens when no user id is cached, and an empty id is treated the same
                // as no id.
                if (f.cachedUserId != null && !f.cachedUserId.isEmpty()) {
                    ClipboardManager clipboard = (ClipboardManager) f.requireContext()
                            .getSystemService(Context.CLIPBOARD_SERVICE);
                    if (clipboard != null) {
                        String label = f.getString(StringResources.app_name) + "";
                        clipboard.setPrimaryClip(ClipData.newPlainText(label, f.cachedUserId));
                        // Android 13 (TIRAMISU) and later show their own system confirmation when
                        // an app writes to the clipboard. The toast is therefore shown only on
                        // older versions, which avoids a double notice.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                            Toast.makeText(f.requireContext(), StringResources.id_copied, Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                break;

            case 16:
                // Serves as the cancel action of the logout dialog built in case 26. It dismisses
                // whatever dialog the fragment's loadingDialog field holds at click time.
                f.loadingDialog.dismiss();
                break;

            case 17:
                f.sellerDialog.dismiss();
                break;

            case 18:
                f.sellerDialog.dismiss();
                // The seller dialog is closed first. The customer_support link is then requested,
                // and the result is handed to an AppLinkCallback bound to this fragment.
                AppLinkManager.get(f.requireContext()).getOrFetch(
                        "customer_support",
                        new AppLinkCallback(f));
                break;

            case 19:
                // The isAdded check keeps requireContext from throwing IllegalStateException when
                // the fragment is no longer attached.
                if (f.isAdded()) {
                    DialogHelper.show(f.requireContext(), null, new AppLinkCallback(f));
                }
                break;

            case 20:
                f.startActivity(new Intent(f.getActivity(), My_Reward_Activity.class));
                break;

            case 21:
                f.startActivity(new Intent(f.getActivity(), My_Data_Activity.class));
                break;

            case 23:
                Context ctx23 = f.requireContext();
                ctx23.startActivity(new Intent(ctx23, Invitation_Bonus_Activity.class));
                break;

            case 24:
                f.startActivity(new Intent(f.getActivity(), Settings_Activity.class));
                break;

            case 25:
                f.startActivity(new Intent(f.getActivity(), Feedback_Activity.class));
                break;

            case 26:
                Dialog dialog = f.loadingDialog;
                // A new dialog is built only when none exists or the current one is hidden.
                // Repeated taps while it is showing do not stack dialogs, and a hidden old dialog
                // is replaced.
                if (dialog == null || !dialog.isShowing()) {
                    f.loadingDialog = new Dialog(f.requireContext());
                    f.loadingDialog.setContentView(ResourceIds.dialog_logout_confirm);

                    // getWindow can return null. In that case the transparent background and the
                    // full-width, content-height layout are not applied.
                    if (f.loadingDialog.getWindow() != null) {
                        f.loadingDialog.getWindow().setBackgroundDrawableResource(
                                android.R.color.transparent);
                        f.loadingDialog.getWindow().setLayout(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                    }

                    // Any of these views may be absent from the layout, and the null checks below
                    // skip wiring a missing button.
                    View cancelBtn = f.loadingDialog.findViewById(ViewIds.btnCancel);
                    View logoutBtn = f.loadingDialog.findViewById(ViewIds.btnLogoutConfirm);
                    TextView logoutText = (TextView) f.loadingDialog.findViewById(ViewIds.txtLogout);
                    ProgressBar progressBar = (ProgressBar) f.loadingDialog.findViewById(ViewIds.progressBarLogout);

                    if (cancelBtn != null) {
                        // When clicked, code 16 dismisses f.loadingDialog, which by then refers to
                        // this dialog.
                        cancelBtn.setOnClickListener(new FragmentClickListener(f, (byte) 16));
                    }
                    if (logoutBtn != null) {
                        // The confirm button gets a ClickHandler with code 1. That handler also
                        // receives the fragment, both buttons, the text view and the progress bar.
                        logoutBtn.setOnClickListener(new ClickHandler(f, cancelBtn, logoutBtn, logoutText, progressBar, (byte) 1));
                    }

                    f.loadingDialog.show();
                }
                break;

            default:
                // Any code not listed, including negative byte values, opens Edit_Profile_Activity
                // without extras.
                f.startActivity(new Intent(f.getActivity(), Edit_Profile_Activity.class));
                break;
        }
    }
}
