package unnamed;

import android.view.View;

import com.calbetro.probasilive.network.model.PkModels;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The room's PK invites (pk/invites): the incoming ones fill the requests list. While this room
 * waits on its own request, an outgoing request that is gone or no longer pending ends the wait
 * (rejected, or no answer).
 */
public final class InvitesResponseCallback implements Callback<PkModels.InvitesResponse> {
    public final PkDialogController controller;

    public InvitesResponseCallback(PkDialogController controller) {
        this.controller = controller;
    }

    @Override
    public final void onResponse(Call<PkModels.InvitesResponse> call, Response<PkModels.InvitesResponse> response) {
        PkDialogController c = controller;
        PkModels.InvitesResponse body = response.body();
        if (c.canOpenSheet() || !response.isSuccessful() || body == null) return;
        c.invitesAdapter.invites.clear();
        if (body.invites != null) c.invitesAdapter.invites.addAll(body.invites);
        c.invitesAdapter.notifyDataSetChanged();
        if (c.invitesEmptyText != null) {
            c.invitesEmptyText.setVisibility(c.invitesAdapter.invites.isEmpty() ? View.VISIBLE : View.GONE);
        }
        String pending = c.pendingRequestId;
        if (pending == null || !PkDialogController.isVisible(c.waitingArea)) return;
        PkModels.Outgoing outgoing = body.outgoing;
        if (outgoing == null || !pending.equals(outgoing.id) || !"PENDING".equals(outgoing.status)) {
            c.showResult(outgoing != null && "REJECTED".equals(outgoing.status));
        }
    }

    @Override
    public final void onFailure(Call<PkModels.InvitesResponse> call, Throwable t) {
    }
}
