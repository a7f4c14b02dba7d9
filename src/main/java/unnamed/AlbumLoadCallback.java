/*
 * Hands the signed-in user's album to the edit-profile screen once it loads, or shows the error as
 * a toast.
 */
package unnamed;

import com.calbetro.probasilive.activity.Edit_Profile_Activity;
import com.calbetro.probasilive.network.UserRepository;
import com.calbetro.probasilive.network.model.ApiModels;

import java.util.List;

/** The signed-in user's album for the edit-profile screen. */
public final class AlbumLoadCallback implements UserRepository.Result<List<ApiModels.AlbumPhoto>> {
    public final Edit_Profile_Activity activity;

    public AlbumLoadCallback(Edit_Profile_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<ApiModels.AlbumPhoto> album) {
        // A null album is ignored, as is any answer that arrives after the screen began finishing.
        if (activity.isFinishing() || album == null) return;
        activity.bindAlbum(album);
    }

    @Override
    public void onError(String message) {
        // The same finishing guard applies, so no toast is shown for a screen that is closing.
        if (!activity.isFinishing()) activity.showToast(message);
    }
}
