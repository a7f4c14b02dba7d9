package com.calbetro.rtc

import java.util.HashSet
import java.util.LinkedHashMap
import java.util.WeakHashMap
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import livekit.org.webrtc.VideoSource
import unnamed.ConnectOptions
import unnamed.LocalVideoTrack
import unnamed.RemoteAudioTrack
import unnamed.RemoteTrackPublication
import unnamed.RoomSession
import unnamed.VideoQuality
import unnamed.VideoTrackBase

class AppEngine {

    private val scope: CoroutineScope
    private val room: RoomSession
    private val options: AppEngineOptions
    private val eventHandler: AppEventHandler?

    private val engineNo: Int                           // diagnostic id used in log lines
    @Volatile
    private var proxyRetrying = false                   // set while the direct join is torn down for the cloud-proxy retry

    private val users = LinkedHashMap<String, AppRemoteUser>() // ordered by insertion

    @Volatile
    var isJoined = false // read by other engines without locking
        private set

    private var videoConfig: AppVideoConfig? = null
    private var localFallbackBitrate: Pair<Int, Int>? = null // fallback lowered the encoder: (requested, fallback)
    private var localFallbackMuted = false              // fallback muted our camera
    private var enhanceFilter: AppVideoFilters? = null
    private var videoProcessor: AppVideoProcessor? = null
    private var textureProcessor: AppTextureProcessor? = null
    private var subscribeFallback = AppFallbackOption.NONE
    private var publishFallback = AppFallbackOption.NONE
    private val fallbackHidden = HashSet<String>()      // uids unsubscribed by the AUDIO_ONLY fallback
    private val videoDisabled = HashSet<String>()        // uids whose video is disabled; the subscribe fallback skips them
    private var installedAdapter: ProcessorAdapter? = null
    private var appliedProcessorTrack: VideoTrackBase? = null
    private var appliedSource: VideoSource? = null       // source the processor was installed on; compared alongside the track

    private var tokenTimer: Job? = null

    private var joinStartedAt: Long = 0L

    private suspend fun applyPublishFallback() {
        val track = localVideoTrack as? LocalVideoTrack ?: return
        when (publishFallback) {
            AppFallbackOption.AUDIO_ONLY -> {
                // A camera that is already off is not marked fallback-muted, so it is never
                // treated as muted by the fallback.
                if (!room.localParticipant.isCameraEnabled()) return
                room.localParticipant.setCameraEnabled(false)
                localFallbackMuted = true
                notifyLocalVideoChanged()
            }
            AppFallbackOption.VIDEO_LOW_QUALITY -> {
                val video = resolveVideo(videoConfig)
                // Keeps at least 300000 or 30% of the configured maximum, whichever is larger:
                // 2,000,000 gives 600,000, and 800,000 gives 300,000. At a maximum of 300000 or
                // less the fallback is not lower, so the encoder is left alone.
                val fallback = maxOf(300000, video.maxBitrate * 3 / 10)
                if (fallback < video.maxBitrate &&
                    applyEncoderParams(track, video.maxBitrate, fallback, video.degradation)
                ) {
                    // Recorded only when the encoder accepted the lower rate, so the pair always
                    // describes parameters actually applied.
                    localFallbackBitrate = Pair(video.maxBitrate, fallback)
                }
            }
            AppFallbackOption.NONE -> Unit
        }
    }

    private fun applySubscribeFallback() {
        for (user in users.values) {
            if (videoDisabled.contains(user.uid)) continue
            for ((publication, _) in user.raw.videoTrackPublications) {
                val remote = publication as? RemoteTrackPublication ?: continue
                when (subscribeFallback) {
                    AppFallbackOption.AUDIO_ONLY -> {
                        // Only tracks that were subscribed are dropped, and the uid is recorded.
                        if (remote.subscribed) {
                            remote.setSubscribed(false)
                            fallbackHidden.add(user.uid)
                        }
                    }
                    AppFallbackOption.VIDEO_LOW_QUALITY -> {
                        // Auto-managed publications keep their own quality choice.
                        if (!remote.isAutoManaged) {
                            remote.setVideoQuality(VideoQuality.LOW)
                        }
                    }
                    AppFallbackOption.NONE -> Unit
                }
            }
        }
    }

    private fun applyVideoProcessor() {
        val track = localVideoTrack as? LocalVideoTrack
        val source = if (track != null) TrackAccess.source(track) else null
        // Identity check: the processor is rebuilt only when the track or its capture source
        // object changes. Both are recorded before the install, so a failed install is not retried
        // until one of them changes.
        if (track === appliedProcessorTrack && source === appliedSource) return
        appliedProcessorTrack = track
        appliedSource = source
        if (source != null) {
            try {
                val processor = AppVideoFilters.chain(enhanceFilter, videoProcessor)
                val textureProcessor = textureProcessor
                // The previous adapter's GPU resources are released before it is replaced or
                // removed.
                installedAdapter?.releaseGpu()
                val adapter = if (processor != null || textureProcessor != null) {
                    ProcessorAdapter(processor, textureProcessor)
                } else {
                    null
                }
                installedAdapter = adapter
                source.setVideoProcessor(adapter)
                debug(
                    "video processor " + (if (adapter != null) "installed" else "removed") +
                        (if (textureProcessor != null) " (gpu)" else "")
                )
            } catch (e: Throwable) {
                debug("video processor failed: $e")
            }
            return
        }
        // A processor was requested but the source cannot be reached, so only a log line is
        // emitted.
        if (track != null && videoProcessor != null) {
            debug("video processor: capture source not reachable")
        }
    }

