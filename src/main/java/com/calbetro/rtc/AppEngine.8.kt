package com.calbetro.rtc

import android.graphics.Bitmap
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import livekit.org.webrtc.RTCStatsCollectorCallback
import livekit.org.webrtc.RTCStatsReport
import unnamed.ek4
import unnamed.lk4
import unnamed.r63
import unnamed.ul5
import unnamed.vl
import unnamed.vo4
import unnamed.wl
import unnamed.yl
import unnamed.zl

class AppEngine {

    companion object {
        /**
         * Computed once per process: true only if the hardware encoder for the AUTO codec's MIME
         * type supports 3840x2160 in either orientation. Any exception counts as false.
         */
        private val ultraHdGate by lazy {
            runCatching {
                val mime = mimeOfCodec(resolveCodec(AppVideoCodec.AUTO))
                val caps = CalbeTroVideoEncoderFactory.findHardwareEncoder(mime)
                    ?.getCapabilitiesForType(mime)?.videoCapabilities
                caps != null && (caps.isSizeSupported(3840, 2160) || caps.isSizeSupported(2160, 3840))
            }.getOrDefault(false)
        }
    }

    private var cpuTier: CpuTierController? = null
    private var eventsJob: Job? = null
    private var loadCooldownUntil: Long = 0L
    private var loadFpsCap: Int? = null
    private var localFallbackMuted: Boolean = false
    private var watchedRtc: Any? = null
    private val appId: String
    private val options: AppEngineOptions
    internal val mixer: MusicMixer
    private val micGain: MicProcessor
    private val earMonitor: EarMonitor
    internal val keepAlive: AudioKeepAlive
    internal val room: vo4
    private val scope: CoroutineScope
    internal val users: LinkedHashMap<String, AppRemoteUser>
    private var micWanted: Boolean
    private val encoderWatchdog: EncoderWatchdog
    private val encoderFailureListener: (String, String) -> Unit
    private var healthySince: Long
    private var cpuTierBase: Int
    private val videoDisabled: HashSet<String>
    private val stallSince: HashMap<String, Long>
    private val lastRecovery: HashMap<String, Long>
    private val remoteViews: LinkedHashSet<AppVideoView>

    private fun subscribeEvents() {
        // Cancel the previous collector so room events are never handled twice.
        eventsJob?.cancel()
        eventsJob = scope.launch {
            room.m.c.collect { event -> onRoomEvent(event) }
        }
    }

    private fun toRoute(r: zl) = when (r) {
        is vl -> AppAudioRoute.BLUETOOTH
        is yl -> AppAudioRoute.WIRED_HEADSET
        is wl -> AppAudioRoute.EARPIECE
        else -> AppAudioRoute.SPEAKER
    }

    // Resolves with the track's stats report, or null when the track has no stats getter or the request fails.
    private suspend fun trackStats(track: ul5?): RTCStatsReport? =
        if (track == null) null else suspendCancellableCoroutine { c ->
            try {
                val callback = RTCStatsCollectorCallback { report -> c.resume(report) }
                // With no stats getter, the callback gets null at once, so the coroutine never
                // waits forever.
                track.g?.invoke(callback) ?: callback.onStatsDelivered(null)
            } catch (e: Throwable) {
                c.resume(null) { }
            }
        }

    internal fun userFor(participant: ek4): AppRemoteUser =
        users.getOrPut(participant.c() ?: "") { AppRemoteUser(participant) }

    private fun videoLoadReset() {
        cpuTier = null
        // -1 marks the base tier as not yet set.
        cpuTierBase = -1
        loadCooldownUntil = 0L
        loadFpsCap = null
    }

