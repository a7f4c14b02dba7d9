/*
 * Applies the server's answer after blocking or unblocking the chat's peer. Both block flags are
 * copied into Chat_Activity, its blocked view is redrawn, and a toast names the new state; an
 * error goes to the activity's showError.
 */
package unnamed;

import android.widget.Toast;

import com.calbetro.probasilive.activity.Chat_Activity;
import com.calbetro.probasilive.network.ChatRepository;
import com.calbetro.probasilive.network.model.ApiModels;

/** The answer to blocking or unblocking the chat's peer. */
public final class BlockResultCallback implements ChatRepository.Result<ApiModels.BlockResponse> {
    public final Chat_Activity activity;

    public BlockResultCallback(Chat_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiModels.BlockResponse resp) {
        Chat_Activity a = activity;
        if (a.isFinishing()) return;
        a.blockedByMe = resp.blocked;
        a.blockedByPeer = resp.blockedByPeer;
        a.updateBlockedView();
        // The toast follows resp.blocked, the state the server reports, rather than the action the
        // user picked.
        Toast.makeText(a, resp.blocked ? StringRes.user_blocked : StringRes.user_unblocked, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(String message) {
        if (!activity.isFinishing()) activity.showError(message);
    }
}
