/*
 * Routes every tap on the withdraw screen by a kind byte fixed at construction, so one listener
 * class serves all the buttons, each acting on the shared Withdraw_Activity fields. Transfers and
 * withdraw requests go out through withdrawApi with callbacks that report back into the activity.
 * The isLoading and isConfirming flags stop a second send while one is in flight. The confirm step
 * checks amount, method and account in that order and stops with a toast at the first failure.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.calbetro.probasilive.activity.Withdraw_Activity;
import com.calbetro.probasilive.network.model.WithdrawModels;

import java.util.List;

/**
 * Withdraw_Activity's taps: 0 transfer earnings to top-up, 1 pick a payment method, 2 back,
 * 3 audio, 4 video, 5 history, 6 confirm the request.
 */
public final class WithdrawClickListener implements View.OnClickListener {
    public final Withdraw_Activity activity;
    /**
     * Any value outside 0 to 5 falls to the default branch and confirms the request.
     */
    public final byte kind;

    public WithdrawClickListener(Withdraw_Activity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        Withdraw_Activity a = activity;
        switch (kind) {
            case 0:
                // One transfer at a time: the link is disabled until the answer comes.
                if (a.isLoading) return;
                a.isLoading = true;
                a.transferToTopup.setEnabled(false);
                a.transferToTopup.setAlpha(0.5f);
                a.withdrawApi.transferToTopup().enqueue(new WithdrawResponseCallback(a));
                return;
            case 1: {
                // infoResponse stays null until the info reply arrives, so the picker does nothing
                // before then or when the server lists no methods.
                List<WithdrawModels.PaymentMethod> methods = a.infoResponse == null ? null : a.infoResponse.methods;
                if (methods == null || methods.isEmpty()) return;
                String[] names = new String[methods.size()];
                for (int i = 0; i < names.length; i++) names[i] = methods.get(i).name;
                // The lambda captures methods, so a pick maps by the same index that filled names.
                new AlertDialog.Builder(a).setItems(names, (d, which) -> a.showPaymentMethod(methods.get(which))).show();
                return;
            }
            case 2:
                // Back from the history shows the form again; from the form it closes the screen.
                if (a.showingHistory) a.setHistoryMode(false);
                else a.finish();
                return;
            case 3:
                a.selectType(false);
                return;
            case 4:
                a.selectType(true);
                return;
            case 5:
                a.setHistoryMode(true);
                return;
            default:
                confirm(a);
        }
    }

    /** Checks the form and sends the request; the server checks the minimum and the balance. */
    private static void confirm(Withdraw_Activity a) {
        if (a.isConfirming || a.infoResponse == null) return;
        List<WithdrawModels.RateItem> items = a.infoResponse.items;
        // selectedPosition must index items; an unpicked value such as -1 fails here.
        if (items == null || a.selectedPosition < 0 || a.selectedPosition >= items.size()) {
            a.showToast("Choose an amount");
            return;
        }
        boolean hasMethods = a.infoResponse.methods != null && !a.infoResponse.methods.isEmpty();
        // A method is required only when the server offered some; with none, the body goes out
        // with a null method.
        if (hasMethods && a.selectedMethod == null) {
            a.showToast("Choose a payment method");
            return;
        }
        String account = a.accountNumberEt.getText().toString().trim();
        if (account.isEmpty()) {
            a.showToast(a.getString(StringResources.account_number));
            return;
        }
        WithdrawModels.WithdrawRequestBody body = new WithdrawModels.WithdrawRequestBody();
        body.diamonds = items.get(a.selectedPosition).diamonds;
        body.method = a.selectedMethod == null ? null : a.selectedMethod.name;
        body.accountNumber = account;
        body.liveType = a.needsLiveType() ? (a.isVideo ? "VIDEO" : "AUDIO") : null;
        // WithdrawRequestCallback clears this loading state on both success and failure.
        a.setConfirmLoading(true);
        a.withdrawApi.request(body).enqueue(new WithdrawRequestCallback(a));
    }
}
