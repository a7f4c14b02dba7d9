/*
 * Handles the reply to a challenge invite sent to one live room, held in pkLive, for the owning
 * PkDialogController. Both handlers do nothing when owner.canOpenSheet() returns true. A
 * successful reply with a body stores the invite id on the owner, fills the waiting area with the
 * host's name and avatar, shows it and restarts the owner's countdown. A failed call or an error
 * reply takes the room out of the adapter's invited set, redraws the list and shows a toast.
 */
package unnamed;


import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import android.widget.TextView;

import com.calbetro.probasilive.network.model.PkModels;
import com.calbetro.probasilive.widget.PkCountdownView;

public final class ChallengeCallback implements Callback {
    public final PkDialogController owner;
    public final PkModels.PkLive pkLive;

    public ChallengeCallback(PkDialogController owner, PkModels.PkLive pkLive) {
        super();
        this.owner = owner;
        this.pkLive = pkLive;
    }

    @Override
    public final void onFailure(Call call, Throwable error) {
        PkDialogController owner = this.owner;
        if(owner.canOpenSheet()) {
            return;
        }

        ChallengeAdapter adapter = owner.livesAdapter;
        String roomId = this.pkLive.roomId;
        // Takes the room back out of invitedRoomIds and redraws every row, so the list no longer
        // marks this room as invited.
        adapter.invitedRoomIds.remove(roomId);
        adapter.notifyDataSetChanged();
        owner.showToast(owner.liveStreaming.getString(StringRes.something_went_wrong));
    }

    @Override
    public final void onResponse(Call call, Response response) {
        PkDialogController owner = this.owner;
        if(owner.canOpenSheet()) {
            return;
        }

        // Both a success status and a non-null body are needed; otherwise the else branch undoes
        // the invite mark and shows the server's error through parseErrorMessage.
        if(response.isSuccessful() && response.body() != null) {
            PkModels.ChallengeResponse challenge = (PkModels.ChallengeResponse)response.body();
            owner.pendingRequestId = challenge.inviteId;
            owner.pendingTargetId = "ROOM";
            int timeoutSec = challenge.timeoutSec;
            TextView waitName = owner.waitName;
            if(waitName != null) {
                PkModels.Host host = this.pkLive.host;
                String displayName;
                // Prefers the host's name, and falls back to the live's own name when there is no
                // host or its name is null or empty.
                if(host != null && host.name != null && !host.name.isEmpty()) {
                    displayName = this.pkLive.host.name;
                }
                else {
                    displayName = this.pkLive.name;
                }

                waitName.setText(displayName);
            }

            if(owner.waitAvatar != null) {
                PkModels.Host host = this.pkLive.host;
                // With no host or no avatar URL no image is loaded, so the view keeps whatever it
                // already showed.
                if(host != null && host.avatarUrl != null) {
                    com.bumptech.glide.Glide.with(owner.liveStreaming)
                            .load(this.pkLive.host.avatarUrl).placeholder(DrawableIds.sample_profile_img)
                            .error(DrawableIds.sample_profile_img).into(owner.waitAvatar);
                }
            }

            owner.showArea(owner.waitingArea);
            // Wait at least five seconds for the invite to be answered.
            long durationMs = Math.max(timeoutSec, 5) * 1000L;
            // For example, timeoutSec 0 gives 5000 ms and timeoutSec 30 gives 30000 ms.
            PkCountdownView countdown = owner.waitCountdown;
            if(countdown != null) {
                SequentialTask tickTask = countdown.tickRunnable;
                ActionRouter onFinished = new ActionRouter(owner, ((byte)18));
                // Dropping the queued tick before resetting the fields keeps a countdown that was
                // already running from ticking twice once tickTask is posted again.
                countdown.removeCallbacks(tickTask);
                countdown.totalMillis = Math.max(durationMs, 1L);
                countdown.endTimeMillis = System.currentTimeMillis() + countdown.totalMillis;
                countdown.listener = onFinished;
                countdown.running = true;
                countdown.post(tickTask);
            }
        }
        else {
            ChallengeAdapter adapter = owner.livesAdapter;
            String roomId = this.pkLive.roomId;
            adapter.invitedRoomIds.remove(roomId);
            adapter.notifyDataSetChanged();
            owner.showToast(owner.parseErrorMessage(response));
        }
    }
}
