package unnamed;

import android.view.View;

import com.calbetro.probasilive.activity.Edit_Profile_Activity;
import com.calbetro.probasilive.activity.MediaViewActivity;
import com.calbetro.probasilive.network.model.ApiModels;

/**
 * The edit-profile screen's taps; kind names the control. 0 saves the typed name, 1 adds a post,
 * 13, 14 and 19 pick a new avatar, 15 opens the profile-photo sheet, 16 and 17 the verified badge,
 * 18 goes back, 20 shows the avatar full size. The field rows (3 to 12: native language, name,
 * gender, date of birth, birthday, height, weight, country, city, occupation) and the tips button
 * (2) open ProfileEditor's pickers.
 */
public final class EditProfileClickListener implements View.OnClickListener {
    public final Edit_Profile_Activity activity;
    public final byte kind;

    public EditProfileClickListener(Edit_Profile_Activity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        Edit_Profile_Activity a = activity;
        switch (kind) {
            case 0: {
                String name = a.nameInput.getText().toString().trim();
                // An empty name is not sent.
                if (name.isEmpty()) {
                    a.showToast(a.getString(StringResources.enter_your_full_name));
                    return;
                }
                ApiModels.UpdateProfileRequest request = new ApiModels.UpdateProfileRequest();
                request.name = name;
                a.saveProfile(request);
                break;
            }
            case 1:
                a.startNewPost();
                break;
            case 2:
                a.photoPicker.showTips();
                break;
            case 3:
            case 11:
            case 12:
                if (!a.saving) a.photoPicker.showText(kind);
                break;
            case 4:
                // The name is typed in place and saved with the update button.
                a.nameInput.requestFocus();
                break;
            case 5:
                if (!a.saving) a.photoPicker.showGender();
                break;
            case 6:
            case 7:
                if (!a.saving) a.photoPicker.showDateOfBirth();
                break;
            case 8:
            case 9:
                if (!a.saving) a.photoPicker.showMeasure(kind == 9);
                break;
            case 10:
                if (!a.saving) a.photoPicker.showCountry();
                break;
            case 13:
            case 14:
            case 19:
                if (!a.saving) a.imagePicker.launchPicker();
                break;
            case 15:
                a.showPhotoSheet();
                break;
            case 16:
            case 17:
                a.startVerification();
                break;
            case 18:
                a.finish();
                break;
            case 20: {
                ApiModels.Profile p = a.getProfile();
                if (p != null && p.avatarUrl != null)
                    a.startActivity(MediaViewActivity.createIntent(a, p.avatarUrl, false));
                break;
            }
            default:
                break;
        }
    }
}
