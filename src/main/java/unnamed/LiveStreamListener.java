/*
 * Routes callbacks from a live-streaming screen to its LiveStreaming activity: permission results,
 * member and user taps, media uploads, rewards, room-state events, window insets and two
 * background actions. Every handler reads and updates fields of that one activity instance, and
 * the listener itself holds only the activity reference and the type byte. Room-state events are
 * tested one after another and the first match wins. Network work goes through the activity's
 * relay or pkApi, with callback objects that receive the activity.
 */
package unnamed;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.view.View;

import com.calbetro.probasilive.activity.LiveStreaming;
import com.calbetro.probasilive.games.GameLauncher;
import com.calbetro.probasilive.network.ApiClient;
import com.calbetro.probasilive.network.PkApi;
import com.calbetro.probasilive.network.model.DebugFlagRequest;
import com.calbetro.probasilive.network.model.PkModels;
import com.calbetro.probasilive.network.model.RoomModels;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * One listener type for several callbacks. The type byte selects the branch in onMatchStarted and run.
 */
public final class LiveStreamListener implements ActivityResultCallback, OnApplyWindowInsetsListener, MessageAdapterConfig, Action, MemberSelectListener {
    /**
     * In run, 10 sends device diagnostics and any other value ends the PK match. In
     * onMatchStarted, 14 and other values do the same work.
     */
    public final byte type;
    public final LiveStreaming streaming;

    public LiveStreamListener(LiveStreaming liveStreaming, byte type) {
        this.type = type;
        this.streaming = liveStreaming;
    }

    @Override
    public void onMemberSelected(RoomModels.RoomMember member) {
        WeakReference weakReference = LiveStreaming.activeRef;
        String str = member.id;
        this.streaming.showUserProfile(str);
    }

    @Override
    public void onUserClick(String remoteUid) {
        WeakReference weakReference = LiveStreaming.activeRef;
        this.streaming.showUserProfile(remoteUid);
    }

    @Override
    public void onActivityResult(Object obj) {
        // The result maps permission names to Boolean grants. A missing entry gives null, which
        // TRUE.equals counts as denied.
        Map perms = (Map) obj;
        WeakReference weakReference = LiveStreaming.activeRef;
        Boolean bool = Boolean.TRUE;
        boolean audioGranted = bool.equals(perms.get("android.permission.RECORD_AUDIO"));
        LiveStreaming liveStreaming = this.streaming;
        // Camera counts as granted when permissionWithCamera is false, so an audio-only request
        // passes on the audio grant alone.
        boolean cameraGranted = !liveStreaming.permissionWithCamera || bool.equals(perms.get("android.permission.CAMERA"));
        Runnable runnable = liveStreaming.pendingAction;
        // pendingAction is cleared before the check, so it runs at most once on success and is
        // dropped on denial.
        liveStreaming.pendingAction = null;
        if (audioGranted && cameraGranted) {
            if (runnable != null) {
                runnable.run();
                return;
            }
            return;
        }
        boolean pendingFlag = liveStreaming.permissionForCreate;
        // On denial the dialog gets a LiveStreamingTask of type 4 only when permissionForCreate is
        // set; otherwise it gets null.
        PermissionDenied.show(liveStreaming, liveStreaming.permissionWithCamera, pendingFlag ? new LiveStreamingTask(liveStreaming, (byte) 4) : null);
    }

    @Override
    public void onMediaUploaded(String text, String type) {
        WeakReference weakReference = LiveStreaming.activeRef;
        GiftAnimHolder giftAnimHolder = this.streaming.giftOverlay;
        // Media plays only when an overlay exists, the text is non-empty, and the resolved URL is
        // non-null and contains "/uploads/". Anything else is ignored without notice.
        if (giftAnimHolder != null && text != null && !text.isEmpty()) {
            String formatted = PreviewUrlResolver.resolve(text);
            if (formatted != null && formatted.contains("/uploads/")) {
                OverlayMedia media = new OverlayMedia(formatted, type);
                media.uploaded = true;
                giftAnimHolder.play(media);
            }
        }
    }

    @Override
    public void onRewardReceived(ChatMessage message) {
        WeakReference weakReference = LiveStreaming.activeRef;
        LiveStreaming liveStreaming = this.streaming;
        GiftAnimHolder giftAnimHolder = liveStreaming.giftOverlay;
        if (giftAnimHolder != null) {
            giftAnimHolder.addGift(message);
        }
        long diamonds = message.diamonds;
        // Only positive diamond counts change giftTotal and the stats, so a reward of 0 still
        // animates the gift but leaves the totals untouched.
        if (diamonds > 0) {
            liveStreaming.giftTotal += diamonds;
            liveStreaming.updateGiftStats();
        }
        // The room is refreshed for every reward, whether or not diamonds were counted.
        liveStreaming.room.refreshRoom();
    }

