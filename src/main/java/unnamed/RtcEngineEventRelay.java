/*
 * Forwards Agora RTC engine callbacks to whichever AgoraRoomEngine is the current owner, looked up
 * under a lock on every event, so events that arrive with no owner are dropped. Connection, token
 * and user events go unchanged to the engine's mConnectionHandler, while statistics are copied
 * into the engine's StatsReport inside synchronized(report), so a reader holding that monitor sees
 * one sample's fields. The session-wide stats callback also rebuilds the text report at most once
 * per five seconds. A user who goes offline has its peer stats removed before the handler hears of
 * it.
 */
package unnamed;

import io.agora.rtc2.Constants;
import io.agora.rtc2.IRtcEngineEventHandler;

public final class RtcEngineEventRelay extends IRtcEngineEventHandler {

    // Resolves the active engine under lock.
    public static AgoraRoomEngine getActiveEngine() {
        AgoraRoomEngine engine;
        // The lock is held only for the read, so callers work with the returned engine outside it;
        // null means no engine, and the callback then does nothing.
        synchronized (AgoraRoomEngine.sLock) {
            engine = AgoraRoomEngine.sOwner;
        }
        return engine;
    }

    /**
     * Each forwarding callback fetches the engine anew rather than caching it, so the event
     * reaches the owner current at that moment, with the SDK arguments unchanged.
     */
    @Override // io.agora.rtc2.IRtcEngineEventHandler
    public final void onAudioRouteChanged(int routing) {
        AgoraRoomEngine engine = getActiveEngine();
        if (engine != null) {
            engine.mConnectionHandler.onAudioRouteChanged(routing);
        }
    }

    @Override // io.agora.rtc2.IRtcEngineEventHandler
    public final void onAudioVolumeIndication(AudioVolumeInfo[] audioVolumeInfoArr, int totalVolume) {
        AgoraRoomEngine engine = getActiveEngine();
        if (engine != null) {
            engine.mConnectionHandler.onAudioVolumeIndication(audioVolumeInfoArr, totalVolume);
        }
    }

    @Override // io.agora.rtc2.IRtcEngineEventHandler
    public final void onConnectionLost() {
        AgoraRoomEngine engine = getActiveEngine();
        if (engine != null) {
            engine.mConnectionHandler.onConnectionLost();
        }
    }

    @Override // io.agora.rtc2.IRtcEngineEventHandler
    public final void onConnectionStateChanged(int oldState, int newState) {
        AgoraRoomEngine engine = getActiveEngine();
        if (engine != null) {
            engine.mConnectionHandler.onConnectionStateChanged(oldState, newState);
        }
    }

    @Override // io.agora.rtc2.IRtcEngineEventHandler
    public final void onError(int err) {
        AgoraRoomEngine engine = getActiveEngine();
        if (engine != null) {
            engine.mConnectionHandler.onError(err);
        }
    }

    /**
     * Ignored: nothing is looked up or forwarded for this event.
     */
    @Override // io.agora.rtc2.IRtcEngineEventHandler
    public final void onFirstLocalAudioFramePublished(int elapsed) {

    }

