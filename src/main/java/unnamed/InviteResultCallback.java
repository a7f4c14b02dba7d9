/*
 * Handles the server's answer to an invite request. A response counts as success only when its
 * HTTP status succeeds, its body is non-null and the body's success flag is set; it then shows the
 * server's message, if there is one, and reloads the referral summary. Any other response shows an
 * error built from the response, and a transport failure shows a network error. Each path first
 * checks that the activity is not finishing, so a closing screen gets no toast or reload.
 */
package unnamed;

import android.widget.Toast;

import com.calbetro.probasilive.activity.Invitation_Bonus_Activity;
import com.calbetro.probasilive.network.invite.SimpleResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Answer of an invite request; kind 2 is the referral reward claim (ClickDispatcher2 kind 27): the
 * server's message is shown and, on success, the summary is loaded again.
 */
public final class InviteResultCallback implements Callback<SimpleResponse> {
    public final Invitation_Bonus_Activity activity;
    public final String userId;
    public final byte kind;

    public InviteResultCallback(Invitation_Bonus_Activity activity, String userId, byte kind) {
        this.activity = activity;
        this.userId = userId;
        this.kind = kind;
    }

    @Override
    public void onResponse(Call<SimpleResponse> call, Response<SimpleResponse> response) {
        if (activity.isFinishing()) return;
        SimpleResponse body = response.body();
        if (response.isSuccessful() && body != null && body.success) {
            if (body.message != null) Toast.makeText(activity, body.message, Toast.LENGTH_SHORT).show();
            // The summary is reloaded for the user id read through ImageLoaderConfig, not for the
            // userId field.
            activity.loadReferralSummary(ImageLoaderConfig.getUserId(activity));
        } else {
            Toast.makeText(activity, ErrorMessageHelper.fromResponse(activity, response), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<SimpleResponse> call, Throwable t) {
        if (!activity.isFinishing()) Toast.makeText(activity, StringResources.invite_network_error, Toast.LENGTH_SHORT).show();
    }
}
