/*
 * Sits between the media channel and the room's listener. Each callback first updates the join
 * flag or the remote-user map where the event concerns them, then forwards the same event with its
 * arguments unchanged. Events that carry no state, such as volumes or errors, are only forwarded.
 */
package unnamed;

import java.util.HashMap;
import java.util.HashSet;

/**
 * The voice room's media events: keeps whether this client is joined and which remote users are
 * in the channel (uid to the time they came), then passes each event on to the room's listener.
 */
public final class RtcEventHandler implements MediaChannelListener {
    /**
     * May be null or replaced at any time; each forward checks it first, so events before a
     * listener is set still update the state but are otherwise dropped.
     */
    public MediaChannelListener listener;
    public boolean joined;
    /**
     * Keyed by remote uid; a repeated join overwrites the stored time, and going offline with an
     * unknown uid changes nothing.
     */
    public final HashMap<Integer, Long> remoteUsers = new HashMap<>();

    @Override
    public void onSeatJoined(int uid) {
        joined = true;
        if (listener != null) listener.onSeatJoined(uid);
    }

    @Override
    public void onRemoteUserJoined(int uid) {
        remoteUsers.put(uid, System.currentTimeMillis());
        if (listener != null) listener.onRemoteUserJoined(uid);
    }

    @Override
    public void onRemoteUserOffline(int uid) {
        remoteUsers.remove(uid);
        if (listener != null) listener.onRemoteUserOffline(uid);
    }

    @Override
    public void onConnectionLost() {
        // Only a lost connection clears the join flag and the remote users, so no users from
        // before the loss stay listed.
        joined = false;
        remoteUsers.clear();
        if (listener != null) listener.onConnectionLost();
    }

    @Override
    public void onCountsUpdated(HashMap volumes) {
        if (listener != null) listener.onCountsUpdated(volumes);
    }

    @Override
    public void onSpeakersChanged(HashSet uids) {
        if (listener != null) listener.onSpeakersChanged(uids);
    }

    @Override
    public void onRejoinRequired() {
        if (listener != null) listener.onRejoinRequired();
    }

    @Override
    public void onError(String message) {
        if (listener != null) listener.onError(message);
    }

    @Override
    public void onRemoteVideoStopped(int uid) {
        if (listener != null) listener.onRemoteVideoStopped(uid);
    }

    @Override
    public void onAudioStateChanged(boolean muted) {
        if (listener != null) listener.onAudioStateChanged(muted);
    }

    @Override
    public void onTokenWillExpire() {
        if (listener != null) listener.onTokenWillExpire();
    }

    @Override
    public void onRefresh() {
        if (listener != null) listener.onRefresh();
    }
}
