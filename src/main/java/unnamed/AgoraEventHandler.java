/*
 * Turns Agora RTC engine callbacks into events on the shared AgoraRoomEngine, each built from a
 * small action object with a byte tag. It also keeps the engine's speaker collections current.
 * Each volume batch is written into one of two map-and-set pairs, depending on whether it holds
 * the local user. Both pairs are then merged, and an event is sent only when the merged result
 * changed.
 */
package unnamed;

import android.util.Log;

import io.agora.rtc2.Constants;
import io.agora.rtc2.IRtcEngineEventHandler;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Event handler for Agora RTC callbacks.
 * Forwards Agora-specific events to the room engine as events.
 */
public final class AgoraEventHandler extends IRtcEngineEventHandler {
    /**
     * This is the target of every callback. Its collections and flags are read and rewritten
     * directly as fields.
     */
    public final AgoraRoomEngine roomEngine;

    public AgoraEventHandler(AgoraRoomEngine roomEngine) {
        this.roomEngine = roomEngine;
    }

    @Override
    public final void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        // Refresh now and again after a short delay
        roomEngine.scheduleRefresh(0L);
        roomEngine.scheduleRefresh(600L);
        roomEngine.dispatchEvent(new IntAction(uid, (byte) 4));
    }

    @Override
    public final void onRequestToken() {
        roomEngine.dispatchEvent(new ActionDispatcher((byte) 1));
    }

    @Override
    public final void onTokenPrivilegeWillExpire(String token) {
        roomEngine.dispatchEvent(new ActionDispatcher((byte) 1));
    }

    @Override
    public final void onUserJoined(int uid, int elapsed) {
        roomEngine.dispatchEvent(new IntAction(uid, (byte) 1));
    }

    @Override
    public final void onUserOffline(int uid, int reason) {
        // The int is boxed to match the Integer entries stored below. If that uid still shows up
        // in the next volume batch, the combined set will differ from mPendingTasks, so a fresh
        // tag-25 event goes out.
        roomEngine.mPendingTasks.remove(uid);
        roomEngine.dispatchEvent(new IntAction(uid, (byte) 2));
    }

    @Override
    public final void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed) {
        AgoraRoomEngine engine = roomEngine;
        // These are two independent checks. State 2 yields a per-user event, and state 0 with
        // reason 5 yields one with no uid; any other pair dispatches nothing.
        if (state == 2) {
            engine.dispatchEvent(new IntAction(uid, (byte) 3));
        }
        if (state == 0 && reason == 5) {
            engine.dispatchEvent(new ActionDispatcher((byte) 3));
        }
    }

    @Override
    public final void onRemoteAudioStateChanged(int uid, int state, int reason, int elapsed) {
        roomEngine.dispatchEvent(new BooleanValueSender(uid, state == 0));
    }

    @Override
    public final void onAudioVolumeIndication(AudioVolumeInfo[] infos, int totalVolume) {
        AgoraRoomEngine engine = roomEngine;
        Map audioVolumes = engine.mAudioVolumes;
        Map videoStreams = engine.mVideoStreams;
        Set blockedUsers = engine.mBlockedUsers;
        Set subscribedUsers = engine.mSubscribedUsers;
        HashSet pendingTasks = engine.mPendingTasks;

        // A null batch returns before anything is cleared, so the previous speakers stay in place.
        if (infos == null) return;

        // Check if results contain the local user (uid 0)
        boolean hasLocalUser = false;
        // A single uid 0 anywhere marks the whole batch as local, so local and remote batches each
        // overwrite only their own pair.
        for (AudioVolumeInfo info : infos) {
            if (info.uid == 0) {
                hasLocalUser = true;
                break;
            }
        }

        // Swap collections depending on whether local or remote
        Map targetMap = hasLocalUser ? videoStreams : audioVolumes;
        Set targetSet = hasLocalUser ? subscribedUsers : blockedUsers;

        // Clear existing data in target collections
        targetSet.clear();
        targetMap.clear();

        // Process each volume info
        for (AudioVolumeInfo info : infos) {
            // Uid 0 becomes the engine's mUid so the local user is keyed like remote ones, and
            // only volumes above 5 are kept. For example, {uid 0, volume 12} with mUid 42 stores
            // 42→12, while a volume of exactly 5 is dropped.
            int uid = info.uid == 0 ? engine.mUid : info.uid;
            if (info.volume > 5) {
                targetSet.add(uid);
                targetMap.put(uid, info.volume);
            }
        }

        // Merge both volume maps
        HashMap merged = new HashMap(videoStreams);
        merged.putAll(audioVolumes);

        // mPendingFlag records whether the last tag-24 event was non-empty. When speaking stops,
        // exactly one empty event is sent, then nothing until someone speaks again.
        if (!merged.isEmpty() || engine.mPendingFlag) {
            engine.mPendingFlag = !merged.isEmpty();
            engine.dispatchEvent(new ActionRouter(merged, (byte) 24));
        }

        // Build combined set of subscribed + blocked users
        Set combined = new HashSet(subscribedUsers);
        combined.addAll(blockedUsers);

        // mPendingTasks keeps its own copy, while the dispatched set is the separate combined
        // object.
        if (combined.equals(pendingTasks)) return;

        pendingTasks.clear();
        pendingTasks.addAll(combined);
        engine.dispatchEvent(new ActionRouter(combined, (byte) 25));
    }

    @Override
    public final void onError(int err) {
        Log.e("RoomEngine", "Agora error " + err);
        // Every error is logged, but only code 110 also dispatches the same event as the token
        // callbacks.
        if (err == 110) {
            roomEngine.dispatchEvent(new ActionDispatcher((byte) 1));
        }
    }

    @Override
    public final void onAudioRouteChanged(int routing) {
        if (routing == 1) {
            roomEngine.scheduleRefresh(0L);
        }
    }

    @Override
    public final void onConnectionStateChanged(int state, int reason) {
        if (state == 3) {
            roomEngine.dispatchEvent(new ActionDispatcher((byte) 2));
        }
    }

    @Override
    public final void onConnectionLost() {
        roomEngine.dispatchEvent(new ActionDispatcher((byte) 4));
    }

    @Override
    public final void onLocalVideoStateChanged(Constants.VideoSourceType sourceType, int state, int reason) {
    }
}