    /** Sets the playback volume (0..100) on each audio track; a publication without a track
     *  is disabled at volume 0 and enabled again at any other volume. */
    private fun applyVolume(user: AppRemoteUser, volume: Int) {
        for ((publication, track) in user.raw.audioTrackPublications) {
            (track as? RemoteAudioTrack)?.setVolume(volume / 100.0)
            // 0..100 maps to 0.0..1.0, so 50 becomes 0.5.
            if (track == null && volume == 0) {
                (publication as? RemoteTrackPublication)?.setEnabled(false)
                continue
            }
            if (track == null) {
                (publication as? RemoteTrackPublication)?.setEnabled(true)
            }
        }
    }

    /** Raise one warning before the token expires; arming again cancels the previous warning. */
    private fun armTokenTimer(token: String) {
        // The old warning is cancelled even when the new token yields no delay, leaving no timer
        // armed.
        tokenTimer?.cancel(null)
        val delayMs = TokenExpiry.warnDelayMs(token, System.currentTimeMillis()) ?: return
        tokenTimer = scope.launch {
            delay(delayMs)
            onMain { eventHandler?.onTokenPrivilegeWillExpire(token) }
        }
    }

    private fun cameraAllowed(): Boolean {
        val owner = cameraOwner() ?: return true
        log("camera is already published by engine e${owner.engineNo}; this engine does not start a second capture")
        return false
    }

    /** Another joined engine that already publishes a local video track, if any. */
    private fun cameraOwner(): AppEngine? {
        // WeakHashMap is not thread-safe, so the keys are copied under its lock and the other
        // engines are read outside it.
        val engines = synchronized(liveEngines) { liveEngines.keys.toList() }
        return engines.firstOrNull { it !== this && it.isJoined && it.localVideoTrack != null }
    }

    private fun configureAudioRouting() {
        SharedAudio.listen(this) { devices, selected ->
            val available = devices.map { toRoute(it) }.toSet().toList()
            val route = if (selected != null) toRoute(selected) else null
            debug("audio route=$route available=$available")
            onMain { eventHandler?.onAudioRouteChanged(route, available) }
        }
    }

    /** Joins the room. A forced cloud proxy connects through the TLS-443 relay; otherwise the
     *  direct join is tried first and, when [ProxyPolicy] allows it, retried once through the relay. */
    private suspend fun connectWithProxy(url: String, token: String) {
        val proxy = options.cloudProxy
        if (proxy == AppCloudProxy.FORCE_TLS_443) {
            setProxyState(AppProxyState.CONNECTING, false)
            try {
                room.connect(url, token, relayConnectOptions())
            } catch (e: Throwable) {
                // On relay failure the state goes back to DIRECT before the error propagates. The
                // second argument marks whether this came from the retry path.
                setProxyState(AppProxyState.DIRECT, false)
                throw e
            }
            setProxyState(AppProxyState.CONNECTED, false)
            return
        }
        try {
            room.connect(url, token, ConnectOptions(true))
            return
        } catch (e: Throwable) {
            // Cancellation is always rethrown, never turned into a proxy retry.
            if (e is CancellationException || !ProxyPolicy.shouldRetry(proxy, e)) {
                throw e
            }
            debug("direct join failed (${e.javaClass.simpleName}: ${e.message}); retrying once through the cloud proxy on TLS 443")
        }
        // Cleared in finally so a cancelled delay cannot leave the flag set.
        proxyRetrying = true
        try {
            room.disconnect()
        } catch (ignored: Throwable) {
            // best effort: the failed direct attempt may already be closed
        }
        try {
            delay(300L)
        } finally {
            proxyRetrying = false
        }
        setProxyState(AppProxyState.CONNECTING, true)
        try {
            room.connect(url, token, relayConnectOptions())
        } catch (e: Throwable) {
            setProxyState(AppProxyState.DIRECT, true)
            throw e
        }
        setProxyState(AppProxyState.CONNECTED, true)
    }

    private fun elapsedSinceJoin(): Long {
        // Zero means no join has started, so this reports 0 rather than time since the epoch.
        if (joinStartedAt == 0L) return 0L
        return System.currentTimeMillis() - joinStartedAt
    }

    companion object {
        // Engines alive in this process; weak keys let discarded engines drop out.
        private val liveEngines = WeakHashMap<AppEngine, Boolean>()
    }
}