    @Override // io.agora.rtc2.IRtcEngineEventHandler
    public final void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        AgoraRoomEngine engine = getActiveEngine();
        if (engine != null) {
            engine.mConnectionHandler.onJoinChannelSuccess(channel, uid, elapsed);
        }
    }

    /**
     * The bitrate is read from the SDK object before locking, so only the field write happens
     * while holding report.
     */
    @Override // io.agora.rtc2.IRtcEngineEventHandler
    public final void onLocalAudioStats(LocalAudioStats stats) {
        AgoraRoomEngine engine = getActiveEngine();
        if (engine == null || stats == null) {
            return;
        }
        // mStateHolder is the report shared by all stats callbacks and also the monitor they lock.
        StatsReport report = engine.mStateHolder;
        int sentBitrate = stats.sentBitrate;
        synchronized (report) {
            report.micKbps = sentBitrate;
        }
    }

    @Override // io.agora.rtc2.IRtcEngineEventHandler
    public final void onLocalVideoStateChanged(Constants.VideoSourceType source, int state, int error) {
        AgoraRoomEngine engine = getActiveEngine();
        if (engine != null) {
            engine.mConnectionHandler.getClass();
        }
    }

    /**
     * Local camera encoding stats: all five values are written in one locked block, so width and
     * height from different samples never mix.
     */
    @Override // io.agora.rtc2.IRtcEngineEventHandler
    public final void onLocalVideoStats(Constants.VideoSourceType source, LocalVideoStats stats) {
        AgoraRoomEngine engine = getActiveEngine();
        if (engine == null || stats == null) {
            return;
        }
        StatsReport report = engine.mStateHolder;
        int sentBitrate = stats.sentBitrate;
        int encoderOutputFrameRate = stats.encoderOutputFrameRate;
        int targetBitrate = stats.targetBitrate;
        int width = stats.encodedFrameWidth;
        int height = stats.encodedFrameHeight;
        synchronized (report) {
            report.cameraSendKbps = sentBitrate;
            report.cameraFps = encoderOutputFrameRate;
            report.cameraRecvKbps = targetBitrate;
            report.cameraWidth = width;
            report.cameraHeight = height;
        }
    }

    /**
     * In this SDK callback uid 0 stands for the local user, so only local uplink and downlink
     * quality is recorded and remote reports are skipped.
     */
    @Override // io.agora.rtc2.IRtcEngineEventHandler
    public final void onNetworkQuality(int uid, int txQuality, int rxQuality) {
        AgoraRoomEngine engine = getActiveEngine();
        if (engine == null || uid != 0) {
            return;
        }
        StatsReport report = engine.mStateHolder;
        synchronized (report) {
            report.uploadQuality = txQuality;
            report.downloadQuality = rxQuality;
        }
    }

    @Override // io.agora.rtc2.IRtcEngineEventHandler
    public final void onRemoteAudioStateChanged(int uid, int state, int reason, int elapsed) {
        AgoraRoomEngine engine = getActiveEngine();
        if (engine != null) {
            engine.mConnectionHandler.onRemoteAudioStateChanged(uid, state, reason, elapsed);
        }
    }

    /**
     * getOrCreatePeer keys entries by remote uid and creates one on the first stats for that user;
     * audio and video callbacks fill different fields of the same entry.
     */
    @Override // io.agora.rtc2.IRtcEngineEventHandler
    public final void onRemoteAudioStats(RemoteAudioStats stats) {
        AgoraRoomEngine engine = getActiveEngine();
        if (engine == null || stats == null) {
            return;
        }
        StatsReport report = engine.mStateHolder;
        int uid = stats.uid;
        int receivedBitrate = stats.receivedBitrate;
        int lossRate = stats.audioLossRate;
        int frozenRate = stats.frozenRate;
        int quality = stats.mosValue;
        synchronized (report) {
            RemoteStreamStats entry = report.getOrCreatePeer(uid);
            entry.audioKbps = receivedBitrate;
            entry.audioLossRate = lossRate;
            entry.audioFreezeRate = frozenRate;
            entry.mos = quality;
        }
    }

    @Override // io.agora.rtc2.IRtcEngineEventHandler
    public final void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed) {
        AgoraRoomEngine engine = getActiveEngine();
        if (engine != null) {
            engine.mConnectionHandler.onRemoteVideoStateChanged(uid, state, reason, elapsed);
        }
    }

    /**
     * Fills the video fields of the per-peer entry and leaves the audio fields set by
     * onRemoteAudioStats as they are.
     */
    @Override // io.agora.rtc2.IRtcEngineEventHandler
    public final void onRemoteVideoStats(RemoteVideoStats stats) {
        AgoraRoomEngine engine = getActiveEngine();
        if (engine == null || stats == null) {
            return;
        }
        StatsReport report = engine.mStateHolder;
        int uid = stats.uid;
        int receivedBitrate = stats.receivedBitrate;
        int decoderOutputFrameRate = stats.decoderOutputFrameRate;
        int width = stats.width;
        int height = stats.height;
        int frozenRate = stats.frozenRate;
        int streamType = stats.rxStreamType;
        synchronized (report) {
            RemoteStreamStats entry = report.getOrCreatePeer(uid);
            entry.videoKbps = receivedBitrate;
            entry.videoFps = decoderOutputFrameRate;
            entry.videoWidth = width;
            entry.videoHeight = height;
            entry.videoFreezeRate = frozenRate;
            entry.streamType = streamType;
        }
    }

    @Override // io.agora.rtc2.IRtcEngineEventHandler
    public final void onRequestToken() {
        AgoraRoomEngine engine = getActiveEngine();
        if (engine != null) {
            engine.mConnectionHandler.onRequestToken();
        }
    }

    /**
     * Copies session-wide CPU and bitrate totals into the report, then may rebuild the report
     * text.
     */
    @Override // io.agora.rtc2.IRtcEngineEventHandler
    public final void onRtcStats(RtcStats stats) {
        AgoraRoomEngine engine = getActiveEngine();
        if (engine == null || stats == null) {
            return;
        }
        StatsReport report = engine.mStateHolder;
        double appUsage = stats.cpuAppUsage;
        int i = 0;
        // CPU percentages arrive as doubles and are rounded to whole numbers, e.g. 12.5 becomes 13
        // and 12.4 becomes 12.
        int cpuAppUsage = (int) Math.round(appUsage);
        int cpuTotalUsage = (int) Math.round(stats.cpuTotalUsage);
        int txKBitRate = stats.txKBitRate;
        int rxKBitRate = stats.rxKBitRate;
        int txVideoKBitRate = stats.txVideoKBitRate;
        int rxVideoKBitRate = stats.rxVideoKBitRate;
        int txAudioKBitRate = stats.txAudioKBitRate;
        int rxAudioKBitRate = stats.rxAudioKBitRate;
        synchronized (report) {
            report.cpuUsed = cpuAppUsage;
            report.cpuTotal = cpuTotalUsage;
            report.uploadKbps = txKBitRate;
            report.downloadKbps = rxKBitRate;
            report.uploadVideoCount = txVideoKBitRate;
            report.downloadVideoCount = rxVideoKBitRate;
            report.uploadAudioCount = txAudioKBitRate;
            report.downloadAudioCount = rxAudioKBitRate;
            long nowMs = System.currentTimeMillis();
            // Rebuild the report at most every 5 seconds.
            if (nowMs - report.timestamp < 5000L) {
                return;
            }
            // With the last build at 10000 ms, a call at 14999 returned above and one at 15000
            // rebuilds and stores 15000 as the new mark; the counters were updated either way.
            report.timestamp = nowMs;
            String reportText = report.buildReport();
            String[] split = reportText.split("\n");
            int length = split.length;
            while (i < length) {
                split[i].trim();
                i++;
            }
        }
    }

    @Override // io.agora.rtc2.IRtcEngineEventHandler
    public final void onTokenPrivilegeWillExpire(String token) {
        AgoraRoomEngine engine = getActiveEngine();
        if (engine != null) {
            engine.mConnectionHandler.onTokenPrivilegeWillExpire(token);
        }
    }

    /**
     * Joining alone creates no stats entry; one appears when that user's first remote stats
     * arrive.
     */
    @Override // io.agora.rtc2.IRtcEngineEventHandler
    public final void onUserJoined(int uid, int elapsed) {
        AgoraRoomEngine engine = getActiveEngine();
        if (engine != null) {
            engine.mConnectionHandler.onUserJoined(uid, elapsed);
        }
    }

    @Override // io.agora.rtc2.IRtcEngineEventHandler
    public final void onUserOffline(int uid, int reason) {
        AgoraRoomEngine engine = getActiveEngine();
        if (engine == null) {
            return;
        }
        StatsReport report = engine.mStateHolder;
        // The peer's stats are removed under the report lock, and the handler is called only after
        // the lock is released, so handler code never runs while holding report.
        synchronized (report) {
            report.peers.remove(Integer.valueOf(uid));
        }
        engine.mConnectionHandler.onUserOffline(uid, reason);
    }
}
