package unnamed;

import java.util.HashMap;
import java.util.HashSet;

/**
 * The media channel's events (MediaChannel.setListener): the channel joined, remote users coming
 * and going, their video, the speaking set, token expiry and connection loss. Only
 * onCountsUpdated, onAudioStateChanged and onRefresh have empty defaults. Every other callback must
 * be implemented.
 */
public interface MediaChannelListener {
    void onConnectionLost();

    /** Volumes by uid of everyone audible. */
    default void onCountsUpdated(HashMap hashMap) {
    }

    /** This client joined the channel as {@code uid}. */
    void onSeatJoined(int i);

    void onRemoteUserJoined(int i);

    /** The uids speaking now. */
    void onSpeakersChanged(HashSet hashSet);

    void onRejoinRequired();

    void onRemoteUserOffline(int i);

    void onError(String str);

    /** The remote video of {@code uid} changed state. */
    void onRemoteVideoStopped(int i);

    default void onAudioStateChanged(boolean z) {
    }

    void onTokenWillExpire();

    /** A remote video stopped. */
    default void onRefresh() {
    }
}
