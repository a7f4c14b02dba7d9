package com.calbetro.rtc

import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import livekit.org.webrtc.EglBase
import livekit.org.webrtc.RTCStatsReport
import livekit.org.webrtc.audio.JavaAudioDeviceModule
import okhttp3.OkHttpClient
import org.json.JSONObject
import unnamed.ey5
import unnamed.hx0
import unnamed.lk4
import unnamed.r63
import unnamed.s63
import unnamed.ul
import unnamed.vo4
import unnamed.zx3

class AppEngine {

    companion object {
        // One EGL context shared by the whole process.
        internal val sharedEgl: EglBase by lazy { EglBase.create() }

        // HTTP client for signal requests.
        internal val signalHttp: OkHttpClient by lazy {
            OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.SECONDS)
                .readTimeout(8, TimeUnit.SECONDS)
                .writeTimeout(8, TimeUnit.SECONDS)
                .callTimeout(12, TimeUnit.SECONDS)
                .pingInterval(10, TimeUnit.SECONDS)
                .build()
        }
    }

    @Volatile
    internal var isJoined: Boolean = false
    private var localFallbackBitrate: Pair<Int, Int>? = null
    private var localFallbackMuted: Boolean = false
    private var watchedRtc: Any? = null

    internal val eventHandler: AppEventHandler?
    private val options: AppEngineOptions
    internal val mixer: MusicMixer
    private val profileSettings: AudioProfileSettings
    internal val room: vo4
    internal val users: LinkedHashMap<String, AppRemoteUser>
    private var videoConfig: AppVideoConfig? = null
    // Last cloud-proxy state reported.
    private var proxyState: AppProxyState? = null

    private val encoderWatchdog: EncoderWatchdog
    private val viewerReports: ViewerReports
    private val fallbackGate: FallbackGate

    // Per uid: when frames stopped arriving, and when the last report went out.
    private val noFrameSince: HashMap<String, Long>
    private val lastReportSent: HashMap<String, Long>
    // Codec of each remote video, sent along with a report.
    private val remoteCodec: HashMap<String, String>
    private val reportedOutcomes: HashSet<String>
    private var healthySince = -1L

    // uids whose video is turned off; they are neither reported nor restored.
    private val videoDisabled: HashSet<String>

    // Video views in use; the shown ones tell which remote uids are on screen.
    private val remoteViews: LinkedHashSet<AppVideoView>

    // Downlink (subscribe-side) fallback state.
    private var subscribeFallback: AppFallbackOption? = null
    private val downlinkPolicy: FallbackPolicy
    private val uplinkPolicy: FallbackPolicy

    // uids hidden by the fallback, so restore can recover exactly those.
    private val fallbackHidden: HashSet<String>

    /** Reports to the sender every remote video that is on screen but has shown no
     *  frames for more than 6 s, at most once every 20 s per uid. */
    private fun reportUndecodableVideo(list: List<AppRemoteStats>) {
        val now = System.currentTimeMillis()
        val visibleUids = remoteViews.filter { it.isShown }.mapNotNull { it.boundUid }.toSet()
        for (user in users.values) {
            val uid = user.uid
            val publication = user.raw.f().firstOrNull()?.first as? lk4
            val expectingVideo = publication != null && publication.e() && !publication.a() &&
                uid in visibleUids && uid !in videoDisabled
            // A uid missing from the stats counts as 0 fps, so a visible stream with no stats
            // entry is treated as stalled.
            val fps = list.firstOrNull { it.uid == uid }?.videoFps ?: 0
            if (expectingVideo && fps <= 0) {
                // The stall start is recorded only on the first frameless pass, so stalledMs grows
                // across calls until frames return.
                val since = noFrameSince.getOrPut(uid) { now }
                val stalledMs = now - since
                if (stalledMs > 6000L) {
                    val lastSent = lastReportSent[uid]
                    // A uid with no earlier report counts as last sent at 0, so its first report
                    // goes out as soon as the stall passes 6 s. After that reports are spaced 20 s
                    // apart, and the spacing survives a resumed stream because lastReportSent is
                    // not cleared here. For example, a stall from t=0 reports at the first pass
                    // after 6 s, such as 6.5 s, and again no sooner than 26.5 s.
                    if (now - (lastSent ?: 0L) >= 20000L) {
                        lastReportSent[uid] = now
                        val payload = JSONObject()
                        payload.put("v", 1)
                        payload.put("t", "no_frames")
                        payload.put("codec", remoteCodec[uid] ?: "")
                        debug("video from uid=$uid has no picture for ${stalledMs / 1000L}s; reporting to the sender")
                        launchSafely {
                            room.u.y(payload.toString().toByteArray(), hx0.RELIABLE, "_al.vq", listOf(zx3(uid)))
                        }
                    }
                }
                // Skipping the removal below keeps the stall start while frames are still missing.
                continue
            }
            // The uid has frames or is not expected to show any, so the next stall starts a new 6
            // s count.
            noFrameSince.remove(uid)
        }
    }

    /** Unpublishes the camera track, then enables the camera again unless the track was muted. */
    private suspend fun republishCamera(r: r63) {
        val local = room.u
        val publications = local.f()
        val defaults = local.D
        // Read before unpublishing, because the publication list no longer holds this track
        // afterwards.
        val wasMuted = publications.firstOrNull { it.second === r }?.first?.a() == true
        val captureDefaults = defaults.c
        val position = r.j().c
        // The track's position goes into the capture defaults before the unpublish; a null
        // position keeps the existing value.
        defaults.c = s63.a(captureDefaults, null, position ?: defaults.c.c, null, 11)
        debug("republish camera: unpublish")
        local.H(r, true)
        if (!wasMuted) {
            local.E(true)
        }
        debug("republish camera: published=${localVideoTrack != null}")
    }

    private fun resetCodecRecovery() {
        fallbackGate.reset()
        viewerReports.clear()
        encoderWatchdog.pause()
        watchedRtc = null
        noFrameSince.clear()
        lastReportSent.clear()
        remoteCodec.clear()
        reportedOutcomes.clear()
        // -1 means no healthy period is being timed.
        healthySince = -1L
        videoLoadReset()
    }

    private fun resetFallbacks() {
        downlinkPolicy.reset()
        uplinkPolicy.reset()
        fallbackHidden.clear()
        localFallbackMuted = false
        localFallbackBitrate = null
    }

    /** Undoes the uplink fallback: turns the camera back on and restores the encoder parameters. */
    private suspend fun restorePublish() {
        // The camera is turned on only while joined, but the muted flag is cleared either way so a
        // later restore doesn't try again.
        if (localFallbackMuted && isJoined) {
            localFallbackMuted = false
            room.u.E(true)
            notifyLocalVideoChanged()
        }
        localFallbackMuted = false
        val sender = localVideoTrack as? r63
        val bitrate = localFallbackBitrate
        if (bitrate != null) {
            val (first, second) = bitrate
            if (sender != null) {
                // The pair's components are passed to applyEncoderParams as (second, first).
                applyEncoderParams(sender, second, first, resolveVideo(videoConfig).degradation)
            }
        }
        // Cleared even when there is no sender, so these parameters are not applied later.
        localFallbackBitrate = null
    }

    /** Undoes the downlink fallback for every user whose video is not turned off. */
    private fun restoreSubscribe() {
        for (user in users.values) {
            if (videoDisabled.contains(user.uid)) continue
            for (pair in user.raw.f()) {
                val video = pair.first as? lk4 ?: continue
                // Only uids hidden by the fallback are re-enabled; video the user turned off stays
                // off.
                if (user.uid in fallbackHidden && !video.e()) {
                    video.i(true)
                }
                // Reads the current option, so this must run before subscribeFallback changes.
                if (subscribeFallback == AppFallbackOption.VIDEO_LOW_QUALITY && !video.f()) {
                    video.k(ey5.HIGH)
                }
            }
        }
        fallbackHidden.clear()
    }

    private fun configureRoomBuilder(engine: AppEngine, builder: JavaAudioDeviceModule.Builder) {
        // Hardware effects are used when preferred or when the profile asks for them,
        // unless software echo cancellation is forced.
        val hwEnabled = (engine.options.audio.preferHardwareEffects || engine.profileSettings.hardwareAec || engine.profileSettings.hardwareNs) &&
            !engine.options.softwareEchoCancellation
        builder.setUseHardwareAcousticEchoCanceler(hwEnabled && engine.profileSettings.hardwareAec)
        builder.setUseHardwareNoiseSuppressor(hwEnabled && engine.profileSettings.hardwareNs)
        MicCapture.apply(builder, engine.profileSettings)
        val bufferCallback = ul()
        bufferCallback.a = engine.mixer
        builder.setAudioBufferCallback(bufferCallback)
        builder.setAudioTrackStateCallback(object : JavaAudioDeviceModule.AudioTrackStateCallback {
            override fun onWebRtcAudioTrackStart() {}

            override fun onWebRtcAudioTrackStop() {}
        })
    }

    /** Resumes with null if requesting the stats throws. */
    private suspend fun rtcStats(fromPublisher: Boolean): RTCStatsReport? =
        suspendCancellableCoroutine { continuation ->
            try {
                if (fromPublisher) {
                    room.h { report -> continuation.resume(report) }
                } else {
                    room.j { report -> continuation.resume(report) }
                }
            } catch (e: Throwable) {
                // Resuming with null keeps a failed stats request from leaving the caller
                // suspended.
                continuation.resume(null) { }
            }
        }

    private fun seedExistingParticipants() {
        for (participant in room.e().values) {
            val user = userFor(participant)
            eventHandler?.onUserJoined(user)
            // A track event is raised only when at least one entry has a non-null b().
            if (participant.e().values.any { it.b() != null }) {
                eventHandler?.onTrackSubscribed(user)
            }
        }
    }

    private fun setProxyState(state: AppProxyState, autoRetry: Boolean) {
        // A repeat of the same state is not reported, even when autoRetry differs.
        if (state != proxyState) {
            proxyState = state
            val suffix = if (autoRetry) " (auto retry)" else ""
            debug("cloud proxy $state$suffix")
            eventHandler?.onProxyStateChanged(state, autoRetry)
        }
    }

    private fun setSubscribeFallback(option: AppFallbackOption?) {
        // The same option leaves the policy state untouched.
        if (option == subscribeFallback) return
        // Restores under the old option before the new one is stored.
        if (downlinkPolicy.active) restoreSubscribe()
        downlinkPolicy.reset()
        subscribeFallback = option
    }
}
