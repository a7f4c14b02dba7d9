package unnamed;

import android.content.Context;
import android.widget.Toast;

import com.calbetro.probasilive.activity.Invitation_Bonus_Activity;
import com.calbetro.probasilive.network.ReferralApi;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The invite screen's answer to applying a code. Success clears the pending invite, shows the
 * server's message and reloads the summary; a refusal shows the server's reason. A network or
 * server failure keeps the invite pending and lets the user try again.
 */
public final class ApplyCallback implements Callback {
    public final Invitation_Bonus_Activity activity;

    public ApplyCallback(Invitation_Bonus_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(Call call, Throwable error) {
        activity.applyInProgress = false;
        if (!activity.isFinishing()) Toast.makeText(activity, StringResources.invite_network_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onResponse(Call call, Response response) {
        // Answered: the next code the user enters is sent.
        activity.applyInProgress = false;
        if (response.code() >= 500) {
            onFailure(call, null);
            return;
        }
        // A refusal (own code, already applied, unknown code) is final as well.
        activity.getApplicationContext().getSharedPreferences("invite_pending", Context.MODE_PRIVATE).edit().clear().apply();
        String message = null;
        if (response.isSuccessful()) {
            ReferralApi.ApplyResponse body = (ReferralApi.ApplyResponse) response.body();
            message = body != null && body.message != null ? body.message : activity.getString(StringResources.inv_applied);
            activity.loadReferralSummary(ImageLoaderConfig.getUserId(activity));
        } else {
            try {
                message = String.valueOf(new JSONObject(response.errorBody().string()).opt("message"));
            } catch (Exception e) {
                message = null;
            }
        }
        if (message != null && !activity.isFinishing()) Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }
}
