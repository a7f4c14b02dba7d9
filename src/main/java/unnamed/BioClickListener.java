/*
 * Handles a tap on one of Bio_Activity's buttons. Every kind but 2 finishes the screen at once.
 * Kind 2 sends the trimmed text of bioInput to the user repository as a profile update, and the
 * activity's loading flag, set by setLoading before the request, makes the button ignore taps
 * until the reply comes. On success the screen returns RESULT_OK and closes; on error loading is
 * cleared and the server's message is toasted.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.calbetro.probasilive.activity.Bio_Activity;
import com.calbetro.probasilive.network.UserRepository;
import com.calbetro.probasilive.network.model.ApiModels;

/** Bio_Activity's buttons. Kind 0: back and 1: skip close unsaved; 2: saves the bio. */
public final class BioClickListener implements View.OnClickListener {
    public final Bio_Activity activity;
    public final byte kind;

    public BioClickListener(Bio_Activity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        Bio_Activity a = activity;
        // A kind outside 0 to 2 also ends up here, so it acts like back.
        if (kind != 2) {
            a.finish();
            return;
        }
        // Taps while a save runs are dropped.
        if (a.loading) return;
        ApiModels.UpdateProfileRequest req = new ApiModels.UpdateProfileRequest();
        req.bio = a.bioInput.getText().toString().trim();
        a.setLoading(true);
        a.userRepository.updateProfile(req, new UserRepository.Result<ApiModels.MeResponse>() {
            @Override
            public void onSuccess(ApiModels.MeResponse me) {
                // The reply can arrive after the screen has closed, so a finishing or destroyed
                // activity is left alone.
                if (a.isFinishing() || a.isDestroyed()) return;
                a.setResult(Activity.RESULT_OK);
                a.finish();
            }

            @Override
            public void onError(String message) {
                if (a.isFinishing() || a.isDestroyed()) return;
                a.setLoading(false);
                Toast.makeText(a, message, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
