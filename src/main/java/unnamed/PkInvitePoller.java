package unnamed;

import android.view.View;

import com.calbetro.probasilive.activity.LiveStreaming;
import com.calbetro.probasilive.network.model.PkModels;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Polls the room's PK state every five seconds (so every client sees a match start, its scores
 * and its end) and, for those who may start a PK, the incoming PK invites: their number shows on
 * the PK requests box, which hides when there are none. The room presenter restarts it on every
 * session sync; it stops once it is no longer the screen's poller or the screen closes.
 */
public final class PkInvitePoller implements Runnable, Callback<PkModels.InvitesResponse> {
    public static final long INTERVAL_MS = 5000L;
    public final LiveStreaming activity;

    public PkInvitePoller(LiveStreaming activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        LiveStreaming a = activity;
        if (a.pkRequestListener != this || a.isClosing() || a.roomId == null || a.pkApi == null) return;
        a.refreshPkState();
        if (a.canStartPk()) a.pkApi.invites(a.roomId).enqueue(this);
        a.handler.postDelayed(this, INTERVAL_MS);
    }

    @Override
    public final void onResponse(Call<PkModels.InvitesResponse> call, Response<PkModels.InvitesResponse> response) {
        LiveStreaming a = activity;
        PkModels.InvitesResponse body = response.body();
        if (a.isClosing() || body == null || !body.success) return;
        int count = body.invites != null ? body.invites.size() : 0;
        if (a.pkRequestsCount != null) a.pkRequestsCount.setText(String.valueOf(count));
        if (a.pkRequestsBox != null) a.pkRequestsBox.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void onFailure(Call<PkModels.InvitesResponse> call, Throwable t) {
    }
}
