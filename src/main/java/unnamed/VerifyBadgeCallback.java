/*
 * Handles the badge purchase response for VerifyBadgeController: a network failure clears loading
 * and shows a no-internet toast. A successful response whose Offer reports verified closes the
 * dialog and reloads the user's own profile; anything else clears loading, toasts the server's
 * message or a generic one, and requests the offer again.
 */
package unnamed;

import com.calbetro.probasilive.R;
import android.content.Context;
import android.widget.Toast;

import com.calbetro.probasilive.activity.Edit_Profile_Activity;
import com.calbetro.probasilive.network.VerifyBadgeApi;

import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

public final class VerifyBadgeCallback implements Callback {
    public final VerifyBadgeController owner;

    public VerifyBadgeCallback(VerifyBadgeController controller) {
        this.owner = controller;
    }

    @Override
    public final void onFailure(Call apiCall, Throwable th) {
        VerifyBadgeController controller = this.owner;
        controller.setLoading(false);
        Toast.makeText(controller.context, R.string.no_internet, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onResponse(Call apiCall, retrofit2.Response apiResponse) {
        String optString;
        VerifyBadgeController controller = this.owner;
        Context context = controller.context;
        Response response = apiResponse.raw();
        ResponseBody responseBody = apiResponse.errorBody();
        if (response.isSuccessful()) {
            Object obj = apiResponse.body();
            // A success HTTP code alone is not enough; a null body or verified false falls through
            // to the error path.
            if (obj != null && ((VerifyBadgeApi.Offer) obj).verified) {
                controller.dialog.dismiss();
                Toast.makeText(context, R.string.verify_bought, Toast.LENGTH_LONG).show();
                Edit_Profile_Activity edit_Profile_Activity = controller.profileHost.activity;
                edit_Profile_Activity.userRepository.loadMyProfile(true, new EditProfileCallback(edit_Profile_Activity));
                return;
            }
        }
        controller.setLoading(false);
        readMessage:
        {
            if (responseBody != null) {
                try {
                    // The error body is parsed as JSON; its message field wins, else the generic
                    // text.
                    optString = new JSONObject(responseBody.string()).optString("message", context.getString(R.string.something_went_wrong));
                    break readMessage;
                } catch (Exception unused) {
                }
            }
            // Reached when there is no error body or reading or parsing it throws.
            optString = context.getString(R.string.something_went_wrong);
        }
        Toast.makeText(context, optString, Toast.LENGTH_LONG).show();
        // Requests the offer again through VerifyOfferCallback after every unsuccessful response.
        controller.api.offer().enqueue(new VerifyOfferCallback(controller));
    }
}
