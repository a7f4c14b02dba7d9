/*
 * Handles the reply to a match-state poll for a PkDialogController. A running match notifies the
 * listener and dismisses the sheet. Otherwise invites are fetched again while a request is still
 * pending. Failed calls are ignored.
 */
package unnamed;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.calbetro.probasilive.network.model.PkModels;

public final class MatchPollCallback implements Callback {
    public final PkDialogController owner;
    public MatchPollCallback(PkDialogController p) {
        this.owner = p;
    }
    @Override
    public final void onFailure(Call call, Throwable t) {

    }
    @Override
    public final void onResponse(Call call, Response resp) {

        var d = owner;
        // When canOpenSheet is true the response is dropped.
        if (d.canOpenSheet()) {

            return;
        }

        PkModels.Match match0;
        {
            boolean success = resp.isSuccessful();
            Object pojoBody = resp.body();
            // An unsuccessful response or an empty body is treated as having no match.
            if (success && pojoBody != null) {
                var pojo = (PkModels.StateResponse) pojoBody;
                match0 = pojo.match;
            } else {
                match0 = null;
            }
        }
        if (match0 != null) {
            var state = match0.status;
            if ("RUNNING".equals(state)) {
                d.listener.onMatchStarted();
                d.dismissSheet();
                return;
            }
        }
        // Invites are requested only while waitingArea is visible and a request id is pending; the
        // reply goes to InvitesResponseCallback.
        if (PkDialogController.isVisible(d.waitingArea) && d.pendingRequestId != null) {
            d.api.invites(d.roomId)
                    .enqueue(new InvitesResponseCallback(d));
        }
    }
}