    public void onMatchStarted() {
        LiveStreaming liveStreaming;
        // Both branches create pkApi from ApiClient on first use only, then refresh the PK state.
        switch (this.type) {
            case 14:
                WeakReference weakReference = LiveStreaming.activeRef;
                liveStreaming = this.streaming;
                if (liveStreaming.pkApi == null) {
                    liveStreaming.pkApi = ApiClient.get(liveStreaming).create(PkApi.class);
                }
                liveStreaming.refreshPkState();
                return;
            default:
                WeakReference reference = LiveStreaming.activeRef;
                liveStreaming = this.streaming;
                if (liveStreaming.pkApi == null) {
                    liveStreaming.pkApi = ApiClient.get(liveStreaming).create(PkApi.class);
                }
                liveStreaming.refreshPkState();
                return;
        }
    }

    @Override
    public void onRoomStateChanged(ChatMessage message) {
        WeakReference weakReference = LiveStreaming.activeRef;
        // Events are tested in order and each branch returns, so only the first matching event is
        // handled. Unrecognised events pass through with no effect.
        boolean ended = "ENDED".equals(message.event);
        LiveStreaming liveStreaming = this.streaming;
        if (ended) {
            // Only viewers leave when the room ends; the host gets no reaction here.
            if (!liveStreaming.isHost) {
                liveStreaming.toast(liveStreaming.getString(StringIds.live_ended_by_host));
                liveStreaming.finish();
                return;
            }
            return;
        }
        if ("KICKED".equals(message.event)) {
            String roomIdAlt = liveStreaming.myUserId;
            // A KICKED value equal to this user's id closes the screen. A kick of someone else
            // just reloads the member list.
            if (roomIdAlt != null && roomIdAlt.equals(message.value)) {
                liveStreaming.toast(liveStreaming.getString(StringIds.kicked_from_live));
                liveStreaming.finish();
                return;
            }
            liveStreaming.loadMembers();
            return;
        }
        if ("ADMINS".equals(message.event)) {
            String roomIdAlt = liveStreaming.myUserId;
            // When the admin change concerns someone else, only the open member sheet is
            // refreshed. When it concerns this user, the room's admin list is fetched and handed
            // to AdminRoleCallback, which is skipped if roomId or myUserId is null.
            if (roomIdAlt == null || !roomIdAlt.equals(message.value)) {
                MemberListSheet coordinator = liveStreaming.memberSheet;
                if (coordinator != null) {
                    coordinator.refresh();
                    return;
                }
                return;
            }
            String roomId = liveStreaming.roomId;
            if (roomId == null || liveStreaming.myUserId == null) {
                return;
            }
            ChatRelay chatRelay = liveStreaming.relay;
            AdminRoleCallback callback = new AdminRoleCallback(liveStreaming);
            chatRelay.enqueue(chatRelay.service.admins(roomId), callback);
            return;
        }
        if ("LOCK".equals(message.event)) {
            // Only the value "1" locks; any other value, including null, unlocks.
            liveStreaming.locked = "1".equals(message.value);
            liveStreaming.updateLockViews();
            return;
        }
        if ("GAME".equals(message.event)) {
            String value = message.value;
            GameLauncher.applyRoomGame(liveStreaming, liveStreaming.gameHost, value);
            return;
        }
        if ("SEATS".equals(message.event)) {
            // A seat change refreshes the room, the request count, the open member sheet and the
            // member list, in that order.
            liveStreaming.room.refreshRoom();
            liveStreaming.refreshRequestCount();
            MemberListSheet coordinator = liveStreaming.memberSheet;
            if (coordinator != null) {
                coordinator.refresh();
            }
            liveStreaming.loadMembers();
            return;
        }
        if ("INVITE".equals(message.event)) {
            String roomIdAlt = liveStreaming.myUserId;
            // Invites addressed to another user are ignored; for this user, showRequests receives
            // the sender.
            if (roomIdAlt == null || !roomIdAlt.equals(message.value)) {
                return;
            }
            liveStreaming.showRequests(message.from);
            return;
        }
        // This branch tests message.kind, not message.event, and acts only when canManage() is
        // true.
        if ("SEAT_REQUEST".equals(message.kind)) {
            if (liveStreaming.canManage()) {
                liveStreaming.refreshRequestCount();
                MemberListSheet coordinator = liveStreaming.memberSheet;
                if (coordinator != null) {
                    coordinator.refresh();
                    return;
                }
                return;
            }
            return;
        }
        if ("REQUEST".equals(message.event)) {
            if (liveStreaming.canManage()) {
                int joinRequestId = StringIds.new_join_request;
                String from = message.from;
                // A null sender is shown as an empty string, so the format argument is never null.
                liveStreaming.toast(liveStreaming.getString(joinRequestId, from != null ? from : ""));
                liveStreaming.refreshRequestCount();
                MemberListSheet coordinator = liveStreaming.memberSheet;
                if (coordinator != null) {
                    coordinator.refresh();
                    return;
                }
                return;
            }
            return;
        }
        // Only the host reacts to invite replies. accepted picks the accepted message; otherwise
        // the rejected one is used.
        if ("INVITE_REPLY".equals(message.event) && liveStreaming.isHost) {
            int messageId = StringIds.invite_rejected_by;
            if (message.accepted) {
                messageId = StringIds.invite_accepted_by;
            }
            String from = message.from;
            String string = liveStreaming.getString(messageId, from != null ? from : "");
            liveStreaming.toast(string);
            liveStreaming.room.refreshRoom();
            MemberListSheet coordinator = liveStreaming.memberSheet;
            if (coordinator != null) {
                coordinator.refresh();
            }
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        WeakReference weakReference = LiveStreaming.activeRef;
        int imeBottom = windowInsets.getInsets(WindowInsetsCompat.Type.ime()).bottom;
        // The bottom area is padded by the larger of the navigation-bar and keyboard insets. With
        // a 48px bar and a closed keyboard the padding is 48; with an 800px keyboard it is 800.
        // The other three paddings are kept.
        int bottomInset = Math.max(windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom, imeBottom);
        LiveStreaming liveStreaming = this.streaming;
        View view2 = liveStreaming.bottomArea;
        view2.setPadding(view2.getPaddingLeft(), liveStreaming.bottomArea.getPaddingTop(), liveStreaming.bottomArea.getPaddingRight(), bottomInset);
        // Returns the insets as received, so nothing is consumed here.
        return windowInsets;
    }

    @Override
    public void run() {
        String str;
        switch (this.type) {
            case 10:
                WeakReference weakReference = LiveStreaming.activeRef;
                LiveStreaming liveStreaming = this.streaming;
                String roomId = liveStreaming.roomId;
                // Diagnostics need a room; with no roomId nothing is sent.
                if (roomId != null) {
                    // Builds "MANUFACTURER MODEL · Android RELEASE · network" from the Build
                    // fields and the active network.
                    StringBuilder sb = new StringBuilder();
                    sb.append(Build.MANUFACTURER);
                    sb.append(" ");
                    sb.append(Build.MODEL);
                    sb.append(" · Android ");
                    sb.append(Build.VERSION.RELEASE);
                    sb.append(" · ");
                    try {
                        ConnectivityManager connectivityManager = (ConnectivityManager) liveStreaming.getSystemService("connectivity");
                        NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
                        if (networkCapabilities == null) {
                            str = "no-net";
                        } else if (networkCapabilities.hasTransport(1)) {
                            str = "Wi-Fi";
                        } else {
                            str = networkCapabilities.hasTransport(0) ? "Cellular" : "other";
                        }
                    } catch (Exception e) {
                        str = "unknown";
                    }
                    sb.append(str);
                    String deviceInfo = sb.toString();
                    ChatRelay chatRelay = liveStreaming.relay;
                    DebugFlagCallback callback = new DebugFlagCallback(liveStreaming);
                    // The text is sent as a DebugFlagRequest with a null second field through the
                    // relay, and DebugFlagCallback handles the reply.
                    chatRelay.enqueue(chatRelay.service.debugFlag(roomId, new DebugFlagRequest(deviceInfo, null)), callback);
                    return;
                }
                return;
            default:
                WeakReference reference = LiveStreaming.activeRef;
                LiveStreaming activity = this.streaming;
                // Ends the PK match for this room. pkApi must already exist, as onMatchStarted
                // creates it; otherwise this line throws NullPointerException.
                activity.pkApi.end(new PkModels.RoomOnlyRequest(activity.roomId)).enqueue(new PkEndCallback(activity));
                return;
        }
    }
}
