/*
 * Delivers a repository result to Edit_Profile_Activity. onSuccess casts it to a List and calls
 * bindAlbum unless the activity is finishing. onError discards its message.
 */
package unnamed;

import com.calbetro.probasilive.activity.Edit_Profile_Activity;
import com.calbetro.probasilive.network.UserRepository;

import java.util.List;

public final class ProfileListCallback implements UserRepository.Result {
    public final Edit_Profile_Activity activity;
    @Override
    public final void onError(String str) {
    }

    public ProfileListCallback(Edit_Profile_Activity edit_Profile_Activity) {
        this.activity = edit_Profile_Activity;
    }

    @Override
    public final void onSuccess(Object obj) {
        // A result that is not a List throws ClassCastException here.
        List list = (List) obj;
        Edit_Profile_Activity edit_Profile_Activity = this.activity;
        if (!edit_Profile_Activity.isFinishing()) {
            edit_Profile_Activity.bindAlbum(list);
        }
    }
}
