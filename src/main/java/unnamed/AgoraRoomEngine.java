/*
 * Drives a live-broadcast room on the Agora RTC engine. joinRoom takes or creates the process-wide
 * engine under sLock. It sets the audio scenario, profile, volume and video encoder from the room
 * size and the app's audio config, then joins with options derived from the publish role and mute
 * state. Later calls such as setRoomSize, setHdMode, renewRoomToken and the mic methods rerun the
 * same apply helpers, so the engine follows mRoomSize, mCanPublish, mMuted, mHdMode and
 * mLowBandwidth. A second, audience-only connection can be held beside the main channel, and
 * events and refreshes are posted to the main thread.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.util.Log;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import com.calbetro.probasilive.network.AppConfigManager;
import com.calbetro.probasilive.network.model.RoomModels;

import io.agora.rtc2.ChannelMediaOptions;
import io.agora.rtc2.ClientRoleOptions;
import io.agora.rtc2.Constants;
import io.agora.rtc2.RtcConnection;
import io.agora.rtc2.RtcEngine;
import io.agora.rtc2.RtcEngineConfig;
import io.agora.rtc2.RtcEngineEx;
import io.agora.rtc2.video.VideoCanvas;
import io.agora.rtc2.video.VideoEncoderConfiguration;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;

/**
 * {@link MediaChannel} backed by the Agora RTC engine. There is one engine per process, shared
 * between instances; the instance that last acquired it is its owner and only the owner
 * releases the channel.
 */
public final class AgoraRoomEngine implements MediaChannel {

    /**
     * Profile that applyAudioScenario sets and caches in mAudioProfile for video and listener
     * rooms; plain audio rooms get the high quality stereo profile from joinRoom instead.
     */
    private static final int AUDIO_PROFILE_DEFAULT = Constants.AUDIO_PROFILE_DEFAULT;
    private static final String TAG = "RoomEngine";

    /** The one and only engine of the process. Static so that it outlives the instances. */
    public static final Object sLock = new Object();
    /**
     * Single event handler given to every engine createEngine builds; main-channel callbacks
     * arrive here, while the secondary connection reports to mJoinHandler.
     */
    public static final RtcEngineEventRelay sEventHandler = new RtcEngineEventRelay();
    /**
     * Guarded by sLock; replaced when createEngine sees a different app id but not cleared by
     * release, so a later join with the same app id reuses it.
     */
    public static RtcEngine sEngine;
    /**
     * App id sEngine was created with; createEngine compares against it to choose between reuse
     * and destroy.
     */
    public static String sAppId;
    /** The current owner of the engine; release only acts when called by it. */
    public static AgoraRoomEngine sOwner;

    public final Context mContext;
    /**
     * Main-thread handler: dispatchEvent and scheduleRefresh post here, so listener events and
     * refresh tasks run on the UI thread whatever thread called in.
     */
    public final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * This instance's reference to sEngine, set by joinRoom and nulled by release; nearly every
     * method does nothing while it is null.
     */
    public RtcEngine mEngine;
    /**
     * Set by joinRoom; gates the camera, view and encoder methods, and together with mListenerMode
     * decides whether applyAudioScenario does anything.
     */
    public boolean mIsVideoRoom = false;
    /**
     * Set by setHostMode; it must be set before joinRoom for the listener audio branch there to be
     * chosen.
     */
    public boolean mListenerMode = false;
    /**
     * User count the settings are tuned for; joinRoom clamps it to at least 1, setRoomSize stores
     * the value as given, and any value at or below 1 counts as a one-user room.
     */
    public int mRoomSize = 1;
    /**
     * Publish role from the room info; drives the client role, the published tracks and whether
     * local audio and video capture run.
     */
    public boolean mCanPublish = false;
    /**
     * Local mute state; applyMediaOptions and setMicMuted derive microphone capture and publishing
     * from it.
     */
    public boolean mMuted = false;
    public int mUid;
    /** Remote users whose audio is muted locally. */
    public final HashSet<Integer> mRemoteUsers = new HashSet<>();

    /**
     * Last value passed to setSpeakerphone; joinRoom turns the speakerphone on without reading it.
     */
    public boolean mSpeakerOn = true;
    public MediaChannelListener mEventListener;
    /**
     * Callback given to joinRelayRoom; kept only while a secondary connection is joined, and
     * cleared by leaveRoom or a failed join.
     */
    public PhotoPickerCallback mRoomCallback;
    /**
     * Scenario last sent to the engine; -1 makes the next apply call send it again.
     */
    public int mAudioScenario = -1;
    /**
     * Profile last sent to the engine, with the same -1 rule as mAudioScenario.
     */
    public int mAudioProfile = -1;
    public boolean mPendingFlag;

