package com.calbetro.rtc

import android.content.Context
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import unnamed.dp2
import unnamed.ep2
import unnamed.ey5
import unnamed.jm
import unnamed.ky5
import unnamed.lk4
import unnamed.q53
import unnamed.qr3
import unnamed.qr4
import unnamed.r63
import unnamed.s63
import unnamed.vo4

class AppEngine(
    private val appContext: Context,
    private val options: AppEngineOptions,
) {

    internal val room: vo4 = dp2.a(appContext, roomOptions(options))

    /**
     * SupervisorJob keeps one failed child from cancelling the others.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * LinkedHashMap iterates users in insertion order.
     */
    internal val users = LinkedHashMap<String, AppRemoteUser>()

    private var videoConfig: AppVideoConfig = options.videoConfig

    private var noiseSuppression: Boolean = options.noiseSuppression

    private var noiseLevel: AppNoiseSuppressionLevel = AppNoiseSuppressionLevel.MAXIMUM

    internal var playbackVolume: Int = 100

    internal val mixer = MusicMixer()

    private val profileSettings = AudioProfileSettings()

    private val micGain = MicProcessor()

    private val videoDisabled = HashSet<String>()

    private var latencyFallback: Boolean = false

    private var networkTestJob: Job? = null

    private var textureProcessor: AppTextureProcessor? = null

    private var videoProcessor: AppVideoProcessor? = null

    private var enhanceFilter: AppVideoFilters? = null

    private var appliedProcessorTrack: ky5? = null

    /**
     * Live, not a connect-time flag: updates the capture defaults and, if the
     * microphone is on, restarts it so the new setting takes effect.
     */
    fun setNoiseSuppression(on: Boolean) {
        launchSafely {
            // An unchanged value returns early, so the microphone is not restarted.
            if (noiseSuppression == on) return@launchSafely
            noiseSuppression = on
            val participant = room.u
            val current = participant.D.a
            // Only the first field is replaced; the other four are copied from the current value.
            participant.D.a = q53(MicCapture.flag("ns", on), current.b, current.c, current.d, current.e)
            if (!participant.h()) return@launchSafely
            // Restart the microphone so the new capture options apply.
            participant.F(false)
            participant.F(true)
        }
    }

    /** How aggressively the gate cuts the noise floor; takes effect at once. */
    fun setNoiseSuppressionLevel(level: AppNoiseSuppressionLevel) {
        micGain.gateThresholdDbfs = level.thresholdDbfs
        noiseLevel = level
    }

    /** Pick a suppression mode. */
    fun setNoiseSuppressionMode(mode: AppNoiseSuppression) {
        // On for standard; in clear it stays on only with the speech profile.
        micGain.clearVoice = mode == AppNoiseSuppression.CLEAR
        // The profile is read once, at the time of this call.
        setNoiseSuppression(
            mode == AppNoiseSuppression.STANDARD ||
                (mode == AppNoiseSuppression.CLEAR && profileSettings.profile == AppAudioProfile.SPEECH),
        )
    }

    /** 0–400, clamped. Applied to every remote user not muted locally. */
    fun setPlaybackVolume(volume: Int) {
        // The value is clamped, so 500 becomes 400 and -5 becomes 0. It is stored even for users
        // skipped below.
        playbackVolume = volume.coerceIn(0, 400)
        // Users muted locally are skipped.
        users.values.forEach { if (!it.isMutedLocally()) applyVolume(it, playbackVolume) }
    }

    /** 0–400, clamped; sets the mixer's recording volume. */
    fun setRecordingVolume(volume: Int) = mixer.setRecordingVolume(volume.coerceIn(0, 400))

    fun setRemoteSubscribeFallback(option: AppFallbackOption) {
        // A deliberate choice replaces any fallback set by the latency watch.
        latencyFallback = false
        setSubscribeFallback(option)
    }

    /** Whether [userId]'s video is received. */
    fun setRemoteVideoEnabled(userId: String, enabled: Boolean) {
        val user = users[userId] ?: return
        // Record the choice first.
        if (enabled) videoDisabled.remove(userId) else videoDisabled.add(userId)
        for (pub in user.raw.f()) {
            // Publications whose track is not lk4 are skipped.
            val remote = pub.a as? lk4 ?: continue
            // With adaptive stream on, only the subscription is toggled.
            if (remote.f()) {
                debug("setRemoteVideoEnabled uid=$userId enabled=$enabled via subscription (adaptive stream on)")
                remote.i(enabled)
                continue
            }
            // Enabling turns the subscription on first if needed. Disabling leaves the
            // subscription as it is.
            if (enabled && !remote.e()) remote.i(true)
            remote.h(enabled)
        }
    }

    /**
     * Requests a layer for [userId]'s video. Ignored while adaptive stream is
     * on, since it picks the layer from the view size.
     */
    fun setRemoteVideoQuality(userId: String, quality: AppRemoteQuality) {
        val user = users[userId] ?: return
        val target = when (quality) {
            AppRemoteQuality.LOW -> ey5.LOW
            AppRemoteQuality.MEDIUM -> ey5.MEDIUM
            AppRemoteQuality.HIGH -> ey5.HIGH
        }
        for (pub in user.raw.f()) {
            val remote = pub.a as? lk4 ?: continue
            if (remote.f()) {
                debug("setRemoteVideoQuality uid=$userId ignored: adaptive stream picks the layer from the view size")
                continue
            }
            remote.k(target)
        }
    }

    /** 0–400, clamped. */
    fun setRemoteVolume(userId: String, volume: Int) {
        val user = users[userId] ?: return
        // A user muted locally is left muted.
        if (user.isMutedLocally()) return
        // Unlike setPlaybackVolume, this value is not stored.
        applyVolume(user, volume.coerceIn(0, 400))
    }

    /** Prefer the loudspeaker; applied at once if an audio scenario is active. */
    fun setSpeakerphone(enabled: Boolean) {
        SharedAudio.preferSpeaker = enabled
        debug("speakerphone=$enabled (active=${SharedAudio.activeScenario != null})")
        if (SharedAudio.activeScenario != null) SharedAudio.reapply(appContext)
    }

    /** Null removes it. */
    fun setTextureProcessor(processor: AppTextureProcessor?) {
        textureProcessor = processor
        // Forget the track it was applied to, so it is applied again.
        appliedProcessorTrack = null
        onMain { applyVideoProcessorIfChanged() }
    }

    /** Applies a new video config; republishes the camera when the codec or simulcast changes. */
    fun setVideoConfig(config: AppVideoConfig) {
        launchSafely {
            // The config in effect before this call.
            val previous = videoConfig
            videoConfig = config
            // Update the participant's capture and publish defaults, so the
            // next publish uses the new config.
            val opts = roomOptions(options.copy(videoConfig = config))
            val participant = room.u
            // A null field in the new options leaves the existing default in place.
            participant.D.c = opts.d ?: participant.D.c
            participant.D.d = opts.f ?: participant.D.d

            // Without a local video track, only the publish defaults change and no change is
            // notified.
            val track = localVideoTrack as? r63 ?: return@launchSafely

            val oldRes = resolveVideo(previous)
            val newRes = resolveVideo(config)

            // Codecs are compared after resolveCodec, so two configs that resolve to the same
            // codec do not force a republish.
            val codecChanged =
                newRes.simulcast != oldRes.simulcast || resolveCodec(config.codec) != resolveCodec(previous.codec)
            // Only height and fps are compared; width is not.
            val resChanged = newRes.height != oldRes.height || newRes.fps != oldRes.fps
            val encoderChanged = newRes.maxBitrate != oldRes.maxBitrate || newRes.degradation != oldRes.degradation

            // This runs on every call that has a track, even when nothing changed.
            videoLoadReset()
            // With a bitrate of 1500000 this logs 1500kbps; the division truncates.
            log("setVideoConfig ${oldRes.height}p${oldRes.fps}/${oldRes.maxBitrate / 1000}kbps -> ${newRes.height}p${newRes.fps}/${newRes.maxBitrate / 1000}kbps republish=$codecChanged resize=$resChanged encoder=$encoderChanged")

            // A republish skips the resize and encoder steps, because the defaults set above
            // already hold the new config.
            if (codecChanged) {
                // A codec or simulcast change needs a republish.
                republishCamera(track)
            } else {
                if (resChanged) {
                    // Only the capture parameters change; the track keeps its other options.
                    track.k(s63.a(track.j(), null, null, opts.d!!.d, 7))
                }
                if (encoderChanged && !applyEncoderParams(
                        track,
                        oldRes.maxBitrate,
                        newRes.maxBitrate,
                        newRes.degradation
                    )
                ) {
                    // Not a failure: the bitrate applies at the next publish.
                    log("encoder parameters not reachable; bitrate applies at the next publish")
                }
            }
            notifyLocalVideoChanged()
        }
    }

    /** Null or a neutral setting removes the filter. */
    fun setVideoEnhance(enhance: AppVideoEnhance?) {
        val wanted = enhance != null && !enhance.isNeutral
        val current = enhanceFilter
        // An existing filter is updated in place, not rebuilt.
        if (wanted && current != null) {
            // wanted implies enhance is non-null.
            current.setOptions(enhance!!)
            return
        }
        // Reached only when no filter is wanted and none exists, so nothing changes.
        if (wanted == (current != null)) return
        enhanceFilter = if (wanted) AppVideoFilters(enhance!!) else null
        appliedProcessorTrack = null
        onMain { applyVideoProcessorIfChanged() }
    }

    /** Null removes it. */
    fun setVideoProcessor(processor: AppVideoProcessor?) {
        videoProcessor = processor
        appliedProcessorTrack = null // allow re-apply to the live track
        onMain { applyVideoProcessorIfChanged() }
    }

    fun setVoiceChangerPreset(preset: AppVoiceChanger) {
        micGain.voicePreset = preset
    }

    fun setVoiceStylePreset(preset: AppVoiceStyle) {
        micGain.stylePreset = preset
    }

    /**
     * Runs a connection test against [serverUrl] with [token] on a separate
     * room and reports the result to [callback]. A test already running is
     * cancelled. Times out after ten seconds.
     */
    fun startNetworkTest(serverUrl: String, token: String, callback: (AppNetworkTestResult) -> Unit) {
        // Cancelling the old job still runs its finally block, which closes its probe.
        networkTestJob?.cancel()
        networkTestJob = scope.launch {
            // If the probe cannot be created, the failure is reported and nothing needs closing.
            val probe: vo4 = runCatching {
                dp2.a(appContext, qr4(false, null, null, null, null), ep2(null, null, jm(null, qr3(), null, null), null))
            }.getOrElse { error ->
                callback(failedTest("could not start: ${error.message}"))
                return@launch
            }
            // True while the test itself runs; a cancellation then is logged.
            var testing = true
            try {
                // 10_000 ms is ten seconds. A null result means the timeout fired.
                val result = withTimeoutOrNull(10_000L) {
                    runNetworkTest(probe, serverUrl, token)
                }
                testing = false
                callback(result ?: failedTest("timed out"))
            } catch (error: CancellationException) {
                // Cancellation is rethrown so the Throwable branch below never reports a cancelled
                // test. A cancelled test never invokes its callback.
                throw error
            } catch (error: Throwable) {
                testing = false
                callback(failedTest(error.message ?: "network test failed"))
            } finally {
                // The probe is closed on every exit. Each call has its own runCatching so one
                // failing does not skip the other.
                runCatching { probe.c() }
                runCatching { probe.f.close() }
                // Every non-cancelled path clears testing first, so this logs only when the job
                // was cancelled.
                if (testing) debug("network test stopped")
            }
        }
    }
}
