/*
 * Handles the server's answer to removing an admin from the voice room's admin list. The
 * constructor captures the activity and the admin tab's adapter and views so that a successful
 * answer can pass them straight back to Voice_room_Activity.loadRoomAdmins, which redraws the tab
 * without that admin. Any other answer, and any network failure, only shows a toast.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.calbetro.probasilive.activity.Voice_room_Activity;
import com.calbetro.probasilive.network.room.model.SocialActionResponse;
import com.facebook.shimmer.ShimmerFrameLayout;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The answer of removing an admin from the voice room's admin list (RemoveAdminClickListener): on
 * success the list loads again without them; otherwise the server's message, or a generic one,
 * is shown.
 */
public final class RemoveAdminCallback implements Callback<SocialActionResponse> {
    public final Voice_room_Activity activity;
    public final MultiTypeAdapter adapter;
    public final View emptyView;
    public final ShimmerFrameLayout shimmerLayout;
    public final View contentView;
    public final String name;

    public RemoveAdminCallback(Voice_room_Activity activity, MultiTypeAdapter adapter, View emptyView,
            ShimmerFrameLayout shimmerLayout, View contentView, String name) {
        this.activity = activity;
        this.adapter = adapter;
        this.emptyView = emptyView;
        this.shimmerLayout = shimmerLayout;
        this.contentView = contentView;
        this.name = name;
    }

    @Override
    public void onResponse(Call<SocialActionResponse> call, Response<SocialActionResponse> response) {
        // An answer that arrives after the screen has started closing is dropped, so no toast or
        // reload runs on a dying activity.
        if (activity.isFinishing() || activity.isDestroyed()) return;
        SocialActionResponse body = response.body();
        // Success needs all three: an HTTP 2xx status, a parsed body, and the body's own success
        // flag. A 200 that carries success false falls through to the error toast.
        if (response.isSuccessful() && body != null && body.success) {
            Toast.makeText(activity, (name != null ? name : "Administrator") + " removed", Toast.LENGTH_SHORT).show();
            activity.loadRoomAdmins(adapter, emptyView, shimmerLayout, contentView);
            return;
        }
        // The server's message is shown when the body has one; otherwise the generic text is used.
        Toast.makeText(activity, body != null && body.message != null ? body.message : "Failed to remove administrator", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure(Call<SocialActionResponse> call, Throwable t) {
        // getMessage() may be null, and string concatenation then makes the toast read "Request
        // failed: null".
        if (!activity.isFinishing()) Toast.makeText(activity, "Request failed: " + t.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
