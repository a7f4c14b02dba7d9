package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.calbetro.beauty.AppBeauty;
import com.calbetro.probasilive.network.model.RoomModels;
import com.calbetro.rtc.AppEngine;
import com.calbetro.rtc.AppEngineOptions;
import com.calbetro.rtc.AppJoinOptions;
import com.calbetro.rtc.AppMessage;
import com.calbetro.rtc.AppRemoteQuality;
import com.calbetro.rtc.AppRemoteUser;
import com.calbetro.rtc.AppRole;
import com.calbetro.rtc.AppVideoConfig;
import com.calbetro.rtc.AppVideoView;

import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * {@link MediaChannel} over the app's own engine, {@link AppEngine} (rooms and calls whose agora info
 * names the "CALBETRO" provider). The room's events come back through a {@link VoiceRoomEventHandler}
 * of mode 0; a PK relay room runs on a second engine whose handler has mode 1. Remote users are keyed
 * by their numeric uid.
 */
public final class CalbeTroEngine implements MediaChannel, RoomChatClient {
    private static final String TAG = "CalbeTroEngine";

    public final Context context;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public AppEngine engine;
    /** The PK relay room's engine; null when there is none. */
    public AppEngine pkEngine;
    public MediaChannelListener listener;
    public PhotoPickerCallback pkListener;
    public RoomModels.AgoraInfo agoraInfo;
    public boolean joined;
    public boolean left;
    public boolean isVideo;
    public boolean publishing;
    public boolean micMuted;
    public boolean speakerphone = true;
    public boolean hostMode;
    public boolean hdMode;
    public int roomSize = 1;
    public int priorityUid;
    /** Set by the call screen: calls send the camera as it is. */
    public boolean beautyDisabled;
    public AppBeauty beauty;
    /** Set once a slow join has been retried at 720p, so it is retried only once. */
    public boolean encoderProbed;
    public int pinnedHeight;
    public int pinnedFps;
    public String lastVideoConfigKey;
    public long joinTimeMs;
    public long lastEventTimeMs;
    public final StatsReport eventsHolder = new StatsReport();
    public ViewGroup localContainer;
    public AppVideoView localView;
    public final HashMap<Integer, AppRemoteUser> remoteUsers = new HashMap<>();
    public final HashMap<Integer, ViewGroup> remoteContainers = new HashMap<>();
    public final HashMap<Integer, AppVideoView> remoteViews = new HashMap<>();
    /** Per uid, the number of stats reports in a row in which its shown view had 0 fps. */
    public final HashMap<Integer, Integer> pendingRemoteViews = new HashMap<>();
    public final HashMap<Integer, AppRemoteUser> pkRemoteUsers = new HashMap<>();
    public final HashMap<Integer, AppVideoView> pkRemoteViews = new HashMap<>();
    /** The room's data-channel listeners (live chat, voice room); the engine may iterate while one is added. */
    public final CopyOnWriteArrayList<StreamListenerAdapter> streamListeners = new CopyOnWriteArrayList<>();

    public CalbeTroEngine(Context context) {
        this.context = context.getApplicationContext();
    }

    public static void logInfo(String message) {
        Log.i(TAG, message);
    }

