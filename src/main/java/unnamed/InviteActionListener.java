/*
 * Sends an accept or a reject for one PK invite through the controller's API and disables the
 * tapped button until the call returns. Accept needs a successful response whose body has success
 * set. Otherwise the error is toasted and the invite list reloaded. Reject removes the invite
 * locally on any server answer.
 */
package unnamed;

import android.view.View;

import com.calbetro.probasilive.network.model.PkModels;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * An incoming PK invite's buttons: 0 accepts it (the match starts, the sheet closes and the
 * screen reads the PK state), 1 declines it (it leaves the list).
 */
public final class InviteActionListener implements View.OnClickListener {
    public final InviteAdapter adapter;
    public final PkModels.Invite invite;
    public final byte kind;

    public InviteActionListener(InviteAdapter adapter, PkModels.Invite invite, byte kind) {
        this.adapter = adapter;
        this.invite = invite;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        PkDialogController c = adapter.host;
        // Both calls send only the controller's room id as the body.
        PkModels.RoomOnlyRequest body = new PkModels.RoomOnlyRequest(c.roomId);
        // Blocks repeated taps while a request is in flight; every callback path turns the button
        // back on.
        view.setEnabled(false);
        if (kind == 0) {
            c.api.accept(invite.id, body).enqueue(new Callback<PkModels.StateResponse>() {
                @Override
                public void onResponse(Call<PkModels.StateResponse> call, Response<PkModels.StateResponse> response) {
                    view.setEnabled(true);
                    PkModels.StateResponse state = response.body();
                    // A non-2xx status, an empty body and success false all count as failure, and
                    // reloading the list shows whether the invite still stands.
                    if (!response.isSuccessful() || state == null || !state.success) {
                        c.showToast(c.parseErrorMessage(response));
                        c.loadInvites();
                        return;
                    }
                    // The sheet closes before the listener hears that the match began.
                    c.dismissSheet();
                    c.listener.onMatchStarted();
                }

                @Override
                public void onFailure(Call<PkModels.StateResponse> call, Throwable t) {
                    view.setEnabled(true);
                    c.showToast(c.liveStreaming.getString(StringResources.no_internet));
                }
            });
            return;
        }
        c.api.reject(invite.id, body).enqueue(new Callback<PkModels.SimpleResponse>() {
            @Override
            public void onResponse(Call<PkModels.SimpleResponse> call, Response<PkModels.SimpleResponse> response) {
                view.setEnabled(true);
                // This runs for any HTTP response, error codes included, because only network
                // failures reach onFailure.
                adapter.invites.remove(invite);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<PkModels.SimpleResponse> call, Throwable t) {
                view.setEnabled(true);
                // On a network failure the invite stays in the list, so the user can try again.
                c.showToast(c.liveStreaming.getString(StringResources.no_internet));
            }
        });
    }
}