    private fun watchLocalEncoder(remote: RTCStatsReport?) {
        val u = room.u
        val track = localVideoTrack as? r63
        val pub = track?.let { t -> u.f().firstOrNull { d -> d.b === t }?.a }
        // With no local track, no matching publication, or pub.a() set, the watchdog is paused and
        // the health timer is cleared.
        if (track == null || pub == null || pub.a()) {
            encoderWatchdog.pause()
            watchedRtc = null
            healthySince = -1L
            return
        }
        val now = System.currentTimeMillis()
        val rtc = runCatching { track.q }.getOrNull()
        // A new underlying track object restarts the watchdog, so its counters are never compared
        // with the old track's.
        if (rtc !== watchedRtc) {
            watchedRtc = rtc
            encoderWatchdog.reset(now)
            healthySince = -1L
        }

        // Counters are summed over every outbound video entry, giving one sample per report.
        // "mediaType" is used when "kind" is absent.
        val outbound = remote?.statsMap?.values?.filter {
            it.type == "outbound-rtp" && (it.members["kind"] ?: it.members["mediaType"]) == "video"
        } ?: return
        if (outbound.isEmpty()) return

        fun sum(key: String) = outbound.sumOf { (it.members[key] as? Number)?.toLong() ?: 0L }
        val sample = EncoderSample(
            now,
            framesEncoded = sum("framesEncoded"),
            keyFramesEncoded = sum("keyFramesEncoded"),
            framesSent = sum("framesSent"),
        )

        val reason = encoderWatchdog.onSample(sample)
        if (reason == null) {
            // Report success only once the encoder has produced key frames for a sustained period.
            if (sample.keyFramesEncoded > 0 && sample.framesEncoded > 0) {
                if (healthySince < 0) healthySince = now
                // After 20 s of healthy samples, "ok" is reported again on every later sample.
                if (now - healthySince >= 20_000L) {
                    val active = getCurrentCodec()
                    reportDevice("ok", active, encoderNameFor(active))
                }
            }
            return
        }
        healthySince = -1L
        log("video encoder unhealthy: frames=${sample.framesEncoded} keyFrames=${sample.keyFramesEncoded} sent=${sample.framesSent}")
        fallBack(reason)
    }

    private fun watchStalls(rx: List<AppRemoteStats>) {
        if (!options.autoRecoverStalledVideo) return
        val now = System.currentTimeMillis()
        val visible = remoteViews.filter { it.isShown }.mapNotNull { it.boundUid }.toSet()

        for (user in users.values) {
            val uid = user.uid
            val pub = user.raw.f().firstOrNull()?.a as? lk4
            // Only published, visible and not-disabled users are watched for stalls.
            val subscribed = pub != null && !pub.a() && uid in visible && uid !in videoDisabled
            // A user with no stats entry counts as 0 fps.
            val fps = rx.firstOrNull { it.uid == uid }?.videoFps ?: 0

            if (subscribed && fps <= 0) {
                val since = stallSince.getOrPut(uid) { now }
                val stalledFor = now - since
                // A user with no earlier recovery always passes the cooldown. If the stall starts
                // at t=0, the first resubscribe comes after 4 s and the next no sooner than 15 s
                // later, because stallSince is kept.
                val cooledDown = now - (lastRecovery[uid] ?: 0L) >= 15_000L
                if (stalledFor > 4_000L && cooledDown) {
                    lastRecovery[uid] = now
                    debug("video stalled uid=$uid 0fps for ${stalledFor / 1000}s; resubscribing")
                    resubscribe(uid)
                }
            } else {
                stallSince.remove(uid)
            }
        }
    }

    fun captureLocalFrame(maxDimension: Int, onResult: (Bitmap?) -> Unit) {
        // With no local track, onResult(null) runs synchronously.
        val track = localVideoTrack ?: run { onResult(null); return }
        val grab = FrameGrab(track, maxDimension) { bmp -> onResult(bmp) }
        grab.start()
    }

    fun destroy() {
        stopNetworkTest()
        leaveChannel()
        SharedAudio.unlisten(this)
        keepAlive.release()
        earMonitor.release()
        CalbeTroVideoEncoderFactory.removeFailureListener(encoderFailureListener)

        scope.launch { room.f.close() }
    }

    fun enableCamera(on: Boolean) = launchSafely {
        endPreview()
        // Turning on without an existing track requires camera permission.
        if (on && localVideoTrack == null && !cameraAllowed()) return@launchSafely
        localFallbackMuted = false
        room.u.E(on)
        notifyLocalVideoChanged()
    }

    fun enableInEarMonitoring(enabled: Boolean) = earMonitor.setEnabled(enabled)

    fun enableMicrophone(on: Boolean) = launchSafely {
        micWanted = on
        if (on) {
            mixer.setMicMuted(false)
            room.u.F(true)
        } else if (mixer.currentState != AppMusicState.STOPPED) {
            mixer.setMicMuted(true)
            if (!room.u.h()) room.u.F(true)
        } else {
            mixer.setMicMuted(false)
            room.u.F(false)
        }
    }

    val agcTargetLevelDbfs: Int
        get() = micGain.agcTargetDbfs

    fun getAppId(): String = appId

    val audience: List<AppRemoteUser> get() = users.values.filter { !it.isPublisher }
    val audienceCount: Int get() = audience.size
    val audioEffectPreset: AppAudioEffect
        get() = micGain.roomPreset
}
