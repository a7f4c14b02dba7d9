/*
 * Forwards the media engine's events to CallActivity's main handler, so every reaction runs on the
 * main thread. Most events post a CallActivityTask with a tag per event and drop the uid. Only
 * onRemoteUserJoined passes its uid on, inside a DispatchRunnable5. Speaker changes and token
 * expiry do nothing.
 */
package unnamed;

import com.calbetro.probasilive.activity.CallActivity;

import java.util.HashSet;

/** The call's media events, each handed to the main thread as a CallActivityTask or DispatchRunnable5 kind 1. */
public final class PeerEngineListener implements MediaChannelListener {
    public final CallActivity activity;

    public PeerEngineListener(CallActivity activity) {
        this.activity = activity;
    }

    /**
     * The tag picks the task's reaction. Events that share a tag get the same handling: a lost
     * connection and an error both use 1, and an offline remote user and a required rejoin both
     * use 4.
     */
    public final void post(byte tag) {
        activity.mainHandler.post(new CallActivityTask(this, tag));
    }

    @Override public void onSeatJoined(int uid) { post((byte) 3); }

    @Override public void onRemoteUserJoined(int uid) { activity.mainHandler.post(new DispatchRunnable5(activity, uid, (byte) 1)); }

    @Override public void onRemoteVideoStopped(int uid) { post((byte) 2); }

    @Override public void onRemoteUserOffline(int uid) { post((byte) 4); }

    @Override public void onRejoinRequired() { post((byte) 4); }

    @Override public void onConnectionLost() { post((byte) 1); }

    @Override public void onError(String message) { post((byte) 1); }

    @Override public void onRefresh() { post((byte) 0); }

    @Override public void onSpeakersChanged(HashSet speakers) {}

    @Override public void onTokenWillExpire() {}
}
