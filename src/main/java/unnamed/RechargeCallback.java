/*
 * Handles the reply to a diamond-seller recharge request for
 * Work_center_diamond_recharge_Activity. Unless the activity is finishing, both callbacks first
 * restore the recharge button: text shown, progress hidden, button enabled. A fully successful
 * reply clears the selected package and the custom amount fields, hides the action bar, reloads
 * seller history and reruns the user search with the current query. Any other reply, or a
 * transport failure, ends in a toast with an error message.
 */
package unnamed;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.calbetro.probasilive.activity.work_center.Work_center_diamond_recharge_Activity;
import com.calbetro.probasilive.network.model.DiamondSellerRechargeResponse;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public final class RechargeCallback implements Callback {
    public final Work_center_diamond_recharge_Activity activity;

    public RechargeCallback(Work_center_diamond_recharge_Activity work_center_diamond_recharge_Activity) {
        this.activity = work_center_diamond_recharge_Activity;
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call call, Response response) {
        Work_center_diamond_recharge_Activity work_center_diamond_recharge_Activity = this.activity;
        // Once the activity is finishing, nothing in it is touched.
        if (work_center_diamond_recharge_Activity.isFinishing()) {
            return;
        }
        work_center_diamond_recharge_Activity.rechargeButtonText.setVisibility(View.VISIBLE);
        work_center_diamond_recharge_Activity.rechargeProgress.setVisibility(View.GONE);
        work_center_diamond_recharge_Activity.rechargeButton.setEnabled(true);
        DiamondSellerRechargeResponse response2 = (DiamondSellerRechargeResponse) response.body();
        String message;
        // Success needs all three: a 2xx status, a parsed body, and the body's own success flag; a
        // 2xx reply whose body reports failure falls to the error branch.
        if (response.isSuccessful() && response2 != null && response2.isSuccess()) {
            Toast.makeText(work_center_diamond_recharge_Activity, "Recharge successful!", Toast.LENGTH_SHORT).show();
            work_center_diamond_recharge_Activity.selectedPackage = null;
            TextView customDiamondsEdit = work_center_diamond_recharge_Activity.customDiamondsEdit;
            if (customDiamondsEdit != null) {
                // The flag is true only while the two fields are cleared and is reset right after,
                // so code reading it can tell these clears from user input.
                work_center_diamond_recharge_Activity.suppressTextWatcher = true;
                customDiamondsEdit.setText("");
                work_center_diamond_recharge_Activity.customAmountEdit.setText("");
                work_center_diamond_recharge_Activity.suppressTextWatcher = false;
            }
            work_center_diamond_recharge_Activity.rechargeActionBar.setVisibility(View.GONE);
            work_center_diamond_recharge_Activity.apiService.getDiamondSellerHistory(5).enqueue(new RechargeResultListener(work_center_diamond_recharge_Activity, (byte) 3));
            work_center_diamond_recharge_Activity.searchUser(work_center_diamond_recharge_Activity.searchQuery);
            return;
        }
        // Message priority is the body's message first, then a "message" field parsed from the
        // error body as JSON, then the fixed fallback. An error body of {"message":"Insufficient
        // balance"} yields that text, while a non-JSON body makes JSONObject throw and keeps the
        // fallback.
        if (response2 != null && response2.getMessage() != null) {
            message = response2.getMessage();
        } else {
            message = "Failed to recharge. Try again.";
            try {
                ResponseBody responseBody = response.errorBody();
                if (responseBody != null) {
                    // ResponseBody.string() consumes the body, so it can be read only once.
                    String erro = responseBody.string();
                    JSONObject jsonObject = new JSONObject(erro);
                    message =  jsonObject.optString("message", "Failed to recharge. Try again.");
                }
            } catch (Exception e) {
                // ignore
            }

        }
        Toast.makeText(work_center_diamond_recharge_Activity, message, Toast.LENGTH_LONG).show();
    }

    @Override // retrofit2.Callback
    public final void onFailure(Call call, Throwable th) {
        Work_center_diamond_recharge_Activity work_center_diamond_recharge_Activity = this.activity;
        if (work_center_diamond_recharge_Activity.isFinishing()) {
            return;
        }
        work_center_diamond_recharge_Activity.rechargeButtonText.setVisibility(View.VISIBLE);
        work_center_diamond_recharge_Activity.rechargeProgress.setVisibility(View.GONE);
        work_center_diamond_recharge_Activity.rechargeButton.setEnabled(true);
        // String concatenation shows "null" when the throwable carries no message.
        Toast.makeText(work_center_diamond_recharge_Activity, "Network error: " + th.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
