/*
 * Receives the result of a profile request for Edit_Profile_Activity. An error becomes a toast,
 * and a successful MeResponse may prefill the name field and date of birth before the avatar and
 * profile are bound. Both paths do nothing once the activity is finishing. Prefilling runs only
 * while the name input is empty, so text the user has already typed is kept. loadAvatar and
 * bindProfile run for every non-null profile, whether or not prefilling happened.
 */
package unnamed;

import android.widget.TextView;

import com.calbetro.probasilive.activity.Edit_Profile_Activity;
import com.calbetro.probasilive.network.UserRepository;
import com.calbetro.probasilive.network.model.ApiModels;

public final class EditProfileCallback implements UserRepository.Result {
    public final Edit_Profile_Activity activity;
    /** 0: handed to the verified-badge dialog; 1: the field editor's host. Both load the profile alike. */
    public final byte kind;

    public EditProfileCallback(Edit_Profile_Activity edit_Profile_Activity) {
        this(edit_Profile_Activity, (byte) 0);
    }

    public EditProfileCallback(Edit_Profile_Activity edit_Profile_Activity, byte kind) {
        this.activity = edit_Profile_Activity;
        this.kind = kind;
    }

    @Override
    public final void onError(String str) {
        Edit_Profile_Activity edit_Profile_Activity = this.activity;
        if (edit_Profile_Activity.isFinishing()) {
            return;
        }
        edit_Profile_Activity.showToast(str);
    }

    @Override
    public final void onSuccess(Object obj) {
        ApiModels.MeResponse meResponse = (ApiModels.MeResponse) obj;
        Edit_Profile_Activity edit_Profile_Activity = this.activity;
        // A null profile stops the whole method, so loadAvatar and bindProfile are skipped too.
        if (edit_Profile_Activity.isFinishing() || meResponse.profile == null) {
            return;
        }
        if (edit_Profile_Activity.nameInput.getText().length() == 0) {
            ApiModels.Profile profile = meResponse.profile;
            String str = profile.name;
            // A missing name becomes an empty string, so setText below never receives null.
            if (str == null) {
                str = "";
            }
            edit_Profile_Activity.pendingText = str;
            String str2 = profile.dateOfBirth;
            String str3 = null;
            // Keeps only the first ten characters, so a 24-character timestamp is cut to its first
            // 10. Null values or values shorter than 10 leave pendingValue null.
            if (str2 == null || str2.length() < 10) {
                str2 = null;
            } else {
                str2 = str2.substring(0, 10);
            }
            edit_Profile_Activity.pendingValue = str2;
            // An existing pendingLabel wins over the server value. Only when none is set does the
            // server date become the label, and the view then shows whichever label results.
            String str4 = edit_Profile_Activity.pendingLabel;
            if (str4 == null) {
                edit_Profile_Activity.pendingLabel = str2;
                str3 = str2;
            } else {
                str3 = str4;
            }
            TextView textView = edit_Profile_Activity.dateOfBirthView;
            // Skips the view when it is absent or when there is no label at all.
            if (textView != null && str3 != null) {
                textView.setText(str3);
            }
            edit_Profile_Activity.nameInput.setText(edit_Profile_Activity.pendingText);
            // Moves the cursor to the end of the name that was just filled in.
            edit_Profile_Activity.nameInput.setSelection(edit_Profile_Activity.nameInput.getText().length());
        }
        edit_Profile_Activity.loadAvatar();
        edit_Profile_Activity.bindProfile(meResponse);
    }
}