    /** A missing or non-numeric uid is 0. */
    public static int parseUid(AppRemoteUser user) {
        String uid = user.getUid();
        if (uid == null) {
            return 0;
        }
        try {
            return Integer.parseInt(uid.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static void detachFromParent(View view) {
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }

    public void logError(String message) {
        Log.e(TAG, message);
        MediaChannelListener l = listener;
        if (l != null) {
            handler.post(new TaskRunnable2(l, message, (byte) 11));
        }
    }

    /** Messages of the PK relay room come with fromPk set. */
    public void dispatchMessage(AppMessage message, boolean fromPk) {
        for (StreamListenerAdapter l : streamListeners) {
            l.onMessage(message, fromPk);
        }
    }

    public void releaseMusicPlayer() {
        AppEngine e = engine;
        if (e != null) {
            e.stopMusic();
        }
    }

    public AppVideoView findRemoteView(int uid) {
        return remoteViews.get(uid);
    }

    public void attachRemoteView(AppEngine engine, AppRemoteUser user, int uid, ViewGroup container) {
        AppVideoView view = new AppVideoView(container.getContext());
        remoteViews.put(uid, view);
        container.removeAllViews();
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        view.attach(engine, user);
    }

    /** Shows the local camera in {@code container}; {@code reattach} rebinds a view the engine replaced. */
    public void bindContainer(ViewGroup container, boolean reattach) {
        AppEngine e = engine;
        localContainer = container;
        if (e == null) {
            return;
        }
        AppVideoView view = localView;
        if (view == null || reattach) {
            if (view != null) {
                view.detach();
                view.release();
                detachFromParent(view);
            }
            view = new AppVideoView(container.getContext());
            localView = view;
        }
        if (view.getParent() != container) {
            detachFromParent(view);
            container.removeAllViews();
            container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        view.attachLocal(e);
    }

    public void onJoined() {
        if (joined) {
            return;
        }
        joined = true;
        joinTimeMs = android.os.SystemClock.elapsedRealtime();
        logInfo("joined " + (agoraInfo != null ? agoraInfo.channelName : ""));
        MediaChannelListener l = listener;
        if (l != null && agoraInfo != null) {
            l.onSeatJoined(agoraInfo.uid);
        }
    }

    /** The microphone is published only while the role may publish and it isn't muted. */
    public void applyAudioState() {
        AppEngine e = engine;
        if (e != null) {
            e.enableMicrophone(publishing && !micMuted);
        }
    }

    /** A video config is sent only when its height or fps changed. */
    public void applyVideoConfig() {
        AppEngine e = engine;
        String key = pinnedHeight + "@" + pinnedFps;
        if (e == null || key.equals(lastVideoConfigKey)) {
            return;
        }
        lastVideoConfigKey = key;
        e.setVideoConfig(new AppVideoConfig(pinnedHeight, pinnedFps > 0 ? pinnedFps : 30));
    }

    /** Joins again on the same engine after a slow join (TaskRunner kind 0 pins the height back). */
    public void retryJoin(AppEngine e, RoomModels.AgoraInfo info, boolean publish) {
        if (engine != e || info == null) {
            return;
        }
        e.leaveChannel();
        applyVideoConfig();
        e.joinChannelAsync(info.token, info.wsUrl, new AppJoinOptions(publish ? AppRole.HOST : AppRole.AUDIENCE, publish && isVideo, publish && !micMuted));
        handler.postDelayed(new TaskRunner(this, e, 0, (byte) 0), 150L);
    }

    /** The beauty filter, created once, goes on the camera of this engine unless a call turned it off. */
    @Override
    public void prepareBeauty() {
        if (beautyDisabled) {
            return;
        }
        if (beauty == null) {
            beauty = AppBeauty.create(context);
        }
        AppEngine e = engine;
        if (e != null) {
            e.setTextureProcessor(beauty);
        }
    }

    @Override
    public boolean isBeautySupported() {
        return !beautyDisabled;
    }

    @Override
    public void applyBeauty(Activity activity) {
        openBeautyPanel(activity, false);
    }

    @Override
    public void applyMagic(Activity activity) {
        openBeautyPanel(activity, true);
    }

    /** The panel works on the filter that prepareBeauty put on the camera; maskMode shows masks and backgrounds. */
    public void openBeautyPanel(Activity activity, boolean maskMode) {
        prepareBeauty();
        if (beauty != null) {
            new BeautyPanel(activity, beauty, maskMode).show();
        }
    }

    @Override
    public void refresh() {
        setSpeakerphone(speakerphone);
    }

    @Override
    public boolean isPkLinked() {
        return pkEngine != null;
    }

    @Override
    public void setListener(MediaChannelListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isInRoom() {
        return engine != null && isVideo;
    }

    @Override
    public boolean isAudioEnabled() {
        return engine != null && joined;
    }

    @Override
    public void bindActivity(Activity activity) {
    }

    @Override
    public void unbindActivity(Activity activity) {
    }

    @Override
    public void setPriorityUser(int uid) {
        AppEngine e = engine;
        if (e == null || !isVideo || uid == priorityUid) {
            return;
        }
        if (priorityUid != 0) {
            e.setRemoteVideoQuality(String.valueOf(priorityUid), AppRemoteQuality.MEDIUM);
        }
        if (uid != 0) {
            e.setRemoteVideoQuality(String.valueOf(uid), AppRemoteQuality.HIGH);
        }
        priorityUid = uid;
    }

    @Override
    public void joinVideoRoom(RoomModels.AgoraInfo info) {
        joinRoom(info, true, 1);
    }

    @Override
    public void joinRoom(RoomModels.AgoraInfo info, boolean isVideo, int remoteUsers) {
        this.isVideo = isVideo;
        this.agoraInfo = info;
        this.publishing = info.canPublish();
        this.roomSize = Math.max(remoteUsers, 1);
        left = false;
        joined = false;
        try {
            AppEngine e = engine;
            if (e == null) {
                e = AppEngine.create(context, info.appId, new VoiceRoomEventHandler(this, (byte) 0), new AppEngineOptions());
                engine = e;
            }
            e.setSpeakerphone(speakerphone);
            if (isVideo && publishing) {
                prepareBeauty();
                applyVideoConfig();
            }
            e.joinChannelAsync(info.token, info.wsUrl, new AppJoinOptions(publishing ? AppRole.HOST : AppRole.AUDIENCE, publishing && isVideo, publishing && !micMuted));
            // The join is polled until the engine says joined (TaskRunner kind 0).
            handler.postDelayed(new TaskRunner(this, e, 0, (byte) 0), 150L);
        } catch (Throwable t) {
            logError(t.getMessage() != null ? t.getMessage() : "CalbeTro error");
        }
    }

    /** Leaves the PK relay room only, as AgoraRoomEngine does with its second connection. */
    @Override
    public void leaveRoom() {
        AppEngine pk = pkEngine;
        pkEngine = null;
        pkListener = null;
        for (AppVideoView view : pkRemoteViews.values()) {
            view.detach();
            view.release();
            detachFromParent(view);
        }
        pkRemoteViews.clear();
        pkRemoteUsers.clear();
        if (pk != null) {
            try {
                pk.destroy();
            } catch (Throwable ignored) {
            }
        }
    }

    /** Joins the other room of a PK as audience on a second engine; {@code relay} is its token, {@code guest} its server. */
    @Override
    public boolean joinRelayRoom(String relay, String cname, int uid, String guest, PhotoPickerCallback callback) {
        RoomModels.AgoraInfo info = agoraInfo;
        if (engine == null || info == null) {
            return false;
        }
        leaveRoom();
        pkListener = callback;
        try {
            AppEngine pk = AppEngine.create(context, info.appId, new VoiceRoomEventHandler(this, (byte) 1), new AppEngineOptions());
            pkEngine = pk;
            pk.joinChannelAsync(relay, guest != null ? guest : info.wsUrl, new AppJoinOptions(AppRole.AUDIENCE, false, false));
            return true;
        } catch (Throwable t) {
            pkListener = null;
            if (callback != null) {
                callback.onRelayError(String.valueOf(t.getMessage()));
            }
            return false;
        }
    }

    @Override
    public StatsReport getState() {
        return eventsHolder;
    }

    @Override
    public boolean isMicMuted() {
        return micMuted;
    }

    @Override
    public boolean canPublish() {
        return publishing;
    }

    @Override
    public void toggleMic() {
        if (engine == null || !publishing) {
            return;
        }
        micMuted = !micMuted;
        applyAudioState();
    }

    @Override
    public void setMicMuted(boolean muted) {
        micMuted = muted;
        applyAudioState();
    }

    @Override
    public boolean isSpeakerphone() {
        return speakerphone;
    }

    @Override
    public void setSpeakerphone(boolean on) {
        speakerphone = on;
        AppEngine e = engine;
        if (e != null) {
            e.setSpeakerphone(on);
        }
    }

    @Override
    public void switchCamera() {
        AppEngine e = engine;
        if (e != null) {
            e.switchCamera();
        }
    }

    @Override
    public void setLocalVideoEnabled(boolean enabled) {
        AppEngine e = engine;
        if (e != null && publishing) {
            e.enableCamera(enabled);
        }
    }

    @Override
    public void startMixing(String path) {
        AppEngine e = engine;
        if (e != null) {
            // AppEngine hands these on to MusicMixer.play as the loop count and the start: once,
            // from the start, as the Agora engine plays it.
            e.playMusic(path, 1, 0);
        }
    }

    @Override
    public void stopMixing() {
        releaseMusicPlayer();
    }

    @Override
    public void pauseMixing() {
        AppEngine e = engine;
        if (e != null) {
            e.pauseMusic();
        }
    }

    @Override
    public void resumeMixing() {
        AppEngine e = engine;
        if (e != null) {
            e.resumeMusic();
        }
    }

    @Override
    public void seekMixing(int posMs) {
        AppEngine e = engine;
        if (e != null) {
            e.seekMusic(posMs);
        }
    }

    @Override
    public int getMixingDuration() {
        AppEngine e = engine;
        return e != null ? e.getMusicDuration() : 0;
    }

    @Override
    public int getMixingPosition() {
        AppEngine e = engine;
        return e != null ? e.getMusicPosition() : 0;
    }

    @Override
    public void setMixingVolume(int instrument, int voice) {
        AppEngine e = engine;
        if (e != null) {
            e.setMusicVolume(instrument, voice);
        }
    }

    @Override
    public void requestRemoteHighStream(int uid, boolean flag) {
        AppEngine e = engine;
        if (e != null) {
            e.setRemoteVideoQuality(String.valueOf(uid), flag ? AppRemoteQuality.HIGH : AppRemoteQuality.LOW);
        }
    }

    @Override
    public void setRemoteView(ViewGroup container, int uid) {
        bindRemoteViewWithFlag(container, uid, false);
    }

    @Override
    public void bindRemoteViewEx(ViewGroup container, int uid) {
        bindRemoteViewWithFlag(container, uid, false);
    }

    /** The container waits for the user's track when it hasn't come yet; {@code flag} asks for its high stream. */
    @Override
    public void bindRemoteViewWithFlag(ViewGroup container, int uid, boolean flag) {
        remoteContainers.put(uid, container);
        AppVideoView old = remoteViews.remove(uid);
        if (old != null) {
            old.detach();
            old.release();
            detachFromParent(old);
        }
        AppEngine e = engine;
        AppRemoteUser user = remoteUsers.get(uid);
        if (e != null && user != null) {
            attachRemoteView(e, user, uid, container);
            if (flag) {
                requestRemoteHighStream(uid, true);
            }
        }
    }

    @Override
    public void startLocalPreview(ViewGroup container) {
        bindContainer(container, false);
        AppEngine e = engine;
        if (e != null && !joined) {
            e.startPreview();
        }
    }

    @Override
    public void setHostMode(boolean hostMode) {
        this.hostMode = hostMode;
    }

    @Override
    public void setRoomSize(int remote) {
        roomSize = Math.max(remote, 1);
    }

    /** HD pins 1080p; otherwise the engine picks the height. */
    @Override
    public void setHdMode(boolean hd) {
        hdMode = hd;
        pinnedHeight = hd ? 1080 : 0;
        applyVideoConfig();
    }

    @Override
    public void renewToken(String token) {
        AppEngine e = engine;
        if (e != null && token != null) {
            e.renewToken(token);
        }
    }

    /** The new token may change the role, as on Agora: publishing follows it. */
    @Override
    public void renewRoomToken(RoomModels.AgoraInfo info) {
        agoraInfo = info;
        publishing = info.canPublish();
        renewToken(info.token);
        applyAudioState();
        AppEngine e = engine;
        if (e != null && isVideo && publishing) {
            e.enableCamera(true);
        }
    }

    /** The voice room's chat rides the engine's data channel (reliable). */
    @Override
    public void sendMessage(String message) {
        AppEngine e = engine;
        if (e != null) {
            e.sendMessage(message, null, true);
        }
    }

    @Override
    public void setRemoteMute(int uid, boolean mute) {
        AppEngine e = engine;
        if (e != null) {
            e.muteRemoteUser(String.valueOf(uid), mute);
        }
    }

    @Override
    public void release() {
        left = true;
        joined = false;
        leaveRoom();
        for (AppVideoView view : remoteViews.values()) {
            view.detach();
            view.release();
            detachFromParent(view);
        }
        remoteViews.clear();
        remoteContainers.clear();
        remoteUsers.clear();
        pendingRemoteViews.clear();
        AppVideoView local = localView;
        localView = null;
        if (local != null) {
            local.detach();
            local.release();
            detachFromParent(local);
        }
        AppEngine e = engine;
        engine = null;
        if (e != null) {
            try {
                e.destroy();
            } catch (Throwable ignored) {
            }
        }
        AppBeauty b = beauty;
        beauty = null;
        if (b != null) {
            b.release();
        }
        handler.removeCallbacksAndMessages(null);
    }
}