    /**
     * Handed out as-is by getState, the same object on every call.
     */
    public final StatsReport mStateHolder = new StatsReport();

    public final HashSet<Runnable> mPendingTasks = new HashSet<>();
    public final HashSet<Integer> mSubscribedUsers = new HashSet<>();
    public final HashSet<Integer> mBlockedUsers = new HashSet<>();

    /**
     * Registered by a video joinRoom on API 29 and above, at most one per instance, and removed in
     * release.
     */
    public ThermalStatusListener mThermalListener;
    /**
     * Reduced mode: buildEncoderConfig lowers frame rate and bitrate, and applyVideoEncoder
     * applies the config whatever the room size; release resets it when it removes the thermal
     * listener.
     */
    public boolean mLowBandwidth;
    /**
     * HD mode keeps 1080p and the 3000 kbps tier in rooms of more than four users.
     */
    public boolean mHdMode;
    /** The remote user currently given high priority; 0 if none. */
    public int mRemoteUserPriority;

    /**
     * Event handler passed to joinChannelEx for the secondary connection.
     */
    public final ChannelEventHandler mJoinHandler = new ChannelEventHandler(this);
    public final AgoraEventHandler mConnectionHandler = new AgoraEventHandler(this);

    /** Secondary RTC connection held in parallel; null if there is none. */
    public RtcConnection mConnection;

    public final HashMap<Integer, Boolean> mVideoStreams = new HashMap<>();

    public final HashMap<Integer, Integer> mAudioVolumes = new HashMap<>();

    /**
     * Only the application context is kept, so the instance holds no activity.
     */
    public AgoraRoomEngine(Context context) {
        mContext = context.getApplicationContext();
    }

    @Override
    public void setListener(MediaChannelListener listener) {
        mEventListener = listener;
    }

    @Override
    public boolean isInRoom() {
        // In-room requires both an engine and a video room; a joined audio-only room reports
        // false.
        return mEngine != null && mIsVideoRoom;
    }

    @Override
    public boolean isAudioEnabled() {
        return false;
    }

    @Override
    public void bindActivity(Activity activity) {
    }

    @Override
    public void unbindActivity(Activity activity) {
    }

    /** Gives {@code uid} high priority and returns the previous one to normal. */
    @Override
    public void setPriorityUser(int uid) {
        // Uid 0 means no priority user. Example: previous 7, uid 9 sets 7 back to normal, raises 9
        // and stores 9; a second call with 9 does nothing.
        RtcEngine engine = mEngine;
        if (engine != null && mIsVideoRoom) {
            int previous = mRemoteUserPriority;
            if (previous != uid) {
                try {
                    if (previous != 0) {
                        // 100: normal priority
                        engine.setRemoteUserPriority(previous, 100);
                    }
                    if (uid != 0) {
                        // 50: high priority
                        mEngine.setRemoteUserPriority(uid, 50);
                    }
                    // Stored only after both engine calls succeed; on an exception the previous
                    // uid stays recorded.
                    mRemoteUserPriority = uid;
                } catch (Exception ignored) {
                }
            }
        }
    }

    // ===== Video room =====

    /** Joins the room with video and a room size of one. */
    @Override
    public void joinVideoRoom(RoomModels.AgoraInfo info) {
        // Same as joinRoom with video on and a one-user room, so volume and encoder start at the
        // one-user tier.
        joinRoom(info, true, 1);
    }

