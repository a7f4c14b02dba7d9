package unnamed;

import android.content.Context;
import android.widget.Toast;

import com.calbetro.probasilive.network.ReferralApi;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONObject;

/**
 * Handles the reply to applying a pending invite. It clears the in-flight flag and may drop the
 * stored invite and show a toast.
 */
public final class InviteApplyCallback implements Callback {
    public final Context context;

    public InviteApplyCallback(Context context) {
        this.context = context;
    }

    @Override
    public final void onFailure(Call apiCall, Throwable error) {
        // Cleared on failure as well, so a later attempt is not blocked.
        ImageLoaderConfig.applied = false;
    }

    @Override
    public final void onResponse(Call apiCall, Response response) {
        ImageLoaderConfig.applied = false;
        // When the status is 500 or more, the pending invite stays stored and nothing is shown.
        if (response.code() >= 500) {
            return;
        }

        // Every other outcome, success or not, empties the whole "invite_pending" preferences
        // file.
        context.getApplicationContext().getSharedPreferences("invite_pending", Context.MODE_PRIVATE)
                .edit().clear().apply();

        String message = null;

        // On success the body's message is used, falling back to the inv_applied string.
        if (response.isSuccessful()) {
            ReferralApi.ApplyResponse body = (ReferralApi.ApplyResponse) response.body();
            message = body != null ? body.message : null;
            if (message == null) {
                message = context.getString(StringResources.inv_applied);
            }
        } else {
            // Any failure while parsing the error body leaves message null, so no toast appears.
            try {
                ResponseBody errorBody = response.errorBody();
                // The error body may carry a "message" field worth showing to the user
                if (errorBody != null) {
                    JSONObject json = new JSONObject(errorBody.string());
                    Object m = json.opt("message");
                    if (m != null) message = String.valueOf(m);
                }
            } catch (Exception e) { message = null; }
        }

        // A null or empty message shows nothing.
        if (message != null && !message.isEmpty())
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}
