/*
 * Runs one of seventeen fixed steps on a LiveStreaming activity, chosen by the action byte given
 * to the constructor; codes 0 to 16 each pick a case, and any other value falls to the default.
 * The task reads and writes the activity's fields directly (flags such as followPending,
 * cameraPrompted and stageTimeoutTask), so it must run where those fields are handled, and the
 * activity must be non-null. Two branches repeat themselves: code 0 posts timerTask again after
 * one second and the default posts pendingTask again after ten seconds, each only while that field
 * is non-null.
 */
package unnamed;

import android.widget.TextView;

import com.calbetro.probasilive.activity.LiveStreaming;
import com.calbetro.probasilive.network.model.RoomModels;

import java.util.Locale;

public final class LiveStreamingTask implements Runnable {
    public final LiveStreaming activity;
    public final byte action;

    public LiveStreamingTask(LiveStreaming activity, byte action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        byte action = this.action;
        LiveStreaming streaming = this.activity;
        switch (action) {
            case 0: {
                // refresh the live duration label and schedule the next tick
                long l = System.currentTimeMillis() - streaming.startedAt;
                // Elapsed milliseconds become whole seconds, clamped at zero if startedAt lies
                // ahead of the clock; for example 3725000 ms gives 3725 s, which splits into 1
                // hour, 2 minutes and 5 seconds.
                l = Math.max(0L, l / 1000L);
                long hours = l / 3600L;
                long minutes = l % 3600L / 60L;
                long seconds = l % 60L;
                String text;
                // With hours the label reads "1:02:05"; under an hour, 125 s reads "02:05".
                // Locale.US keeps the digits ASCII whatever the device locale.
                if (hours > 0L) {
                    text = String.format(Locale.US, "%d:%02d:%02d", Long.valueOf(hours), Long.valueOf(minutes), Long.valueOf(seconds));
                } else {
                    text = String.format(Locale.US, "%02d:%02d", Long.valueOf(minutes), Long.valueOf(seconds));
                }

                TextView timerView = streaming.liveTimer;
                if (timerView != null) {
                    timerView.setText(text);
                }

                streaming.updateRewardChip();
                // The next tick is posted only while timerTask is non-null, so clearing it stops
                // the repeat after this run.
                if (streaming.timerTask != null) {
                    // The repost uses the activity's timerTask field, not this instance.
                    streaming.handler.postDelayed(streaming.timerTask, 1000L);
                }
                break;
            }
            case 1:
                // The showing flag is cleared before the PK is ended and its strip hidden.
                streaming.pkResultShowing = false;
                streaming.endPk();
                streaming.hidePkStrip();
                break;
            case 2:
                streaming.enableVideoForPk();
                break;
            case 3:
                streaming.createOrJoin();
                break;
            case 4:
                streaming.finish();
                break;
            case 5: {
                // followPending is set before the request is sent, so a second run while it is
                // still set sends nothing; this task never clears it.
                if (streaming.owner != null && !streaming.followPending && !streaming.following) {
                    streaming.followPending = true;
                    ChatRelay apiClient = streaming.relay;
                    String hostId = streaming.owner.id;
                    AutoFollowCallback followCallback = new AutoFollowCallback(streaming);
                    apiClient.enqueue(apiClient.service.follow(hostId), followCallback);
                }
                break;
            }
            case 6:
                // Bumps the shown follower count by one from the current field value.
                streaming.setFollowerCount(streaming.followers + 1);
                break;
            case 7:
                streaming.loadMembers();
                break;
            case 8: {
                // A finishing activity skips both the room refresh and the SEATS signal, which is
                // sent with a null payload only when a chat controller exists.
                if (!streaming.isFinishing()) {
                    streaming.room.refreshRoom();
                    LiveChatController chatController = streaming.chat;
                    if (chatController != null) {
                        chatController.sendSignal("SEATS", null);
                    }
                }
                break;
            }
            case 9:
                streaming.toggleVideo();
                break;
            case 10:
                // Codes 10 and 11 both clear cameraPrompted; only 10 also toggles video, and not
                // while the activity is closing.
                streaming.cameraPrompted = false;
                if (!streaming.isClosing()) {
                    streaming.toggleVideo();
                }
                break;
            case 11:
                streaming.cameraPrompted = false;
                break;
            case 12:
                // The timeout reference is dropped first, so it is cleared even when the check
                // below fails.
                streaming.stageTimeoutTask = null;
                // The host-ended toast and finish happen only if the stage uid has not changed
                // since the timeout was armed.
                if (!streaming.isClosing() && streaming.pendingStageUid == streaming.stageUid) {
                    streaming.toast(streaming.getString(StringResources.live_ended_by_host));
                    streaming.finish();
                }
                break;
            case 13: {
                LiveRoomPresenter roomController = streaming.room;
                String roomId = roomController.roomId;
                // Without a room id no reveal request is made.
                if (roomId != null) {
                    roomController.relay.service.reveal(roomId).enqueue(new RevealCallback());
                }
                break;
            }
            case 14:
                streaming.finish();
                break;
            case 15: {
                RoomModels.RoomOwner owner = streaming.owner;
                String ownerName;
                // Falls back to the app name when the owner or the owner's name is missing.
                if (owner != null && owner.name != null) {
                    ownerName = owner.name;
                } else {
                    ownerName = streaming.getString(StringResources.app_name);
                }

                streaming.startMediaSession(ownerName);
                streaming.room.engine.refresh();
                streaming.updateControls();
                break;
            }
            case 16: {
                // The follow card is added only when the viewer is not already following, the
                // activity is not finishing, and both chat and owner are set; it is keyed by the
                // owner's id.
                if (!streaming.isFinishing() && !streaming.following) {
                    LiveChatController chatController = streaming.chat;
                    if (chatController != null) {
                        RoomModels.RoomOwner owner = streaming.owner;
                        if (owner != null) {
                            ChatMessage message = new ChatMessage();
                            message.type = "FOLLOW_CARD";
                            message.name = owner.name;
                            message.avatarUrl = owner.avatarUrl;
                            chatController.appendMessage(owner.id, message);
                        }
                    }
                }
                break;
            }
            default:
                // reload the member list every ten seconds
                if (!streaming.isFinishing()) {
                    streaming.loadMembers();
                    if (streaming.pendingTask != null) {
                        streaming.handler.postDelayed(streaming.pendingTask, 10000L);
                    }
                }
        }
    }
}