    /** Joins the channel; {@code isVideo} enables video and {@code remoteUsers} sizes the audio and video settings. */
    @Override
    public void joinRoom(RoomModels.AgoraInfo info, boolean isVideo, int remoteUsers) {
        // The flags are set before the engine exists so that the apply helpers below see the new
        // room type and role.
        mIsVideoRoom = isVideo;
        mCanPublish = info.canPublish();
        mUid = info.uid;
        // A count of 0 or less is treated as a one-user room.
        mRoomSize = Math.max(remoteUsers, 1);
        try {
            // Takes ownership of the shared engine; on failure createEngine has already posted the
            // error, so a null simply returns.
            RtcEngine engine = createEngine(info.appId);
            mEngine = engine;
            if (engine == null) {
                return;
            }
            // Cached values from an earlier room are dropped so the calls below really reach the
            // engine.
            mAudioScenario = -1;
            mAudioProfile = -1;
            engine.setChannelProfile(
                    Constants.CHANNEL_PROFILE_LIVE_BROADCASTING);
            // Video and listener rooms go through applyAudioScenario; a plain audio room would
            // return early there, so it sets the chatroom scenario and the stereo profile
            // directly.
            if (isVideo) {
                applyAudioScenario();
                applyPlaybackVolume();
                // Level 100 leaves the captured signal at its original volume.
                mEngine.adjustRecordingSignalVolume(100);
            } else if (mListenerMode) {
                applyAudioScenario();
                mEngine.adjustRecordingSignalVolume(100);
            } else {
                // Audio only: chatroom scenario with a high quality stereo profile.
                if (mEngine != null && mAudioScenario != Constants.AUDIO_SCENARIO_CHATROOM) {
                    mEngine.setAudioScenario(Constants.AUDIO_SCENARIO_CHATROOM);
                    mAudioScenario = Constants.AUDIO_SCENARIO_CHATROOM;
                }
                if (mEngine != null && mAudioProfile != Constants.AUDIO_PROFILE_MUSIC_HIGH_QUALITY_STEREO) {
                    mEngine.setAudioProfile(Constants.AUDIO_PROFILE_MUSIC_HIGH_QUALITY_STEREO);
                    mAudioProfile = Constants.AUDIO_PROFILE_MUSIC_HIGH_QUALITY_STEREO;
                }
            }
            // Volume reports every 1000 ms with smoothing factor 3 and voice activity detection
            // on.
            mEngine.enableAudioVolumeIndication(1000, 3, true);
            mEngine.setDefaultAudioRoutetoSpeakerphone(true);
            mEngine.setEnableSpeakerphone(true);
            // On a weak downlink, fall back to audio only.
            try {
                // 2: audio only (4.2.6 names only the options 0 and 1).
                mEngine.setRemoteSubscribeFallbackOption(2);
            } catch (Exception ignored) {
            }
            try {
                // A failure in either optional feature is ignored so the join still goes ahead.
                mEngine.enableInstantMediaRendering();
            } catch (Exception ignored) {
            }
            applyCustomParams();
        } catch (Exception e) {
            String m = "Voice engine failed: " + e.getMessage();
            Log.e(TAG, m);
            dispatchEvent(new RoomErrorEvent(m, (byte) 3));
            return;
        }
        // Reached only after setup succeeded, so mEngine is not null here.
        RtcEngine engine = mEngine;
        try {
            if (isVideo) {
                engine.enableVideo();
                // The thermal listener needs API 29; the null check keeps it to one registration
                // per instance until release.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && mThermalListener == null) {
                    try {
                        PowerManager pm = (PowerManager) mContext.getSystemService(Context.POWER_SERVICE);
                        if (pm != null) {
                            ThermalStatusListener listener = new ThermalStatusListener(this);
                            pm.addThermalStatusListener(listener);
                            mThermalListener = listener;
                        }
                    } catch (Exception ignored) {
                    }
                }
                // The encoder is configured before preview and join so the first frames use it.
                applyVideoEncoder();
                // Audience members start no camera preview.
                if (mCanPublish) {
                    try {
                        mEngine.startPreview();
                    } catch (Exception ignored) {
                    }
                }
            } else {
                engine.disableVideo();
            }
            ChannelMediaOptions options = new ChannelMediaOptions();
            options.autoSubscribeAudio = true;
            // Audio is always subscribed automatically; video only in video rooms.
            options.autoSubscribeVideo = isVideo;
            options.channelProfile = Constants.CHANNEL_PROFILE_LIVE_BROADCASTING;
            // Fills in role and published tracks and switches local capture to match mCanPublish
            // and mMuted.
            applyMediaOptions(options);
            int res = mEngine.joinChannel(info.token, info.channelName, info.uid, options);
            // Only a negative return counts as a failure here; a successful join is reported later
            // through the engine's callbacks.
            if (res < 0) {
                String msg = "Could not join the room (" + res + ")";
                Log.e(TAG, msg);
                dispatchEvent(new RoomErrorEvent(msg, (byte) 3));
            }
        } catch (Exception e) {
            String m = "Voice engine failed: " + e.getMessage();
            Log.e(TAG, m);
            dispatchEvent(new RoomErrorEvent(m, (byte) 3));
        }
    }

    /**
     * Closes only the secondary connection; the main channel stays joined until release.
     */
    @Override
    public void leaveRoom() {
        // Best effort: nothing here may prevent leaving.
        RtcConnection conn = mConnection;
        // Cleared before leaving so isPkLinked reports false even if leaveChannelEx throws.
        mConnection = null;
        mRoomCallback = null;
        if (conn != null && mEngine != null) {
            try {
                ((RtcEngineEx) mEngine).leaveChannelEx(conn);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Returns true only when joinChannelEx returns 0; relay goes in the token position and the
     * connection is audience-only.
     */
    @Override
    public boolean joinRelayRoom(String relay, String cname, int uid, String guest, PhotoPickerCallback callback) {
        RtcEngine engine = mEngine;
        if (engine == null) {
            return false;
        }
        // A single additional connection at a time: any previous one is closed.
        leaveRoom();
        // Set after leaveRoom, which clears the callback.
        mRoomCallback = callback;
        try {
            ChannelMediaOptions options = new ChannelMediaOptions();
            options.autoSubscribeAudio = true;
            options.autoSubscribeVideo = true;
            // Audience only: nothing is published on this connection.
            options.clientRoleType = Constants.CLIENT_ROLE_AUDIENCE;
            options.channelProfile = Constants.CHANNEL_PROFILE_LIVE_BROADCASTING;
            options.publishCameraTrack = false;
            options.publishMicrophoneTrack = false;
            RtcConnection conn = new RtcConnection(cname, uid);
            int res = ((RtcEngineEx) engine).joinChannelEx(relay, conn, options, mJoinHandler);
            if (res == 0) {
                mConnection = conn;
                return true;
            }
            // On failure nothing is kept: no connection and no callback.
            mRoomCallback = null;
            return false;
        } catch (Exception e) {
            e.getMessage();
            mRoomCallback = null;
            return false;
        }
    }

    @Override
    public void refresh() {
        scheduleRefresh(0);
    }

    @Override
    public boolean isPkLinked() {
        // Holding a secondary connection is what counts as linked.
        return mConnection != null;
    }

    @Override
    public StatsReport getState() {
        return mStateHolder;
    }

    @Override
    public boolean isMicMuted() {
        return mMuted;
    }

    @Override
    public boolean canPublish() {
        return mCanPublish;
    }

    @Override
    public void toggleMic() {
        RtcEngine engine = mEngine;
        // Users without the publish role cannot toggle the microphone.
        if (engine == null || !mCanPublish) {
            return;
        }
        engine.enableLocalAudio(!mMuted);
        ChannelMediaOptions opts = new ChannelMediaOptions();
        opts.publishMicrophoneTrack = !mMuted;
        engine.updateChannelMediaOptions(opts);
        scheduleRefresh(0);
        scheduleRefresh(400);
    }

    @Override
    public void setMicMuted(boolean muted) {
        // Stored even without an engine, so applyMediaOptions at the next join picks it up.
        mMuted = muted;
        RtcEngine engine = mEngine;
        if (engine == null) {
            return;
        }
        engine.muteLocalAudioStream(muted);
        // Capture stays off for a non-publisher whatever the mute value.
        engine.enableLocalAudio(mCanPublish && !muted);
        // Make sure the microphone track is published when unmuting.
        if (mCanPublish && !muted) {
            ChannelMediaOptions opts = new ChannelMediaOptions();
            opts.publishMicrophoneTrack = true;
            engine.updateChannelMediaOptions(opts);
        }
    }

    @Override
    public boolean isSpeakerphone() {
        return mSpeakerOn;
    }

    @Override
    public void setSpeakerphone(boolean on) {
        mSpeakerOn = on;
        RtcEngine engine = mEngine;
        if (engine != null) {
            engine.setEnableSpeakerphone(on);
        }
    }

    @Override
    public void switchCamera() {
        RtcEngine engine = mEngine;
        if (engine != null && mIsVideoRoom) {
            engine.switchCamera();
        }
    }

    @Override
    public void setLocalVideoEnabled(boolean enabled) {
        RtcEngine engine = mEngine;
        if (engine != null && mIsVideoRoom) {
            engine.enableLocalVideo(enabled);
        }
    }

    @Override
    public void startMixing(String path) {
        RtcEngine engine = mEngine;
        if (engine == null) {
            return;
        }
        // The scenario is reapplied first; in a plain audio room that call returns without doing
        // anything.
        applyAudioScenario();
        // Arguments: not loopback, so the file is both played locally and sent to the channel; one
        // cycle; start at position 0.
        engine.startAudioMixing(path, false, 1, 0);
    }

    @Override
    public void stopMixing() {
        RtcEngine engine = mEngine;
        if (engine == null) {
            return;
        }
        engine.stopAudioMixing();
        applyAudioScenario();
    }

    @Override
    public void pauseMixing() {
        RtcEngine engine = mEngine;
        if (engine != null) {
            engine.pauseAudioMixing();
        }
    }

    @Override
    public void resumeMixing() {
        RtcEngine engine = mEngine;
        if (engine != null) {
            engine.resumeAudioMixing();
        }
    }

    @Override
    public void seekMixing(int posMs) {
        RtcEngine engine = mEngine;
        if (engine != null) {
            engine.setAudioMixingPosition(posMs);
        }
    }

    @Override
    public int getMixingDuration() {
        RtcEngine engine = mEngine;
        return engine != null ? engine.getAudioMixingDuration() : 0;
    }

    @Override
    public int getMixingPosition() {
        RtcEngine engine = mEngine;
        return engine != null ? engine.getAudioMixingCurrentPosition() : 0;
    }

    @Override
    public void setMixingVolume(int instrument, int voice) {
        RtcEngine engine = mEngine;
        if (engine == null) {
            return;
        }
        // instrument sets the local playout level of the mixed file, voice the level sent to
        // remote users.
        engine.adjustAudioMixingPlayoutVolume(instrument);
        engine.adjustAudioMixingPublishVolume(voice);
    }

    @Override
    public void requestRemoteHighStream(int uid, boolean flag) {
        RtcEngine engine = mEngine;
        if (engine != null && mIsVideoRoom) {
            try {
                engine.setRemoteVideoStreamType(uid, Constants.VIDEO_STREAM_HIGH);
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void setRemoteView(ViewGroup container, int uid) {
        bindRemoteView(container, uid);
    }

    /** Renders the remote video of {@code uid} into {@code container}, requesting the high stream. */
    public void bindRemoteView(ViewGroup container, int uid) {
        if (mEngine == null || !mIsVideoRoom) {
            return;
        }
        // A new view is made on each bind and the container's old children are removed, so one
        // container shows one stream.
        View view = createVideoView();
        container.removeAllViews();
        container.addView(view);
        // Hidden mode fills the view and crops the video to keep its aspect ratio.
        mEngine.setupRemoteVideo(new VideoCanvas(view,
                VideoCanvas.RENDER_MODE_HIDDEN, uid));
        try {
            mEngine.setRemoteVideoStreamType(uid, Constants.VIDEO_STREAM_HIGH);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void bindRemoteViewEx(ViewGroup container, int uid) {
        // Works only while a secondary connection exists; the video comes from that connection,
        // not from the main channel.
        RtcEngine engine = mEngine;
        RtcConnection conn = mConnection;
        if (engine == null || conn == null) {
            return;
        }
        try {
            View view = createVideoView();
            container.removeAllViews();
            container.addView(view);
            ((RtcEngineEx) engine).setupRemoteVideoEx(
                    new VideoCanvas(view, VideoCanvas.RENDER_MODE_HIDDEN, uid), conn);
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public void bindRemoteViewWithFlag(ViewGroup container, int uid, boolean flag) {
        bindRemoteView(container, uid);
    }

    @Override
    public void startLocalPreview(ViewGroup container) {
        if (mEngine == null || !mIsVideoRoom) {
            return;
        }
        TextureView view = new TextureView(mContext);
        container.removeAllViews();
        container.addView(view);
        // Uid 0 in the canvas stands for the local user.
        mEngine.setupLocalVideo(new VideoCanvas(view,
                VideoCanvas.RENDER_MODE_HIDDEN, 0));
        mEngine.startPreview();
    }

    @Override
    public void setHostMode(boolean hostMode) {
        // Only stored; it takes effect through applyAudioScenario, setRoomSize and the next
        // joinRoom.
        mListenerMode = hostMode;
    }

    @Override
    public void setRoomSize(int remote) {
        RtcEngine engine = mEngine;
        if (engine == null || (!mIsVideoRoom && !mListenerMode)) {
            return;
        }
        if (remote == mRoomSize) {
            return;
        }
        // Example: 1 to 3 crosses the threshold and reapplies the scenario (volume 150 to 125,
        // noise suppression rechecked); 3 to 5 only drops the volume to 100, and applyVideoEncoder
        // then sets the encoder in a video room.
        boolean wasTiny = mRoomSize <= 1;
        mRoomSize = remote;
        // Crossing the one-user threshold reapplies the whole scenario; otherwise only the volume.
        if (wasTiny != (mRoomSize <= 1)) {
            applyAudioScenario();
        } else {
            applyPlaybackVolume();
        }
        try {
            // Simulcast is turned off again on every size change.
            engine.setDualStreamMode(Constants.SimulcastStreamMode.DISABLE_SIMULCAST_STREAM);
        } catch (Exception ignored) {
        }
        applyVideoEncoder();
    }

    @Override
    public void setHdMode(boolean hd) {
        // Ignored outside a video room, and an unchanged value skips the encoder call.
        if (mEngine != null && mIsVideoRoom && mHdMode != hd) {
            mHdMode = hd;
            applyVideoEncoder();
        }
    }

    @Override
    public void renewToken(String token) {
        RtcEngine engine = mEngine;
        if (engine != null) {
            engine.renewToken(token);
        }
    }

    @Override
    public void renewRoomToken(RoomModels.AgoraInfo info) {
        RtcEngine engine = mEngine;
        if (engine == null) {
            return;
        }
        // The new token may change the role: update it along with the token.
        mCanPublish = info.canPublish();
        // The token is renewed before the role changes so that the new role is requested under the
        // new token.
        engine.renewToken(info.token);
        ClientRoleOptions roleOpts = new ClientRoleOptions();
        // Level 2 is the ultra-low-latency audience level, the same one applyMediaOptions sets.
        roleOpts.audienceLatencyLevel = 2;
        engine.setClientRole(mCanPublish
                ? Constants.CLIENT_ROLE_BROADCASTER
                : Constants.CLIENT_ROLE_AUDIENCE, roleOpts);
        ChannelMediaOptions opts = new ChannelMediaOptions();
        // applyMediaOptions also switches local capture on or off for the new role before the
        // options are sent.
        applyMediaOptions(opts);
        engine.updateChannelMediaOptions(opts);
        // Three refreshes, at 0, 400 and 1500 ms, spread over the role change.
        scheduleRefresh(0);
        scheduleRefresh(400);
        scheduleRefresh(1500);
        // A user promoted to publisher in a video room gets camera capture and preview started.
        if (mIsVideoRoom && mCanPublish) {
            engine.enableLocalVideo(true);
            engine.muteLocalVideoStream(false);
            engine.startPreview();
        }
    }

    @Override
    public void setRemoteMute(int uid, boolean mute) {
        RtcEngine engine = mEngine;
        if (engine == null) {
            return;
        }
        engine.muteRemoteAudioStream(uid, mute);
        if (mute) {
            // Tracked so clearRemoteMutes can undo each local mute during release.
            mRemoteUsers.add(uid);
        } else {
            mRemoteUsers.remove(uid);
        }
    }

    @Override
    public void release() {
        // The thermal listener is removed on API 29 and above and reduced mode resets with it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && mThermalListener != null) {
            try {
                PowerManager pm = (PowerManager) mContext.getSystemService(Context.POWER_SERVICE);
                if (pm != null) {
                    pm.removeThermalStatusListener(mThermalListener);
                }
            } catch (Exception ignored) {
            }
            mThermalListener = null;
            mLowBandwidth = false;
        }
        // Pending tasks are dropped, caches reset and the secondary connection left before the
        // shared engine is touched.
        mPendingTasks.clear();
        mAudioScenario = -1;
        mAudioProfile = -1;
        leaveRoom();
        synchronized (sLock) {
            // If another instance called createEngine since, it owns the engine and this one only
            // drops its own references below.
            if (sOwner == this) {
                sOwner = null;
                RtcEngine engine = sEngine;
                if (engine != null) {
                    try {
                        engine.stopAudioMixing();
                        clearRemoteMutes();
                        sEngine.enableLocalAudio(false);
                        if (mIsVideoRoom) {
                            sEngine.enableLocalVideo(false);
                            sEngine.stopPreview();
                        }
                        // Leaves the main channel but keeps the engine alive for the next
                        // createEngine with the same app id.
                        sEngine.leaveChannel();
                    } catch (Exception ignored) {
                    }
                }
            }
        }
        // Cleared for owners and non-owners alike, so later calls on this instance do nothing.
        mEngine = null;
        mEventListener = null;
    }

    /** The engine (created here, once per process) or null if it could not be created. */
    public RtcEngine createEngine(String appId) {
        synchronized (sLock) {
            // A null appId with an existing engine makes equals throw, and joinRoom's catch posts
            // the error.
            if (sEngine != null && !appId.equals(sAppId)) {
                // Another app id: the existing engine cannot be reused.
                RtcEngine.destroy();
                sEngine = null;
                sAppId = null;
                sOwner = null;
            }
            RtcEngine engine = sEngine;
            if (engine == null) {
                try {
                    RtcEngineConfig config = new RtcEngineConfig();
                    config.mContext = mContext;
                    config.mAppId = appId;
                    config.mEventHandler = sEventHandler;
                    // On failure nothing is stored, so the next call tries to create the engine
                    // again.
                    engine = RtcEngine.create(config);
                    sEngine = engine;
                    sAppId = appId;
                } catch (Exception e) {
                    String m = "Voice engine could not start: " + e.getMessage();
                    Log.e(TAG, m);
                    dispatchEvent(new RoomErrorEvent(m, (byte) 3));
                    return null;
                }
            }
            // The last caller becomes owner, even when it reuses an engine created for another
            // instance.
            sOwner = this;
            return engine;
        }
    }

    /** Posts {@code event} to the main thread. */
    public void dispatchEvent(MediaChannelEvent event) {
        mHandler.post(new UiRunnable(this, event, (byte) 25));
    }

    /** Schedules a state refresh on the main thread after {@code delayMs}. */
    public void scheduleRefresh(long delayMs) {
        // Each call posts its own task; two calls queue two refreshes.
        DismissRunnable tarea = new DismissRunnable(this, (byte) 2);
        if (delayMs <= 0) {
            mHandler.post(tarea);
        } else {
            mHandler.postDelayed(tarea, delayMs);
        }
    }

    /**
     * Applies the audio scenario from the config (CHATROOM, MEETING, else game streaming), the
     * default profile, the playback volume and the AI noise suppression by room size.
     */
    public void applyAudioScenario() {
        if (mEngine == null || (!mIsVideoRoom && !mListenerMode)) {
            return;
        }
        boolean tiny = mRoomSize <= 1;
        String scenario = AppConfigManager.get(mContext).audio().scenario;
        // Any other name, or none, selects game streaming; matching ignores case and surrounding
        // spaces, so " meeting " selects MEETING.
        int audioScenario = Constants.AUDIO_SCENARIO_GAME_STREAMING;
        if (scenario != null) {
            String name = scenario.trim().toUpperCase();
            if (name.equals("CHATROOM")) {
                audioScenario = Constants.AUDIO_SCENARIO_CHATROOM;
            } else if (name.equals("MEETING")) {
                audioScenario = Constants.AUDIO_SCENARIO_MEETING;
            }
        }
        if (mEngine != null && mAudioScenario != audioScenario) {
            mEngine.setAudioScenario(audioScenario);
            mAudioScenario = audioScenario;
        }
        if (mEngine != null && mAudioProfile != AUDIO_PROFILE_DEFAULT) {
            mEngine.setAudioProfile(AUDIO_PROFILE_DEFAULT);
            mAudioProfile = AUDIO_PROFILE_DEFAULT;
        }
        applyPlaybackVolume();
        try {
            // Example with ainsMaxPeople 6: a room of 4 enables noise suppression, rooms of 1 or 8
            // disable it.
            int ainsMaxPeople = AppConfigManager.get(mContext).audio().ainsMaxPeople;
            // Noise suppression only with more than one user and up to the configured size.
            mEngine.setAINSMode(!tiny && mRoomSize <= ainsMaxPeople, 0);
        } catch (Exception ignored) {
        }
        // Refreshes at 0, 400 and 1500 ms after the audio change.
        scheduleRefresh(0);
        scheduleRefresh(400);
        scheduleRefresh(1500);
    }

    /** Playback volume by room size: louder in smaller rooms. */
    public void applyPlaybackVolume() {
        RtcEngine engine = mEngine;
        if (engine == null) {
            return;
        }
        int recording;
        // Example: 1 user gives 150, 2 or 3 give 125, 4 or more give 100; values above 100 amplify
        // playback.
        if (mRoomSize <= 1) {
            recording = 150;
        } else if (mRoomSize <= 3) {
            recording = 125;
        } else {
            recording = 100;
        }
        engine.adjustPlaybackSignalVolume(recording);
    }

    /** Applies each line of the configured audio params as an engine parameter; blank lines and
     *  lines starting with {@code calbetro.} are skipped. */
    public void applyCustomParams() {
        RtcEngine engine = mEngine;
        if (engine == null) {
            return;
        }
        String params = AppConfigManager.get(mContext).audio().params;
        if (params == null || params.trim().isEmpty()) {
            return;
        }
        // Lines are split on "\n" and trimmed, which also drops a trailing "\r"; a line the engine
        // rejects does not stop the rest.
        for (String line : params.split("\n")) {
            String t = line.trim();
            if (!t.isEmpty() && !t.startsWith("calbetro.")) {
                try {
                    engine.setParameters(t);
                } catch (Exception ignored) {
                }
            }
        }
    }

    /** Sets the video encoder configuration for rooms with more than four users or in reduced mode. */
    public void applyVideoEncoder() {
        RtcEngine engine = mEngine;
        if (engine == null || !mIsVideoRoom) {
            return;
        }
        // Example: a 3-user room in normal mode keeps its current encoder; the same room in
        // reduced mode gets 1080p at 15 fps and 1750 kbps.
        if (mRoomSize > 4 || mLowBandwidth) {
            try {
                engine.setVideoEncoderConfiguration(buildEncoderConfig());
            } catch (Exception ignored) {
                // Rejected by the engine: the current configuration stays.
            }
        }
    }

    /** Role and publishing options from the current role and mute state. */
    public void applyMediaOptions(ChannelMediaOptions opts) {
        // Both fills the options and changes local capture at once, so calling it has an effect on
        // the engine even before the options are sent.
        opts.clientRoleType = mCanPublish
                ? Constants.CLIENT_ROLE_BROADCASTER
                : Constants.CLIENT_ROLE_AUDIENCE;
        opts.audienceLatencyLevel = 2;
        opts.publishMicrophoneTrack = mCanPublish && !mMuted;
        opts.publishCameraTrack = mCanPublish && mIsVideoRoom;
        RtcEngine engine = mEngine;
        if (engine != null) {
            // Microphone capture runs only for a publisher who is not muted.
            engine.enableLocalAudio(mCanPublish && !mMuted);
            engine.muteLocalAudioStream(mMuted);
            if (mIsVideoRoom) {
                // Camera capture follows the role, in video rooms only.
                engine.enableLocalVideo(mCanPublish);
            }
        }
    }

    /** Unmutes every locally muted remote user and clears the priority user. */
    public void clearRemoteMutes() {
        RtcEngine engine = mEngine;
        if (engine == null) {
            mRemoteUsers.clear();
            return;
        }
        for (int uid : mRemoteUsers) {
            try {
                engine.muteRemoteAudioStream(uid, false);
            } catch (Exception ignored) {
            }
        }
        mRemoteUsers.clear();
        // The priority user is forgotten without the engine call that would reset it.
        mRemoteUserPriority = 0;
    }

    /** Encoder configuration by room size, HD mode and reduced mode. */
    public VideoEncoderConfiguration buildEncoderConfig() {
        // Resolution: 720p only for more than four users without HD mode; otherwise 1080p.
        boolean big = mRoomSize > 4;
        VideoEncoderConfiguration.VideoDimensions dim =
                big && !mHdMode
                        ? VideoEncoderConfiguration.VD_1280x720
                        : VideoEncoderConfiguration.VD_1920x1080;
        VideoEncoderConfiguration.FRAME_RATE rate = mLowBandwidth
                ? VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15
                : VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_30;
        int bitrate;
        if (mLowBandwidth) {
            // Reduced mode: 70% of the tier bitrate, at least 120 kbps.
            bitrate = mRoomSize <= 1
                    ? 3500
                    : mHdMode
                            ? 3000
                            : mRoomSize <= 4 ? 2500 : 1800;
            // Example: 6 users, HD, reduced mode gives 3000 * 7 / 10 = 2100 kbps at 1080p and 15
            // fps; the same room in normal mode without HD gives 720p, 30 fps, 1800 kbps.
            bitrate = Math.max(bitrate * 7 / 10, 120);
        } else if (mRoomSize <= 1) {
            bitrate = 3500;
        } else if (mHdMode) {
            bitrate = 3000;
        } else if (mRoomSize <= 4) {
            bitrate = 2500;
        } else {
            bitrate = 1800;
        }
        VideoEncoderConfiguration config = new VideoEncoderConfiguration(dim, rate, bitrate,
                VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_ADAPTIVE);
        // Balanced degradation lets the engine lower both frame rate and resolution under load.
        config.degradationPrefer =
                VideoEncoderConfiguration.DEGRADATION_PREFERENCE.MAINTAIN_BALANCED;
        return config;
    }

    /**
     * Rendering surface: a SurfaceView on x86 ABIs, on builds that look like emulators and on
     * API 35 and above; a TextureView otherwise.
     */
    public View createVideoView() {
        // The ABI check runs first; the build-string check only when no x86 ABI is listed.
        boolean sv = false;
        for (String abi : Build.SUPPORTED_ABIS) {
            if (abi != null && abi.toLowerCase(Locale.US).startsWith("x86")) {
                sv = true;
                break;
            }
        }
        if (!sv) {
            // The build fields are joined and lowercased so one set of substring tests covers all
            // of them.
            String fp = (Build.FINGERPRINT + Build.PRODUCT + Build.MODEL
                    + Build.MANUFACTURER + Build.HARDWARE).toLowerCase(Locale.US);
            sv = fp.contains("generic") || fp.contains("emulator") || fp.contains("sdk_gphone")
                    || fp.contains("goldfish") || fp.contains("ranchu") || fp.contains("vbox")
                    || fp.contains("bluestacks") || fp.contains("nox") || fp.contains("ldplayer")
                    || fp.contains("memu") || Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM;
        }
        if (sv) {
            SurfaceView sur = new SurfaceView(mContext);
            // Media overlay places this surface above regular SurfaceViews in the same window.
            sur.setZOrderMediaOverlay(true);
            return sur;
        }
        return new TextureView(mContext);
    }
}
