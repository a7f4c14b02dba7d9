/*
 * Sends each PK sheet button to PkDialogController by kind, using the controller's shared state:
 * matchMode, selectedDuration and the pending request. Confirming a random match shows the radar
 * area and posts a random request; the answer either records the waiting invite or returns to the
 * type area. Buttons that leave a waiting state call cancelRequest with the step to run next.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.calbetro.probasilive.network.model.PkModels;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The PK sheet's buttons. 0/1: the random and the room match cards; 2: confirm (a random match
 * starts searching, a room match lists the rooms to challenge); 3: back from the requests to the
 * start; 4: close (a waiting request is cancelled first); 5: the rules; 6: stop searching;
 * 7: stop waiting for the challenged room; 8: invite another room.
 */
public final class PkActionListener implements View.OnClickListener {
    public final PkDialogController controller;
    public final byte kind;

    public PkActionListener(PkDialogController controller, byte kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        PkDialogController c = controller;
        switch (kind) {
            case 0:
                c.setMatchMode("RANDOM");
                return;
            case 1:
                c.setMatchMode("ROOM");
                return;
            case 2:
                // A match mode and a positive duration must both be picked; a duration of 0 counts
                // as none picked.
                if (c.matchMode == null || c.selectedDuration <= 0) {
                    c.showToast(c.liveStreaming.getString(StringResources.pk_pick_first));
                    return;
                }
                // A room match sends no request here; clearInvites is the whole next step.
                if ("ROOM".equals(c.matchMode)) {
                    c.clearInvites();
                    return;
                }
                c.showArea(c.radarArea);
                c.api.random(new PkModels.RandomRequest(c.roomId, c.selectedDuration)).enqueue(new Callback<PkModels.RandomResponse>() {
                    @Override
                    public void onResponse(Call<PkModels.RandomResponse> call, Response<PkModels.RandomResponse> response) {
                        // As in PkCancelListener, canOpenSheet being true means the sheet is no
                        // longer open, so an answer that arrives late is dropped.
                        if (c.canOpenSheet()) return;
                        PkModels.RandomResponse body = response.body();
                        if (!response.isSuccessful() || body == null || !body.success) {
                            c.showToast(c.parseErrorMessage(response));
                            c.showArea(c.typeArea);
                            return;
                        }
                        // The invite id and the target "RANDOM" are kept on the controller as the
                        // request now waiting.
                        c.pendingRequestId = body.inviteId;
                        c.pendingTargetId = "RANDOM";
                    }

                    @Override
                    public void onFailure(Call<PkModels.RandomResponse> call, Throwable t) {
                        // A network failure gives a toast and returns to the match type choice,
                        // the same as a refused answer.
                        c.showToast(c.liveStreaming.getString(StringResources.no_internet));
                        c.showArea(c.typeArea);
                    }
                });
                return;
            case 3:
                c.showArea(c.typeArea);
                c.addTimeChips();
                return;
            case 4:
                // Close first cancels the request; dismissSheet runs as the step after the cancel.
                c.cancelRequest(c::dismissSheet);
                return;
            case 5:
                new AlertDialog.Builder(c.liveStreaming).setTitle(StringResources.pk_rules_title)
                        .setMessage(StringResources.pk_intro_message).setPositiveButton(StringResources.pk_intro_ok, null).show();
                return;
            case 6:
                c.cancelRequest(() -> c.showArea(c.typeArea));
                return;
            // Kind 7 and every other value, including 8, come here: the request is cancelled, then
            // clearInvites runs.
            case 7:
            default:
                c.cancelRequest(c::clearInvites);
        }
    }
}
