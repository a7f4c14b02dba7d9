/*
 * Runs one of many Voice_room_Activity updates, chosen by a mode byte. It reads and writes the
 * activity's fields directly, so all the state lives in the activity and the task holds only the
 * mode. Several modes refresh the seat adapter. Others drive PK dialogs, countdowns and minimized
 * views, the host frame, the audience list, chat cards and join messages. Mode 10 queues mode 14
 * through runOnUiThread instead of running it inline.
 */
package unnamed;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.calbetro.probasilive.activity.Voice_room_Activity;
import com.calbetro.probasilive.model.MicSeat;
import com.calbetro.probasilive.network.room.ApiClient;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Applies one room UI update picked by mode; any mode outside 0–24 falls through to
 * refreshRoomUi. It touches views, which Android allows only on the UI thread.
 */
public final class VoiceRoomUpdateTask2 implements Runnable {
    /**
     * Selects the branch in run and never changes after construction.
     */
    public final byte mode;
    public final Voice_room_Activity activity;
    public VoiceRoomUpdateTask2(Voice_room_Activity activity, byte mode) {
        this.mode = mode;
        this.activity = activity;
    }
    @Override
    public final void run() {
        byte mode = this.mode;
        String frameUrl = null;
        Voice_room_Activity activity = this.activity;
        switch (mode) {
            case 0:
                // Modes 0, 1, 3 and 17 refresh the seat list in the same way and expect
                // seatAdapter to be set already.
                activity.seatAdapter.notifyDataSetChanged();
                break;
            case 1:
                activity.seatAdapter.notifyDataSetChanged();
                break;
            case 2:
                // Sets the mic unmute icon on the view held in backButton; nothing happens if that
                // view is missing.
                if (activity.backButton != null) activity.backButton.setImageResource(DrawableIds.party_mic_unmute_icon);
                break;
            case 3:
                activity.seatAdapter.notifyDataSetChanged();
                break;
            case 4:
                activity.updatePanel();
                break;
            case 5:
                // Resets the gift round: the duration and the contribution map are cleared before
                // the panel is redrawn, then every seat's gift total is set to zero and the seat
                // list is refreshed once after the loop.
                activity.animationDuration = 0L;
                activity.contributionMap.clear();
                activity.updatePanel();
                for (MicSeat seat : activity.seats) {
                    seat.setGiftTotal(0L);
                }
                if (activity.seatAdapter != null) activity.seatAdapter.notifyDataSetChanged();
                break;
            case 6:
                if (activity.seatAdapter != null) activity.seatAdapter.notifyDataSetChanged();
                break;
            case 7:
                // Modes 7 and 18 both end in cancelPending; mode 18 first shows a timeout toast.
                activity.cancelPending();
                break;
            case 8:
                activity.showPkVsDialog();
                activity.updateHostPanel();
                activity.updateMinimizedPkAvatars();
                break;
            case 9:
                // 1v1 PK canceled: close the dialog and hide the minimized views.
                if (activity.pkDialog2 != null && activity.pkDialog2.isShowing()) {
                    activity.pkDialog2.dismiss();
                }
                // The reference is cleared even if the dialog was not showing, so later checks see
                // no dialog.
                activity.pkDialog2 = null;
                View minimized1v1 = activity.findViewById(ViewIds.layout_minimized_1v1_pk);
                if (minimized1v1 != null) minimized1v1.setVisibility(View.GONE);
                if (activity.hostPanel != null) activity.hostPanel.setVisibility(View.GONE);
                Toast.makeText(activity, "1v1 PK Canceled", Toast.LENGTH_SHORT).show();
                break;
            case 10:
                // Posts a new task in mode 14. Called from the UI thread, runOnUiThread runs it at
                // once; from any other thread, it is queued.
                activity.runOnUiThread(new VoiceRoomUpdateTask2(activity, (byte) 14));
                break;
            case 11:
                // Modes 11 and 13 do the same work: they rebind the opponent into the open
                // dialog's decor view and refresh both panels. They start the countdown only when
                // none exists, so repeated updates do not restart it.
                if (activity.pkDialog2 != null && activity.pkDialog2.isShowing()) {
                    activity.bindPkOpponent(activity.pkDialog2.getWindow().getDecorView());
                }
                activity.updateHostPanel();
                activity.updateMinimizedPkAvatars();
                if (activity.pkCountdown == null) {
                    // Minutes become milliseconds, so a 5-minute PK gives 5 × 60000 = 300000 ms.
                    activity.startPkCountdown(activity.pkDurationMinutes * 60000L);
                }
                break;
            case 12:
                activity.refreshPkScores();
                break;
            case 13:
                if (activity.pkDialog2 != null && activity.pkDialog2.isShowing()) {
                    activity.bindPkOpponent(activity.pkDialog2.getWindow().getDecorView());
                }
                activity.updateHostPanel();
                activity.updateMinimizedPkAvatars();
                if (activity.pkCountdown == null) {
                    activity.startPkCountdown(activity.pkDurationMinutes * 60000L);
                }
                break;
            case 14:
                // Stop the SVGA effect and re-apply the host frame.
                if (activity.effectView != null) {
                    activity.effectView.stopAnimation();
                    activity.effectView.setVisibility(View.GONE);
                }
                // The host frame is applied only after joining as host; otherwise this mode only
                // stops the effect.
                if (activity.hasJoinedAsHost) {
                    if (activity.cornerImage != null) activity.cornerImage.setVisibility(View.VISIBLE);
                    if (activity.frameAnimation != null) {
                        if (!activity.hasJoinedAsHost) {
                            activity.frameAnimation.setVisibility(View.GONE);
                        } else {
                            PrefsHolder p2 = PrefsHolder.getInstance(activity);
                            String hs2 = activity.hostSeatUserId;
                            // Falls back to the room data's userId when no host seat user is
                            // recorded.
                            if (hs2 == null) hs2 = activity.roomData != null ? activity.roomData.userId : null;
                            // The current user's own frame comes from preferences, and any other
                            // host's frame URL is looked up in giftCounts by user id.
                            if (hs2 != null && hs2.equals(p2.getUserId())) frameUrl = p2.getUserFrame();
                            else if (hs2 != null) frameUrl = activity.giftCounts.get(hs2);
                            // A null or empty URL hides the frame view instead of loading it.
                            if (frameUrl != null && !frameUrl.isEmpty()) {
                                activity.frameAnimation.setVisibility(View.VISIBLE);
                                DecorationManager.loadDecoration(activity.frameAnimation, ApiClient.getResolvedFrameUrl(frameUrl));
                            } else activity.frameAnimation.setVisibility(View.GONE);
                        }
                    }
                }
                break;
            case 15:
                // hideEmoji works as a once-only guard: the join message and the vehicle entrance
                // broadcast go out the first time mode 15 or mode 22 runs, and the flag then
                // blocks repeats.
                if (!activity.hideEmoji) {
                    activity.sendJoinMessage();
                    activity.broadcastVehicleEntrance();
                    activity.hideEmoji = true;
                }
                break;
            case 16:
                int total = activity.audienceList.size();
                // Shows the full audience count with a plus sign, so 12 listeners give "12+".
                if (activity.coinText != null) activity.coinText.setText(total + "+");
                if (activity.giftRecycler != null) {
                    ArrayList<String> subList = new ArrayList<>();
                    // Caps the list shown at seatStatus entries: with 12 listeners and a
                    // seatStatus of 5, the first 5 go to a new adapter.
                    int limit = Math.min(activity.audienceList.size(), activity.seatStatus);
                    for (int i = 0; i < limit; i++) subList.add(activity.audienceList.get(i));
                    ItemAdapter adapter = new ItemAdapter((android.content.Context) activity, subList);
                    activity.giftRecycler.setAdapter(adapter);
                }
                // The ACTION_REFRESH_AUDIENCE broadcast is sent even when no gift recycler exists.
                LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("ACTION_REFRESH_AUDIENCE"));
                break;
            case 17:
                activity.seatAdapter.notifyDataSetChanged();
                break;
            case 18:
                Toast.makeText(activity, "Team PK Auto-Canceled due to timeout", Toast.LENGTH_SHORT).show();
                activity.cancelPending();
                break;
            case 19:
                activity.toggleFollow("follow");
                activity.chatManager.notifyChanged();
                break;
            case 20:
                activity.refreshPkView();
                break;
            case 21:
                activity.showingPk = false;
                // The follow card is added only when the room is not followed, no gift session is active and
                // both room data and the chat manager exist.
                if (!activity.isRoomFollowed && !activity.giftSessionActive && activity.roomData != null
                        && !activity.giftSessionActive && !activity.isRoomFollowed
                        && activity.chatManager != null) {
                    // Prefers the full image URL and falls back to the plain room image; a missing
                    // room name becomes "Voice Room".
                    String img = activity.roomData.roomImageFullUrl != null
                            ? activity.roomData.roomImageFullUrl : activity.roomData.roomImage;
                    String rName = activity.roomData.roomName != null ? activity.roomData.roomName : "Voice Room";
                    ChatMessage followMsg = new ChatMessage();
                    followMsg.type = "FOLLOW_CARD";
                    followMsg.title = rName;
                    followMsg.imageUrl = img;
                    activity.chatManager.appendMessage(null, followMsg);
                }
                break;
            case 22:
                if (!activity.hideEmoji) {
                    activity.sendJoinMessage();
                    activity.broadcastVehicleEntrance();
                    activity.hideEmoji = true;
                }
                // Asks the room for the current seat state; any failure while building or sending
                // the JSON is printed, and the update continues.
                try {
                    JSONObject reqSeatStateMsg = new JSONObject();
                    reqSeatStateMsg.put("type", "request_seat_state");
                    activity.broadcastMessage(reqSeatStateMsg.toString());
                } catch (Exception e) { e.printStackTrace(); }
                break;
            case 23:
                activity.updateHostPanel();
                // Hosts and admins get the minimized PK restored, while everyone else sees the
                // versus dialog.
                if (activity.isHost || activity.isAdmin) {
                    activity.restoreMinimizedPk();
                } else {
                    activity.showPkVsDialog();
                }
                break;
            case 24:
                // Reverts the host-only visuals and clears hasJoinedAsHost, which stops mode 14
                // from applying the frame again.
                if (activity.cornerImage != null) activity.cornerImage.setVisibility(View.GONE);
                if (activity.flagView != null) activity.flagView.setVisibility(View.VISIBLE);
                if (activity.frameAnimation != null) activity.frameAnimation.setVisibility(View.GONE);
                if (activity.avatarView != null) activity.avatarView.setVisibility(View.GONE);
                activity.hasJoinedAsHost = false;
                break;
            default:
                // Bytes are signed, so negative modes also land here.
                activity.refreshRoomUi();
                break;
        }
    }
}
