package com.calbetro.rtc

import android.app.ActivityManager
import android.content.Context
import android.media.MediaCodecInfo
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import livekit.org.webrtc.CameraVideoCapturer
import livekit.org.webrtc.EglBase
import livekit.org.webrtc.RtpParameters
import unnamed.AudioFlags
import unnamed.AudioTuning
import unnamed.BackupVideoCodec
import unnamed.CameraSelector
import unnamed.CameraSwitchCallback
import unnamed.EncodingParams
import unnamed.LocalPublisher
import unnamed.LocalVideoTrack
import unnamed.LogLevel
import unnamed.LogTrees
import unnamed.RoomOptions
import unnamed.RoomSession
import unnamed.RtcLog
import unnamed.VideoCaptureParameter
import unnamed.VideoPreset
import unnamed.VideoSenderSettings
import unnamed.VideoTrackOptions

public class AppEngine private constructor(
    context: Context,
    appId: String,
    handler: AppEventHandler?,
    options: AppEngineOptions,
) {
    /** Starts a local camera preview if none is running and the camera is allowed. */
    public fun startPreview() {
        launchSafely {
            // Only one preview track may exist. The field is set after capture starts, so a failed
            // start leaves it null and a later call can retry.
            if (previewTrack == null && cameraAllowed()) {
                val t = LocalPublisher.createVideoTrack(room.localPublisher)
                t.startCapture()
                previewTrack = t
                notifyLocalVideoChanged()
            }
        }
    }

    /** Stop playback. */
    public fun stopMusic() {
        mixer.stop()
        // Runs the end-of-music handling after the mixer has stopped.
        afterMusicEnded()
    }

    /** Abort an in-flight network test. */
    public fun stopNetworkTest() {
        networkTestJob?.cancel()
        // Cleared so a later test starts from no job. Calling this with no test running does
        // nothing.
        networkTestJob = null
    }

    /** Stop the local preview. */
    public fun stopPreview() {
        launchSafely { endPreview() }
    }

    /** Switches to the next camera in the enumerator's list, then waits until the
     *  reported facing changes (at most 30 × 50 ms) before notifying. */
    public fun switchCamera() {
        launchSafely {
            val before = getLocalVideoTrack() as? LocalVideoTrack ?: return@launchSafely
            val wasFront = localCameraIsFront
            val capturer = before.capturer as? CameraVideoCapturer
            // The labelled run lets each early exit skip only the switch, so the polling and
            // notification below still happen.
            run switch@{
                if (capturer == null) {
                    if (LogLevel.WARN >= RtcLog.loggingLevel && LogTrees.count() > 0) {
                        LogTrees.warn(null, "Attempting to switch camera on a non-camera video track!")
                    }
                    return@switch
                }
                val target = Ref.ObjectRef<String?>()
                val context = before.context
                val enumerator = CameraSelector.providerFor(context).provideEnumerator(context)
                var deviceName = target.element
                if (deviceName == null) {
                    val deviceNames = enumerator.deviceNames
                    // With fewer than two cameras there is nothing different to switch to.
                    if (deviceNames.size < 2) {
                        if (LogLevel.WARN >= RtcLog.loggingLevel && LogTrees.count() > 0) {
                            LogTrees.warn(null, "No available cameras to switch to!")
                        }
                        return@switch
                    }
                    // indexOf gives -1 when the current deviceId is not listed, so the pick falls
                    // to index 0. Otherwise it moves one step and wraps: with 3 cameras, index 2
                    // goes to (2 + 1) % 3 = 0.
                    deviceName = deviceNames[(deviceNames.indexOf(before.options.deviceId) + 1) % deviceNames.size]
                    target.element = deviceName
                }
                val callback = CameraSwitchCallback(capturer, before, target, enumerator)
                if (deviceName == null) {
                    if (LogLevel.WARN >= RtcLog.loggingLevel && LogTrees.count() > 0) {
                        LogTrees.warn(null, "No target camera found!")
                    }
                } else {
                    capturer.switchCamera(callback, deviceName)
                }
            }
            // Polls up to 30 × 50 ms = 1.5 s for the facing to flip. Notification happens either
            // way. When the switch was skipped, the facing never changes and the full 1.5 s
            // elapses first.
            var attempts = 0
            while (attempts < 30 && localCameraIsFront == wasFront) {
                delay(50)
                attempts++
            }
            notifyLocalVideoChanged()
        }
    }

    /** Trigger a diagnostic upload; failures are ignored. */
    public fun uploadDiagnostics(note: String) {
        // Catching Throwable means even errors from the upload request never reach the caller.
        try { Diagnostics.requestUpload(note) } catch (_: Throwable) {}
    }

    internal val room: RoomSession

    internal val mixer: MusicMixer
    private var networkTestJob: Job? = null

    private var previewTrack: LocalVideoTrack? = null

    public companion object {
        /** Create an engine. [appId] must not be blank. */
        @JvmOverloads
        @JvmStatic
        public fun create(
            context: Context,
            appId: String,
            handler: AppEventHandler? = null,
            options: AppEngineOptions = AppEngineOptions(),
        ): AppEngine {
            // Rejected before any process-wide setup below runs.
            if (appId.isBlank()) {
                throw IllegalArgumentException("AppEngine.create: appId is required")
            }
            CodecMemory.apply(context)
            val appContext = context.applicationContext
            checkWeakDevice(appContext)
            DeviceTelemetry.setRegion(options.region.code)
            DeviceTelemetry.load(context)
            if (options.experimentalH264Codec2) {
                CalbeTroVideoEncoderFactory.setExperimentalH264Codec2(true)
            }
            Diagnostics.configure(context, options.remoteDiagnostics)
            // Process-wide codec, telemetry and diagnostics setup runs before the engine is built.
            // The encoder self-test runs after it.
            val engine = AppEngine(context, appId, handler, options)
            EncoderSelfTest.runOnceIfDue(context, options.encoderSelfTest)
            return engine
        }

        /** Lazily created process-wide EGL base. */
        private val sharedEgl: EglBase by lazy { EglBase.create() }

        @Volatile
        private var weakDeviceChecked = false

        private fun checkWeakDevice(context: Context) {
            // The flag is set before probing, so a probe that throws is not retried on later
            // create calls.
            if (!weakDeviceChecked) {
                weakDeviceChecked = true
                try {
                    val am = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
                    val cores = Runtime.getRuntime().availableProcessors()
                    val lowRam = am?.isLowRamDevice == true
                    // Without an ActivityManager the memory class counts as 0.
                    val cls = am?.memoryClass ?: 0
                    weakDevice = WeakDevice.isWeak(cores, lowRam, cls)
                    if (weakDevice) debug("weak device: cores=$cores lowRam=$lowRam memoryClass=${cls}MB; software video starts at 540p20")
                } catch (_: Throwable) {}
            }
        }

        @Volatile
        private var debugSink: ((String) -> Unit)? = null

        internal fun debug(line: String) {
            Diagnostics.log(line)
            // Only the sink copy is passed through whiteLabel and prefixed. Diagnostics receives
            // the raw line.
            debugSink?.invoke(AppEngine.whiteLabel("I/ExampleRTC: $line"))
        }

        private val ultraHdGate: Boolean by lazy {
            // True only when this class can be loaded from the bundled WebRTC build.
            try { Class.forName("livekit.org.webrtc.SupportedH264Profile"); true } catch (_: Throwable) { false }
        }

        /** True when any decoder in [list] supports [mime]. */
        private fun hasDecoder(list: List<MediaCodecInfo>, mime: String): Boolean =
            list.any { info -> !info.isEncoder && info.supportedTypes.any { it.equals(mime, ignoreCase = true) } }

        /**
         * Heights outside the listed presets fall back to 1080p.
         */
        private fun presetOf(p: Int): VideoPreset = when (p) {
            1440 -> VideoPreset.H1440                       // QHD
            1080 -> VideoPreset.H1080
            720 -> VideoPreset.H720
            540 -> VideoPreset.H540
            360 -> VideoPreset.H360
            else -> VideoPreset.H1080
        }

        private fun degradationOf(d: AppVideoDegradation): RtpParameters.DegradationPreference? = when (d) {
            // AUTO sets no degradation preference at all.
            AppVideoDegradation.AUTO -> null
            AppVideoDegradation.KEEP_RESOLUTION -> RtpParameters.DegradationPreference.MAINTAIN_RESOLUTION
            AppVideoDegradation.KEEP_FRAMERATE -> RtpParameters.DegradationPreference.MAINTAIN_FRAMERATE
            AppVideoDegradation.BALANCED -> RtpParameters.DegradationPreference.BALANCED
        }

        private fun resolveCodecOnPhone(codec: AppVideoCodec): String = when (codec) {
            AppVideoCodec.VP8 -> "vp8"
            // H265 is never chosen here; it resolves exactly as AUTO does.
            AppVideoCodec.H265 -> resolveCodecOnPhone(AppVideoCodec.AUTO)
            // AV1 is used only with a hardware encoder that is not forced to software. Otherwise
            // the AUTO choice applies.
            AppVideoCodec.AV1 ->
                if (hasHardwareEncoder("video/av01") &&
                    !CalbeTroVideoEncoderFactory.isForcedSoftware("video/av01")
                ) {
                    "av1"
                } else {
                    resolveCodecOnPhone(AppVideoCodec.AUTO)
                }
            // H264 falls back to vp8 when no usable H264 encoder exists.
            AppVideoCodec.H264 -> if (hasUsableH264Encoder()) "h264" else "vp8"
            AppVideoCodec.AUTO -> {
                if (hasUsableH264Encoder()) {
                    "h264"
                } else {
                    CalbeTroVideoEncoderFactory.findHardwareEncoder("video/x-vnd.on2.vp8")
                    "vp8"
                }
            }
        }

        private fun roomOptions(options: AppEngineOptions): RoomOptions {
            val profile = AudioProfileSettings.resolve(
                options.audio.profile,
                options.audio,
                options.audioScenario,
                MicCapture.style(),
            )
            val video = resolveVideo(options.video)
            // 2160p has no preset, so its capture size is given directly.
            val captureParameter = when {
                video.height == 2160 -> VideoCaptureParameter(3840, 2160, video.fps, true)
                else -> presetOf(video.height).capture.let { capture -> VideoCaptureParameter(capture.width, capture.height, video.fps, true) }
            }
            val maxBitrate = options.video.maxBitrate
            if (maxBitrate in 1..9999) {
                options.video.maxBitrate
                options.video.maxBitrate
            }
            val encoding = EncodingParams(video.maxBitrate, video.fps)
            val videoCodec = resolveCodec(options.video.codec)
            debug("video mode ${video.mode} ${video.height}p${video.fps} max=${video.maxBitrate / 1000}kbps simulcast=${video.simulcast} degradation=${video.degradation} codec=$videoCodec")
            // An explicit adaptiveStream setting wins. When it is null, it is on only in ADAPTIVE
            // mode.
            val adaptiveStream = options.adaptiveStream ?: (video.mode == AppVideoMode.ADAPTIVE)
            val videoTrackOptions = VideoTrackOptions(captureParams = captureParameter)
            val senderSettings = VideoSenderSettings(
                videoEncoding = encoding,
                simulcast = video.simulcast,
                videoCodec = videoCodec,
                backupCodec = if (videoCodec != "vp8") BackupVideoCodec(encoding = encoding, simulcast = video.simulcast) else null,
                degradationPreference = degradationOf(video.degradation),
            )
            val audioFlags = AudioFlags(
                noiseSuppression = MicCapture.flag("ns", profile.noiseSuppression),
                echoCancellation = MicCapture.flag("aec", profile.echoCancellation),
                autoGainControl = MicCapture.flag("agc", profile.autoGainControl),
                highPassFilter = MicCapture.flag("hpf", profile.highPassFilter),
                typingNoiseDetection = false,
            )
            val audioTuning = AudioTuning(
                bitrate = MicCapture.prop("debug.calbetro.abitrate")?.toIntOrNull()?.takeIf { it in 16_000..256_000 } ?: profile.bitrate,
                dtx = profile.dtx,
                red = profile.red,
            )
            return RoomOptions(
                adaptiveStream = adaptiveStream,
                audioTrackCaptureDefaults = audioFlags,
                videoTrackCaptureDefaults = videoTrackOptions,
                audioTrackPublishDefaults = audioTuning,
                videoTrackPublishDefaults = senderSettings,
            )
        }

        private var hardwareTierCache: Pair<String?, Boolean>? = null

        /**
         * Synchronized so the key check and the cache update happen as one step.
         */
        @Synchronized
        private fun getHardwareTier(): Boolean {
            // Cached per forced-software key.
            val key = CalbeTroVideoEncoderFactory.forcedSoftwareKey()
            // A cached result is reused only while the forced-software key is unchanged. A new key
            // forces a fresh hardware probe.
            hardwareTierCache?.let { if (it.first == key) return it.second }
            val hard = CalbeTroVideoEncoderFactory.findHardwareEncoder(mimeOfCodec(AppEngine.resolveCodec(AppVideoCodec.AUTO))) != null
            hardwareTierCache = Pair(key, hard)
            return hard
        }

        /**
         * Any codec name other than h264 or av1 maps to the vp8 MIME type.
         */
        private fun mimeOfCodec(codec: String): String = when (codec) {
            "h264" -> "video/avc"
            "av1" -> "video/av01"
            else -> "video/x-vnd.on2.vp8"
        }
    }
}
