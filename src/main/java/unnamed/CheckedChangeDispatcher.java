/*
 * Turns a switch toggle into a profile save: the new checked state becomes the showStreak field of
 * an update request sent through the profile edit screen.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.CompoundButton;

import com.calbetro.probasilive.activity.Edit_Profile_Activity;
import com.calbetro.probasilive.network.model.ApiModels;

/**
 * A switch's checked-change listener; kind picks the branch. The library kind 0 (material Chip's)
 * is LibraryCheckedChangeDispatcher's.
 */
public final class CheckedChangeDispatcher implements CompoundButton.OnCheckedChangeListener {
    public final byte kind;
    public final KeyEvent.Callback target;

    public CheckedChangeDispatcher(KeyEvent.Callback callback, byte kind) {
        this.kind = kind;
        this.target = callback;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        KeyEvent.Callback obj = this.target;
        // Every kind value reaches the default branch, so target must be an Edit_Profile_Activity
        // or the cast throws ClassCastException.
        switch (this.kind) {
            default:
                Edit_Profile_Activity edit_Profile_Activity = (Edit_Profile_Activity) obj;
                // While the activity's ignoreSwitchChanges flag is set, toggles are dropped and
                // nothing is saved.
                if (edit_Profile_Activity.ignoreSwitchChanges) {
                    return;
                }
                ApiModels.UpdateProfileRequest updateProfileRequest = new ApiModels.UpdateProfileRequest();
                updateProfileRequest.showStreak = z;
                edit_Profile_Activity.saveProfile(updateProfileRequest);
                return;
        }
    }
}
