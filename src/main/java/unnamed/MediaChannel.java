package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

import com.calbetro.probasilive.network.model.RoomModels;

/**
 * A room's media connection: audio and video, the local microphone and camera, the music mix and
 * the remote views. AgoraRoomEngine serves it over Agora and CalbeTroEngine over the app's own
 * engine (com.calbetro.rtc); the room's agora info tells which one a room uses.
 */
public interface MediaChannel {
    void setListener(MediaChannelListener listener);

    boolean isInRoom();

    boolean isAudioEnabled();

    void bindActivity(Activity activity);

    void unbindActivity(Activity activity);

    void setPriorityUser(int uid);

    void joinVideoRoom(RoomModels.AgoraInfo info);

    void joinRoom(RoomModels.AgoraInfo info, boolean isVideo, int remoteUsers);

    void leaveRoom();

    boolean joinRelayRoom(String relay, String cname, int uid, String guest, PhotoPickerCallback callback);

    StatsReport getState();

    boolean isMicMuted();

    boolean canPublish();

    void toggleMic();

    void setMicMuted(boolean muted);

    boolean isSpeakerphone();

    void setSpeakerphone(boolean on);

    void switchCamera();

    void setLocalVideoEnabled(boolean enabled);

    void startMixing(String path);

    void stopMixing();

    void pauseMixing();

    void resumeMixing();

    void seekMixing(int posMs);

    int getMixingDuration();

    int getMixingPosition();

    void setMixingVolume(int instrument, int voice);

    void requestRemoteHighStream(int uid, boolean flag);

    void setRemoteView(ViewGroup container, int uid);

    void bindRemoteViewEx(ViewGroup container, int uid);

    void bindRemoteViewWithFlag(ViewGroup container, int uid, boolean flag);

    void startLocalPreview(ViewGroup container);

    void setHostMode(boolean hostMode);

    void setRoomSize(int remote);

    void setHdMode(boolean hd);

    void renewToken(String token);

    void renewRoomToken(RoomModels.AgoraInfo info);

    void setRemoteMute(int uid, boolean mute);

    void release();

    /** Reapplies the audio route, as the screen asks once its media session starts. */
    void refresh();

    /** True while the PK relay room is joined, so the PK peer's video can be bound. */
    boolean isPkLinked();

    /** Puts the beauty filter on the local camera, where the engine has one (CalbeTro). */
    default void prepareBeauty() {
    }

    /** The live screen's host-seat flag (true on seat 0); neither engine acts on it. */
    default void setHostSeat(boolean hostSeat) {
    }

    /** Whether the engine has the beauty filter (CalbeTro), for the live tools. */
    default boolean isBeautySupported() {
        return false;
    }

    /** Opens the beauty panel (presets, beauty, makeup, filter) over {@code activity}. */
    default void applyBeauty(Activity activity) {
    }

    /** Opens the magic panel (masks, backgrounds) over {@code activity}. */
    default void applyMagic(Activity activity) {
    }
}
