/*
 * Wraps one LiveKit room in an engine that the app drives through joinChannel, leaveChannel and a
 * set of setters, and that reports back through AppEventHandler. The companion turns
 * AppEngineOptions into RoomOptions. resolveVideo picks height, fps, bitrate, simulcast and
 * degradation from the mode, how weak the device is, its hardware encoders and device telemetry,
 * and resolveCodec picks the codec string. Each engine builds its room at construction with a
 * process-wide EGL context and signalling HTTP client, plus an audio setup whose capture callback
 * feeds the music mixer. After a join, startStats polls the publisher and subscriber stats every 2
 * s and passes them to the fallbacks, the quality reports, stall recovery, the encoder health
 * watch and CPU load capping, which may lead to a codec fallback, a resubscribe or a rejoin
 * through the relay. Most setters launch their work on the engine's scope, which runs on the main
 * dispatcher.
 */
package com.calbetro.rtc

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import java.util.ArrayDeque
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import livekit.org.webrtc.EglBase
import livekit.org.webrtc.RtpSender
import livekit.org.webrtc.VideoSource
import livekit.org.webrtc.VideoTrack
import okhttp3.OkHttpClient
import io.livekit.android.AudioType
import io.livekit.android.AudioOptions as AudioSetup
import io.livekit.android.room.Room as ConfigOwner
import io.livekit.android.room.track.LocalVideoTrack
import timber.log.Timber.Tree as LogTree
import io.livekit.android.audio.AudioProcessorOptions as MicProcessingOptions
import kotlin.text.Regex as RegexPattern
import io.livekit.android.LiveKit as RoomFactory
import io.livekit.android.LiveKitOverrides as RoomOverrides
import io.livekit.android.room.track.VideoTrack as VideoTrackBase
import java.util.WeakHashMap
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import io.livekit.android.ConnectOptions
import io.livekit.android.room.track.RemoteAudioTrack
import io.livekit.android.room.track.RemoteTrackPublication
import io.livekit.android.room.Room as RoomSession
import io.livekit.android.room.track.VideoQuality
import kotlin.math.abs
import kotlin.math.min
import livekit.org.webrtc.RTCStatsReport
import livekit.org.webrtc.PeerConnection
import org.json.JSONObject
import io.livekit.android.room.participant.RemoteParticipant as ek4
import io.livekit.android.room.track.DataPublishReliability as hx0
import io.livekit.android.ConnectOptions as uo0
import io.livekit.android.room.Room as vo4
import io.livekit.android.room.participant.ConnectionQuality as xo0
import io.livekit.android.room.participant.Participant.Identity as zx3
import io.livekit.android.room.track.Track as ul5
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import livekit.org.webrtc.audio.JavaAudioDeviceModule
import io.livekit.android.room.track.VideoQuality as ey5
import io.livekit.android.room.track.RemoteTrackPublication as lk4
import io.livekit.android.room.track.LocalVideoTrack as r63
import io.livekit.android.room.track.LocalVideoTrackOptions as s63
import io.livekit.android.audio.AudioBufferCallbackDispatcher as ul
import kotlinx.coroutines.isActive
import io.livekit.android.room.track.VideoTrack as ky5
import android.graphics.Bitmap
import livekit.org.webrtc.RTCStatsCollectorCallback
import com.twilio.audioswitch.AudioDevice.BluetoothHeadset as vl
import com.twilio.audioswitch.AudioDevice.Earpiece as wl
import com.twilio.audioswitch.AudioDevice.WiredHeadset as yl
import com.twilio.audioswitch.AudioDevice as zl
import android.os.Build
import io.livekit.android.renderer.TextureViewRenderer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import livekit.org.webrtc.GlRectDrawer
import livekit.org.webrtc.RendererCommon
import io.livekit.android.room.track.CameraPosition
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withTimeoutOrNull
import io.livekit.android.LiveKit as dp2
import io.livekit.android.LiveKitOverrides as ep2
import io.livekit.android.AudioOptions as jm
import io.livekit.android.audio.NoAudioHandler as qr3
import io.livekit.android.RoomOptions as qr4
import android.app.ActivityManager
import android.media.MediaCodecInfo
import livekit.org.webrtc.RtpParameters
import io.livekit.android.room.track.LocalAudioTrackOptions as AudioFlags
import io.livekit.android.room.participant.AudioTrackPublishDefaults as AudioTuning
import io.livekit.android.room.participant.BackupVideoCodec
import io.livekit.android.room.track.VideoEncoding as EncodingParams
import io.livekit.android.util.LoggingLevel as LogLevel
import io.livekit.android.RoomOptions
import io.livekit.android.room.track.VideoCaptureParameter
import io.livekit.android.room.track.VideoPreset169 as VideoPreset
import io.livekit.android.room.participant.VideoTrackPublishDefaults as VideoSenderSettings
import io.livekit.android.room.track.LocalVideoTrackOptions as VideoTrackOptions
import android.media.MediaCodecList
import java.util.concurrent.atomic.AtomicBoolean
import livekit.org.webrtc.VideoFrame
import livekit.org.webrtc.VideoSink
import timber.log.Timber.Forest as LogForest



/**
 * The constructor is private, so instances come only from create, which checks the appId and runs
 * the process-wide device checks before this constructor builds the room.
 */
class AppEngine private constructor(
    context: Context,
    private val appId: String,
    val eventHandler: AppEventHandler?,
    private val options: AppEngineOptions,
) {
    /**
     * Process-wide state shared by every engine: the debug sink and its log tree, the weak-device
     * verdict, the hardware-tier cache, the shared EGL context and HTTP client, and a weak
     * registry of the engines alive in the process.
     */
    companion object {
        private const val TAG = "CalbeTroRTC"
        private const val VP8_MIME = "video/x-vnd.on2.vp8"

        /**
         * Read by debug on whatever thread logs. Volatile, so a sink set on one thread is seen by
         * the others.
         */
        @Volatile
        private var debugSink: ((String) -> Unit)? = null
        /**
         * The Timber tree planted for the current sink, kept so that enableDebugLogging can uproot
         * it before planting a new one.
         */
        private var debugTree: LogTree? = null

        /**
         * Holds the forced-software key that was current when the verdict was computed, together
         * with the verdict itself. Once the key changes, the cached verdict no longer counts.
         */
        private var hardwareTierCache: Pair<String?, Boolean>? = null

        /**
         * Set by checkWeakDevice. resolveVideo reads it to hold software video at 540p and 20 fps
         * when no height was requested.
         */
        @Volatile
        internal var weakDevice: Boolean = false

        /**
         * Set before the probe runs, so the probe runs at most once per process. A probe that
         * throws is not retried, and weakDevice then stays false.
         */
        @Volatile
        private var weakDeviceChecked: Boolean = false
        /**
         * The weak keys let an engine that was never destroyed be garbage collected. Every access
         * takes the map's own lock, because cameraOwner on any engine reads it.
         */
        private val liveEngines = java.util.WeakHashMap<AppEngine, Boolean>()
        /**
         * A read timeout of 0 turns the timeout off in OkHttp, so a long-lived signalling
         * websocket is not cut for being quiet. Built once and shared by every room.
         */
        internal val signalHttp: OkHttpClient by lazy {
            OkHttpClient.Builder().readTimeout(0, TimeUnit.SECONDS).build()
        }
        /**
         * Source of the per-engine number that log prefixes to its lines, as e1, e2 and so on.
         */
        private val nextEngineNo = AtomicInteger(0)
        /**
         * Matches the library's name in any case, with an optional space, underscore or hyphen in
         * the middle. whiteLabel replaces each match with rtc.
         */
        private val ENGINE_NAME = RegexPattern("(?i)live[ _-]?kit")
        /**
         * One EGL context for the whole process, created on first use. Every room's encoder
         * factory and every renderer set up through initRenderer uses it.
         */
        internal val sharedEgl: EglBase by lazy { EglBase.create() }
        /**
         * The heights snapHeight rounds to. 2160 has no preset, so roomOptions builds its capture
         * size itself.
         */
        private val HEIGHTS = intArrayOf(360, 540, 720, 1080, 1440, 2160)
        /**
         * Evaluated on the first read and fixed for the rest of the process, so it reflects
         * weakDevice as it stood at that moment.
         */
        private val ultraHdGate: Boolean by lazy { !weakDevice }
        /** Create an engine. [appId] must not be blank. */
        @JvmStatic
        public fun create(
            context: Context,
            appId: String,
            handler: AppEventHandler? = null,
            options: AppEngineOptions = AppEngineOptions(),
        ): AppEngine {
            // A blank id fails before any process-wide setup below runs.
            if (appId.isBlank()) {
                throw IllegalArgumentException("AppEngine.create: appId is required")
            }
            // Remembered codec verdicts, the weak-device probe and the loaded telemetry are all in
            // place before the constructor runs roomOptions, which resolves video and codec from
            // them.
            CodecMemory.INSTANCE.apply(context)
            val appContext = context.applicationContext
            checkWeakDevice(appContext)
            DeviceTelemetry.region = options.region.code
            DeviceTelemetry.load(context)
            // Only ever switched on here. No call in this class turns the switch off again, so
            // once any engine asks for it, it stays on for the process.
            if (options.experimentalH264Codec2) {
                CalbeTroVideoEncoderFactory.Companion.setExperimentalH264Codec2(true)
            }
            Diagnostics.configure(context, options.remoteDiagnostics)
            val engine = AppEngine(context, appId, handler, options)
            EncoderSelfTest.runOnceIfDue(context, options.encoderSelfTest)
            return engine
        }

        /**
         * Classifies the device from its core count, the low-RAM flag and the per-app memory
         * class, which is 0 when ActivityManager is missing. Any throw is swallowed and leaves
         * weakDevice false.
         */
        private fun checkWeakDevice(context: Context) {
            if (!weakDeviceChecked) {
                weakDeviceChecked = true
                try {
                    val am = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
                    val cores = Runtime.getRuntime().availableProcessors()
                    val lowRam = am?.isLowRamDevice == true
                    val cls = am?.memoryClass ?: 0
                    weakDevice = WeakDevice.INSTANCE.isWeak(cores, lowRam, cls)
                    if (weakDevice) debug("weak device: cores=$cores lowRam=$lowRam memoryClass=${cls}MB; software video starts at 540p20")
                } catch (_: Throwable) {}
            }
        }

        /**
         * Every line goes to Diagnostics. When a sink is set, the line also goes to the sink with
         * the library name replaced through whiteLabel.
         */
        @JvmName("debug")
        internal fun debug(line: String) {
            Diagnostics.log(line)
            debugSink?.invoke(AppEngine.whiteLabel("I/ExampleRTC: $line"))
        }

        /** True when any decoder in [list] supports [mime]. */
        private fun hasDecoder(list: List<MediaCodecInfo>, mime: String): Boolean =
            list.any { info -> !info.isEncoder && info.supportedTypes.any { it.equals(mime, ignoreCase = true) } }

        /**
         * Heights outside the table fall back to the 1080 preset, 2160 included. roomOptions
         * avoids that for 2160 by giving its capture size directly.
         */
        private fun presetOf(p: Int): VideoPreset = when (p) {
            1440 -> VideoPreset.H1440                       // QHD
            1080 -> VideoPreset.H1080
            720 -> VideoPreset.H720
            540 -> VideoPreset.H540
            360 -> VideoPreset.H360
            else -> VideoPreset.H1080
        }

        /**
         * AUTO maps to null. applyEncoderParams then leaves the sender's preference as it is, and
         * the publish defaults get no preference.
         */
        private fun degradationOf(d: AppVideoDegradation): RtpParameters.DegradationPreference? = when (d) {
            AppVideoDegradation.AUTO -> null
            AppVideoDegradation.KEEP_RESOLUTION -> RtpParameters.DegradationPreference.MAINTAIN_RESOLUTION
            AppVideoDegradation.KEEP_FRAMERATE -> RtpParameters.DegradationPreference.MAINTAIN_FRAMERATE
            AppVideoDegradation.BALANCED -> RtpParameters.DegradationPreference.BALANCED
        }

        /**
         * H265 always resolves as AUTO. AV1 needs a hardware encoder that is not forced to
         * software, or it also resolves as AUTO. H264 and AUTO give h264 only with a usable H264
         * encoder and vp8 otherwise. Example: AV1 on a phone with only a hardware H264 encoder
         * gives h264.
         */
        private fun resolveCodecOnPhone(codec: AppVideoCodec): String = when (codec) {
            AppVideoCodec.VP8 -> "vp8"
            AppVideoCodec.H265 -> resolveCodecOnPhone(AppVideoCodec.AUTO)
            AppVideoCodec.AV1 ->
                if (hasHardwareEncoder("video/av01") &&
                    !CalbeTroVideoEncoderFactory.Companion.isForcedSoftware("video/av01")
                ) {
                    "av1"
                } else {
                    resolveCodecOnPhone(AppVideoCodec.AUTO)
                }
            AppVideoCodec.H264 -> if (hasUsableH264Encoder()) "h264" else "vp8"
            AppVideoCodec.AUTO -> {
                if (hasUsableH264Encoder()) {
                    "h264"
                } else {
                    CalbeTroVideoEncoderFactory.Companion.findHardwareEncoder("video/x-vnd.on2.vp8")
                    "vp8"
                }
            }
        }

        /**
         * Builds the room's capture and publish defaults from the options: the audio flags and
         * bitrate from the resolved audio profile, and the video capture size, encoding, codec and
         * backup codec from resolveVideo and resolveCodec. setVideoConfig and
         * refreshPublishDefaults call it again with a changed video config.
         */
        private fun roomOptions(options: AppEngineOptions): RoomOptions {
            val profile = AudioProfileSettings.resolve(
                options.audio.profile,
                options.audio,
                options.audioScenario,
                MicCapture.INSTANCE.style(),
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
            // The top layer's encoding: the resolved max bitrate in bps and the resolved fps.
            val encoding = EncodingParams(video.maxBitrate, video.fps)
            val videoCodec = resolveCodec(options.video.codec)
            debug("video mode ${video.mode} ${video.height}p${video.fps} max=${video.maxBitrate / 1000}kbps simulcast=${video.simulcast} degradation=${video.degradation} codec=$videoCodec")
            // An explicit adaptiveStream option wins. Otherwise only ADAPTIVE mode turns adaptive
            // stream on.
            val adaptiveStream = options.adaptiveStream ?: (video.mode == AppVideoMode.ADAPTIVE)
            val videoTrackOptions = VideoTrackOptions(captureParams = captureParameter)
            // A backup codec with the same encoding and simulcast is added only when the primary
            // codec is not vp8.
            val senderSettings = VideoSenderSettings(
                videoEncoding = encoding,
                simulcast = video.simulcast,
                videoCodec = videoCodec,
                backupCodec = if (videoCodec != "vp8") BackupVideoCodec(encoding = encoding, simulcast = video.simulcast) else null,
                degradationPreference = degradationOf(video.degradation),
            )
            // Each capture flag passes through MicCapture.flag with the profile's value as the
            // default. Typing noise detection is always off.
            val audioFlags = AudioFlags(
                noiseSuppression = MicCapture.INSTANCE.flag("ns", profile.noiseSuppression),
                echoCancellation = MicCapture.INSTANCE.flag("aec", profile.echoCancellation),
                autoGainControl = MicCapture.INSTANCE.flag("agc", profile.autoGainControl),
                highPassFilter = MicCapture.INSTANCE.flag("hpf", profile.highPassFilter),
                typingNoiseDetection = false,
            )
            // A debug property may override the audio bitrate, but only with an integer in
            // 16000..256000 bps. Anything else, missing or unparsable included, falls back to the
            // profile's bitrate.
            val audioTuning = AudioTuning(
                audioBitrate = MicCapture.INSTANCE.prop("debug.calbetro.abitrate")?.toIntOrNull()?.takeIf { it in 16_000..256_000 } ?: profile.bitrate,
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

        /**
         * Recomputed on every read through getHardwareTier, which caches the answer per
         * forced-software key.
         */
        @get:JvmName("isHardwareTier")
        private val hardwareTier: Boolean get() = getHardwareTier()

        /**
         * Synchronized, because both halves of the cache pair are read and written together. The
         * tier is true when the codec that AUTO resolves to has a hardware encoder, so it can
         * change after forceSoftware changes the key.
         */
        @Synchronized
        private fun getHardwareTier(): Boolean {
            // Cached per forced-software key.
            val key = CalbeTroVideoEncoderFactory.Companion.forcedSoftwareKey()
            hardwareTierCache?.let { if (it.first == key) return it.second }
            val hard = CalbeTroVideoEncoderFactory.Companion.findHardwareEncoder(mimeOfCodec(AppEngine.resolveCodec(AppVideoCodec.AUTO))) != null
            hardwareTierCache = Pair(key, hard)
            return hard
        }

        /**
         * Any codec string other than h264 and av1, vp8 included, maps to the VP8 mime type.
         */
        private fun mimeOfCodec(codec: String): String = when (codec) {
            "h264" -> "video/avc"
            "av1" -> "video/av01"
            else -> "video/x-vnd.on2.vp8"
        }

        private lateinit var signalHttpDelegate: Lazy<OkHttpClient>

        /**
         * A null sink sets the library's log level to WARN and plants no tree. A sink sets VERBOSE
         * and plants a tree that feeds it. Calling this twice with sinks leaves only the second
         * tree planted.
         */
        fun enableDebugLogging(sink: ((String) -> Unit)?) {
            // Unplant the tree of the previous sink before installing a new one
            debugTree?.let { tree ->
                // Throws if the previous tree was removed from the forest elsewhere.
                LogForest.uproot(tree)
            }
            // Cleared before the null check, so a null sink leaves no tree recorded for the next
            // call to uproot.
            debugTree = null
            debugSink = sink
            if (sink == null) {
                RoomFactory.loggingLevel = LogLevel.WARN
                return
            }

            RoomFactory.loggingLevel = LogLevel.VERBOSE
            val tree = DebugLogTree(sink)
            debugTree = tree
            LogForest.plant(tree)
        }

        /**
         * Overload with default options; it hands on to the four-argument create, which does the
         * checks.
         */
        @Suppress("DEPRECATION")
        fun create(
            context: Context,
            appId: String,
            eventHandler: AppEventHandler?
        ): AppEngine = create(context, appId, eventHandler, AppEngineOptions())

        /**
         * Overload with no handler and default options.
         */
        @Suppress("DEPRECATION")
        fun create(context: Context, appId: String): AppEngine =
            create(context, appId, null, AppEngineOptions())

        // Nearest supported height; 1080 when no heights are known
        internal fun snapHeight(h: Int): Int =
            HEIGHTS.minByOrNull { abs(it - h) } ?: 1080

        /**
         * The video settings after mode defaults, device limits and telemetry caps have been
         * applied. Room options, fallbacks, load capping and the quality layer all read these
         * values, not the raw config.
         */
        data class ResolvedVideo(
            val mode: AppVideoMode,
            val height: Int,
            val fps: Int,
            val maxBitrate: Int,
            val simulcast: Boolean,
            val degradation: AppVideoDegradation
        )

        /**
         * Example: STABLE_HD with height 0 and fps 30 on a phone without the hardware tier gives
         * 720p, 20 fps, 1.8 Mbps and BALANCED before DeviceCaps. A requested 630 snaps to 540, the
         * first of two equally near heights.
         */
        internal fun resolveVideo(config: AppVideoConfig): ResolvedVideo {
            /**
             * ULTRA_HD_4K drops to STABLE_HD when the gate is closed, so every default below then
             * follows the STABLE_HD rules.
             */
            val mode = if (config.mode == AppVideoMode.ULTRA_HD_4K && !ultraHdGate)
                AppVideoMode.STABLE_HD else config.mode
            /**
             * A positive requested height is snapped to the table. Otherwise the mode decides, and
             * STABLE_HD gets 1080 only on the hardware tier.
             */
            val height = if (config.height > 0) snapHeight(config.height) else when (mode) {
                AppVideoMode.STABLE_HD -> if (hardwareTier) 1080 else 720
                AppVideoMode.ULTRA_HD_4K -> 2160
                AppVideoMode.ADAPTIVE -> 1080
            }
            if (config.height > 0 && height != config.height) {
                config.height
            }
            /**
             * Default bitrates in bps. STABLE_HD gets less than the other modes at 720p and 1080p.
             * Heights with no row here take the preset's bitrate, for example 540 and 360.
             */
            val maxBitrate = if (config.maxBitrate > 0) config.maxBitrate else when (height) {
                720 -> {
                    when (mode) {
                        AppVideoMode.STABLE_HD -> 1_800_000
                        else -> 2_200_000
                    }
                }

                1080 -> {
                    when (mode) {
                        AppVideoMode.STABLE_HD -> 3_500_000
                        else -> 4_000_000
                    }
                }

                1440 -> 5_000_000
                2160 -> 25_000_000
                else -> presetOf(height).encoding.maxBitrate
            }
            /**
             * Simulcast defaults to on only in ADAPTIVE mode.
             */
            val simulcast = config.simulcast ?: (mode == AppVideoMode.ADAPTIVE)
            /**
             * An explicit degradation wins. Otherwise 4K keeps its resolution, STABLE_HD balances,
             * and ADAPTIVE leaves the choice to the sender.
             */
            val degradation = if (config.degradation != AppVideoDegradation.AUTO) config.degradation
            else when (mode) {
                AppVideoMode.ULTRA_HD_4K -> AppVideoDegradation.KEEP_RESOLUTION
                AppVideoMode.STABLE_HD -> AppVideoDegradation.BALANCED
                AppVideoMode.ADAPTIVE -> AppVideoDegradation.AUTO
            }
            var fps = config.fps
            /**
             * Only the default 30 fps is lowered to 20, and only when the mode chose the height.
             * An explicit fps or height is kept as it is.
             */
            if (mode == AppVideoMode.STABLE_HD && !hardwareTier && config.height <= 0 && config.fps == 30) fps = 20
            var outHeight = height
            // Weak devices without a hardware tier are held to 540p and at most 20 fps unless a height was requested
            if (weakDevice && !hardwareTier && config.height <= 0 && mode != AppVideoMode.ULTRA_HD_4K &&
                outHeight > 540
            ) {
                // The fps is capped, not set, so a request for 15 fps stays at 15.
                fps = minOf(fps, 20)
                outHeight = 540
            }
            /**
             * DeviceCaps has the last word with the current telemetry, so the returned values can
             * differ from those computed above.
             */
            val caps = DeviceCaps.apply(
                DeviceCaps.Caps(outHeight, fps, maxBitrate, simulcast),
                DeviceTelemetry.current
            )
            return ResolvedVideo(mode, caps.height, caps.fps, caps.maxBitrate, caps.simulcast, degradation)
        }

        /**
         * The requested codec goes through DeviceCaps with the current telemetry first, then
         * through the phone's encoder checks. The answer can therefore change after a telemetry
         * refresh or after a codec is forced to software.
         */
        internal fun resolveCodec(codec: AppVideoCodec): String =
            resolveCodecOnPhone(DeviceCaps.codec(codec, DeviceTelemetry.current))

        /**
         * For each codec in the table: hardware when the encoder factory finds a hardware encoder,
         * encode when there is hardware or the codec is built in, and decode when it is built in
         * or some decoder lists the mime type. A failing codec list counts as no decoders.
         */
        fun getSupportedVideoCodecs(context: Context): List<AppVideoCodecCapability> {
            fun hasDecoder(infos: List<MediaCodecInfo>, mime: String): Boolean =
                infos.any { info ->
                    !info.isEncoder && info.supportedTypes.any { it.equals(mime, ignoreCase = true) }
                }

            val codecs = runCatching { MediaCodecList(MediaCodecList.REGULAR_CODECS).codecInfos.asList() }
                .getOrDefault(emptyList())
            val table = listOf(Triple("video/VP8", "video/x-vnd.on2.vp8", true), Triple("video/VP9", "video/x-vnd.on2.vp9", true), Triple("video/H264", "video/avc", false), Triple("video/H265", "video/hevc", false), Triple("video/AV1", "video/av01", true))

            return table.map { (profile, mime, builtin) ->
                val hardware = CalbeTroVideoEncoderFactory.Companion.findHardwareEncoder(mime) != null
                val encode = hardware || builtin
                AppVideoCodecCapability(profile, hardware, encode, builtin || hasDecoder(codecs, mime))
            }
        }

        /**
         * On Android 10 and later the platform's hardware flag decides. Before that, an encoder
         * counts as hardware when its name starts with neither software prefix. Any exception
         * reads as false.
         */
        internal fun hasHardwareEncoder(mime: String): Boolean = runCatching {
            MediaCodecList(MediaCodecList.REGULAR_CODECS).codecInfos.any { info ->
                info.isEncoder && info.supportedTypes.any { it.equals(mime, ignoreCase = true) } &&
                    (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) info.isHardwareAccelerated
                    else !info.name.startsWith("OMX.google.", ignoreCase = true) &&
                         !info.name.startsWith("c2.android.", ignoreCase = true))
            }
        }.getOrDefault(false)

        /**
         * Usable means the encoder factory finds a hardware H264 encoder. A software H264 encoder
         * does not count, so AUTO falls to vp8 without one.
         */
        internal fun hasUsableH264Encoder(): Boolean =
            CalbeTroVideoEncoderFactory.Companion.findHardwareEncoder("video/avc") != null

        /**
         * Example: "LiveKit room" becomes "rtc room".
         */
        internal fun whiteLabel(engineName: String): String = ENGINE_NAME.replace(engineName, "rtc")

        /** Java forms of the engine's lambdas (SwitchedSupplier, SelectionClickListener). */
        @JvmStatic
        fun configureAudioRouting2(engine: AppEngine, route: AppAudioRoute?, available: List<AppAudioRoute>): Any {
            // Calls the handler directly on the caller's thread, unlike configureAudioRouting,
            // which posts through onMain.
            engine.eventHandler?.onAudioRouteChanged(route, available)
            return Unit
        }

        @JvmStatic
        fun encoderFailureHandler(engine: AppEngine, codec: String, message: String): Any {
            // Goes through the same listener the engine registered with the encoder factory, so
            // the failure time is recorded before onEncoderFailure runs.
            engine.encoderFailureListener(codec, message)
            return Unit
        }

        @JvmStatic
        fun deliverBitmap(onResult: (Bitmap?) -> Unit, bitmap: Bitmap?): Any {
            onResult(bitmap)
            return Unit
        }

        /**
         * Fixed after the first read of ultraHdGate, so it does not follow later changes.
         */
        fun isUltraHdSupported(): Boolean = ultraHdGate

        /**
         * Each self-test result reaches the sink as its toString form.
         */
        fun runEncoderSelfTest(context: Context, sink: (String) -> Unit) {
            EncoderSelfTest.run(context, { sink(it.toString()) })
        }
    }

    /**
     * The music mixer. configureRoomBuilder makes it the audio buffer callback for the captured
     * mic audio, and its mic-mute flag lets the mic track stay published for music while the app
     * has the mic off.
     */
    internal val mixer = MusicMixer(MixerListener(this))
    /**
     * Resolved once per engine from the same inputs roomOptions uses, so the capture flags and the
     * processing below agree.
     */
    private val profileSettings =
        AudioProfileSettings.resolve(options.audio.profile, options.audio, options.audioScenario, MicCapture.INSTANCE.style())
    /**
     * Passed to the room as its audio processor. It holds the gain, noise-gate threshold, AGC
     * target, presets and clear-voice switch that the setters below change while audio runs.
     */
    private val micGain = MicProcessor(
        options.audio.micGain,
        options.audio.noiseSuppressionLevel.thresholdDbfs,
        options.audio.agcTargetLevelDbfs,
        profileSettings.fixedGain,
        profileSettings.limiterCeiling,
    ).also {
        // Clear voice is on from the start only when the effective noise suppression is CLEAR.
        it.setClearVoice(
            options.audio.effectiveNoiseSuppression == AppNoiseSuppression.CLEAR
        )
    }
    /**
     * The second lambda sends the monitor's log lines to debug. also() hands the monitor to
     * micGain while this field is built.
     */
    private val earMonitor = EarMonitor({
        // Headphones on the current route; a failing route query counts as none.
        runCatching { currentAudioRoute.let { it == AppAudioRoute.BLUETOOTH || it == AppAudioRoute.WIRED_HEADSET } }.getOrDefault(false)
    }, { line: String -> debug(line) }).also { micGain.setEar(it) }

    // A scenario already active on the shared audio takes precedence over the requested one.
    private val audioScenario: AppAudioScenario? = run {
        // Read once at construction. A scenario that another engine sets later does not change
        // this engine's value.
        val s = SharedAudio.INSTANCE.activeScenario
        when {
            s == null -> options.audioScenario
            else -> s
        }
    }
    /**
     * The first argument is true only outside normal mode, and in the MEDIA scenario only when the
     * mic's media mode is MODE_IN_COMMUNICATION. joinChannel decides separately whether start
     * turns it on.
     */
    internal val keepAlive = AudioKeepAlive(
        !profileSettings.normalMode &&
                (audioScenario != AppAudioScenario.MEDIA ||
                        MicCapture.INSTANCE.mediaMode() == AudioManager.MODE_IN_COMMUNICATION),
        { line: String -> debug(line) },
        Build.VERSION.SDK_INT
    )

    /**
     * Built once per engine. All engines share the EGL context and HTTP client, but each gets its
     * own encoder factory and audio setup.
     */
    val room: ConfigOwner = run {
        val appCtx = context.applicationContext
        val roomOpts = roomOptions(options)
        val client = signalHttp
        val encoderFactory = CalbeTroVideoEncoderFactory(sharedEgl.eglBaseContext)
        val egl = sharedEgl
        // Call audio unless the profile is in normal mode or the scenario is MEDIA. In those cases
        // playback is music on STREAM_MUSIC, with audio mode 0 in normal mode and the mic's media
        // mode otherwise.
        val audioType = if (!profileSettings.normalMode && audioScenario != AppAudioScenario.MEDIA) {
            AudioType.CallAudioType()
        } else {
            AudioType.CustomAudioType(
                if (profileSettings.normalMode) 0 else MicCapture.INSTANCE.mediaMode(),
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build(),
                AudioManager.STREAM_MUSIC,
            )
        }
        // Audio focus and routing come from SharedAudio, which also backs configureAudioRouting,
        // setAudioRoute and the route getters.
        val audioHandler = SharedAudio.INSTANCE.handlerFor(context, this, audioScenario, profileSettings)
        val processing = MicProcessingOptions(micGain)
        // The device-module customizer runs configureRoomBuilder, which hooks the mixer and the
        // keep-alive into the capture and playout paths.
        val audioSetup = AudioSetup(audioOutputType = audioType, audioHandler = audioHandler, javaAudioDeviceModuleCustomizer = { configureRoomBuilder(this, it) }, audioProcessorOptions = processing)
        val created = RoomFactory.create(appCtx, roomOpts, RoomOverrides(okHttpClient = client, videoEncoderFactory = encoderFactory, audioOptions = audioSetup, eglBase = egl))
        // The mixer's playout uses the same voice or media usage as the audio type chosen above,
        // so music and call audio share one stream type.
        mixer.setPlayoutUsage(
            if (!profileSettings.normalMode && audioScenario != AppAudioScenario.MEDIA)
                AudioAttributes.USAGE_VOICE_COMMUNICATION
            else
                AudioAttributes.USAGE_MEDIA
        )
        created
    }

    private val appContext: Context = context.applicationContext

    /**
     * SupervisorJob keeps one failed child from cancelling its siblings. The main dispatcher means
     * launched blocks read and write engine state on the main thread.
     */
    internal val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * Field initialisers run in order, so room is already built here. Route changes are heard from
     * construction on, not only after a join.
     */
    init {
        configureAudioRouting()
        AudioDump.INSTANCE.setDir(context.applicationContext.filesDir)
    }

    /**
     * Registers the engine in liveEngines while it is still being constructed. Because the map has
     * weak keys, the entry goes away when the engine is garbage collected.
     */
    private val engineNo = nextEngineNo.incrementAndGet().also {
        synchronized(liveEngines) { liveEngines[this] = true }
    }

    /**
     * Remote users keyed by identity, in the order they were first seen. userFor adds entries;
     * leaving and relay rejoins clear them.
     */
    val users = LinkedHashMap<String, AppRemoteUser>()
    /**
     * Data sent before the join, together with its reliability flag. sendData caps it at 50
     * entries and flushPending drains it after the join.
     */
    private val pendingData: ArrayDeque<Pair<ByteArray, Boolean>> = ArrayDeque()

    /**
     * The last value from setPlaybackVolume, 0..400. muteRemoteUser uses it again when it unmutes
     * a user.
     */
    var playbackVolume: Int = 100
        private set

    private var videoConfig: AppVideoConfig = options.video
    private var noiseSuppression: Boolean = profileSettings.noiseSuppression
    var proxyState: AppProxyState = AppProxyState.DIRECT

    /**
     * What the app asked for, kept apart from the track state: while music plays, the mic track
     * can stay published even though this is false.
     */
    private var micWanted: Boolean = true

    /**
     * Compares encoder counters across stats ticks. It is paused whenever there is no unmuted
     * local camera publication.
     */
    private val encoderWatchdog = EncoderWatchdog()
    /**
     * Counts viewers who report no picture. A true answer from onReport leads to a codec fallback.
     */
    private val viewerReports = ViewerReports()
    /**
     * Lets one codec fallback through per join. resetCodecRecovery opens it again.
     */
    private val fallbackGate = FallbackGate()
    /**
     * Per uid: when a visible remote video was first seen at 0 fps, and when a no-picture report
     * was last sent for it.
     */
    private val noFrameSince = HashMap<String, Long>()
    private val lastReportSent = HashMap<String, Long>()
    /**
     * The inbound codec mime type per uid, taken from the stats and sent along with no-picture
     * reports.
     */
    private val remoteCodec = HashMap<String, String>()
    /**
     * Registered with the encoder factory at construction and removed in destroy. It records the
     * failure time before handling the failure.
     */
    private val encoderFailureListener: (String, String) -> Unit = { codec: String, message: String ->
        lastEncoderFailureAt = System.currentTimeMillis()
        onEncoderFailure(codec, message)
    }.also { CalbeTroVideoEncoderFactory.Companion.addFailureListener(it) }
    /**
     * The event:outcome pairs already sent to telemetry in this join, so each pair is reported
     * once.
     */
    private val reportedOutcomes = HashSet<String>()
    /**
     * -1 while no healthy run is being timed. Otherwise it holds the time the encoder was first
     * seen producing key frames in the current run.
     */
    private var healthySince: Long = -1
    /**
     * The height the current CpuTierController was built for. -1 makes the next tick build a new
     * one.
     */
    private var cpuTierBase: Int = -1
    /**
     * Uids whose video the app turned off. Fallbacks, stall recovery and no-picture reports leave
     * these uids alone.
     */
    private val videoDisabled = HashSet<String>()
    /**
     * Per uid: when the current 0 fps stall began, and when the last resubscribe for it happened.
     * watchStalls reads both.
     */
    private val stallSince = HashMap<String, Long>()
    private val lastRecovery = HashMap<String, Long>()
    /**
     * Views waiting for a local track. Each is told on every notifyLocalVideoChanged.
     */
    @get:JvmName("getTrackWaiters")
    internal val trackWaiters = LinkedHashSet<AppVideoView>()
    @get:JvmName("getLocalViews")
    internal val localViews = LinkedHashSet<AppVideoView>()
    @get:JvmName("getRemoteViews")
    internal val remoteViews = LinkedHashSet<AppVideoView>()
    /**
     * Cleared at each join.
     */
    internal val firstFrameSeen = HashSet<String>()

    private var noiseLevel: AppNoiseSuppressionLevel = options.audio.noiseSuppressionLevel
    /**
     * The uplink estimate from the nominated candidate pair, in kbps. It is -1 when the pair does
     * not report one.
     */
    private var lastAvailableOutKbps: Int = -1

    /**
     * The downlink and uplink fallback choices. Each has its own hysteresis policy below.
     */
    private var subscribeFallback: AppFallbackOption = AppFallbackOption.NONE
    private var publishFallback: AppFallbackOption = AppFallbackOption.NONE
    private val downlinkPolicy = FallbackPolicy()
    private val uplinkPolicy = FallbackPolicy()
    /**
     * Uids whose video the audio-only downlink fallback unsubscribed, so restoreSubscribe
     * resubscribes only those.
     */
    private val fallbackHidden = HashSet<String>()

    private var videoProcessor: AppVideoProcessor? = null
    private var textureProcessor: AppTextureProcessor? = null
    private var enhanceFilter: AppVideoFilters? = null
    /**
     * The adapter currently set on the capture source. Its GPU resources are released before a
     * replacement, or nothing, is installed.
     */
    private var installedAdapter: ProcessorAdapter? = null
    private var cpuTier: CpuTierController? = null

    /**
     * Volatile, because the relay rejoin coroutine and telemetry read it apart from the setter.
     */
    @Volatile
    var joinToken: String? = null

    @Volatile
    private var joinWsUrl: String? = null

    @Volatile
    var isJoined: Boolean = false
    private var joinStartedAt: Long = 0L
    /**
     * True when the audio-only uplink fallback turned the camera off, so restorePublish knows to
     * turn it back on.
     */
    private var localFallbackMuted: Boolean = false
    /**
     * The normal and the reduced max bitrate, as applied by the low-quality uplink fallback.
     */
    private var localFallbackBitrate: Pair<Int, Int>? = null
    private var lastRole: AppRole? = null

    @Volatile
    private var lastEncoderFailureAt: Long = 0L

    /**
     * Allows at most one relay rejoin per join. joinChannel clears it.
     */
    @Volatile
    private var publisherRelayTried: Boolean = false

    /**
     * Set around the deliberate disconnect and the 300 ms pause before a relay attempt. It is
     * cleared in a finally block, so it is cleared even when the pause is cancelled.
     */
    @Volatile
    internal var proxyRetrying: Boolean = false

    var tokenTimer: Job? = null

    var statsJob: Job? = null
    private var eventsJob: Job? = null
    /**
     * Handed to every SubscribeEventsCollector, so its value carries over when subscribeEvents
     * starts a new collector.
     */
    private val speakersAt = unnamed.MutableLong()

    private var networkTestJob: Job? = null
    private var lastLocalTrack: VideoTrackBase? = null
    private var lastLocalRtc: VideoTrack? = null
    private var previewTrack: LocalVideoTrack? = null

    /**
     * The source and track the processor was last applied to. applyVideoProcessor skips its work
     * when both are unchanged, and the setters null appliedProcessorTrack to force it to apply
     * again.
     */
    private var appliedSource: VideoSource? = null

    private var appliedProcessorTrack: VideoTrackBase? = null
    private var watchedRtc: Any? = null
    private var lastCanPublish: Boolean? = null

    private var lastQuality: AppVideoQualityInfo? = null

    /**
     * The fps limit set when the CPU tier stepped. It is null when no limit applies.
     */
    private var loadFpsCap: Int? = null

    /**
     * No encoder cap is applied before this time. It is 6 s after an attempt, 30 s after a throw,
     * and 0 right after a tier step.
     */
    private var loadCooldownUntil: Long = 0L
    private var lastDiagStatsAt: Long = 0L
    private var lastVideoBytes = 0L
    private var latencyFallback = false

    /**
     * When the app has the mic off, music kept the track published and muted the mic in the mixer.
     * This restores the asked-for state by unmuting the mixer and disabling the track.
     */
    internal fun afterMusicEnded() {
        if (!micWanted) launchSafely {
            mixer.setMicMuted(false)
            room.localParticipant.setMicrophoneEnabled(false)
        }
    }

    /**
     * With STANDARD audience latency, an audience gets the VIDEO_LOW_QUALITY downlink fallback,
     * but only if the app set no fallback. latencyFallback marks that this method set it, so only
     * that fallback is removed when the user is no longer an audience.
     */
    private fun applyAudienceLatency(audience: Boolean) {
        val useFallback = audience && options.audienceLatency == AppAudienceLatency.STANDARD
        if (useFallback && subscribeFallback == AppFallbackOption.NONE) {
            setSubscribeFallback(AppFallbackOption.VIDEO_LOW_QUALITY)
            latencyFallback = true
            return
        }
        if (!useFallback && latencyFallback) {
            setSubscribeFallback(AppFallbackOption.NONE)
            latencyFallback = false
        }
    }

    /**
     * Returns false when no sender is reachable or setParameters fails or throws. On success it
     * logs the new cap, the layer count and the path used to reach the sender.
     */
    private fun applyEncoderParams(
        lk: LocalVideoTrack,
        totalBps: Int,
        trackBps: Int,
        pref: AppVideoDegradation?,
    ): Boolean {
        val route = TrackAccess.senderWithRoute(lk, room) ?: return false
        val sender = route.first as RtpSender
        val via = route.second as String
        return runCatching {
            val p = sender.parameters
            val single = p.encodings.size <= 1
            // With several layers each keeps its share of the total; a single encoding gets the whole budget.
            p.encodings.forEach { e ->
                val orig = e.maxBitrateBps
                // Scaled in Long, since the product can overflow Int. Example: layers at 150, 500
                // and 1500 kbps with totalBps 2150000 and trackBps 645000 become 45, 150 and 450
                // kbps.
                e.maxBitrateBps =
                    if (single || orig == null || totalBps <= 0) trackBps else (orig.toLong() * trackBps / totalBps).toInt()
            }
            // A null or AUTO preference leaves the sender's degradation preference as it is.
            pref?.let { degradationOf(it) }?.let { p.degradationPreference = it }
            val ok = sender.setParameters(p)
            log(
                "encoder params max=${trackBps / 1000}kbps layers=${p.encodings.size} degradation=$pref via=$via ok=$ok"
            )
            ok
        }.onFailure { log("encoder params failed: $it") }.getOrDefault(false)
    }

    /**
     * The policy's answer has three values: true when it enters the fallback, false when it leaves
     * it, and null (the else branch) when nothing changes. The downlink and uplink policies are
     * sampled apart, each with its own loss figure.
     */
    private fun applyFallbacks(s: AppStats) {
        val now = System.currentTimeMillis()
        if (subscribeFallback != AppFallbackOption.NONE) {
            when (downlinkPolicy.onSample(
                now,
                FallbackPolicy.Companion.isPoor(s.quality, s.downloadLoss),
                FallbackPolicy.Companion.isGood(s.quality, s.downloadLoss)
            )) {
                true -> {
                    debug("fallback subscribe -> $subscribeFallback"); eventHandler?.onFallbackStateChanged(
                        false,
                        subscribeFallback
                    )
                }

                false -> {
                    restoreSubscribe(); debug("fallback subscribe restored"); eventHandler?.onFallbackStateChanged(
                        false,
                        AppFallbackOption.NONE
                    )
                }

                else -> {}
            }
            // The downlink fallback is applied again on every tick while it is active, so users
            // who join or publish later get it too.
            if (downlinkPolicy.active) applySubscribeFallback()
        }
        if (publishFallback != AppFallbackOption.NONE) {
            when (uplinkPolicy.onSample(
                now,
                FallbackPolicy.Companion.isPoor(s.quality, s.uploadLoss),
                FallbackPolicy.Companion.isGood(s.quality, s.uploadLoss)
            )) {
                true -> launchSafely {
                    applyPublishFallback(); debug("fallback publish -> $publishFallback"); eventHandler?.onFallbackStateChanged(
                        true,
                        publishFallback
                    )
                }

                false -> launchSafely {
                    restorePublish(); debug("fallback publish restored"); eventHandler?.onFallbackStateChanged(
                        true,
                        AppFallbackOption.NONE
                    )
                }

                else -> {}
            }
        }
    }

    /**
     * AUDIO_ONLY turns the camera off only if it is on, and marks that it did. VIDEO_LOW_QUALITY
     * cuts the bitrate to 30 % with a floor of 300 kbps.
     */
    private suspend fun applyPublishFallback() {
        val track = localVideoTrack as? LocalVideoTrack ?: return
        when (publishFallback) {
            AppFallbackOption.AUDIO_ONLY -> {
                if (!room.localParticipant.isCameraEnabled) return
                room.localParticipant.setCameraEnabled(false)
                localFallbackMuted = true
                notifyLocalVideoChanged()
            }
            AppFallbackOption.VIDEO_LOW_QUALITY -> {
                val video = resolveVideo(videoConfig)
                // Example: 2.2 Mbps gives 660 kbps, and 900 kbps hits the 300 kbps floor. At 300
                // kbps or below the result is not lower than the normal rate, so nothing is
                // applied or recorded.
                val fallback = maxOf(300000, video.maxBitrate * 3 / 10)
                if (fallback < video.maxBitrate &&
                    applyEncoderParams(track, video.maxBitrate, fallback, video.degradation)
                ) {
                    localFallbackBitrate = Pair(video.maxBitrate, fallback)
                }
            }
            AppFallbackOption.NONE -> Unit
        }
    }

    /**
     * Skips users whose video the app turned off. AUDIO_ONLY unsubscribes and records the uid.
     * VIDEO_LOW_QUALITY asks for the low layer, except where adaptive stream manages the layer.
     */
    private fun applySubscribeFallback() {
        for (user in users.values) {
            if (videoDisabled.contains(user.uid)) continue
            for ((publication, _) in user.raw.videoTrackPublications) {
                val remote = publication as? RemoteTrackPublication ?: continue
                when (subscribeFallback) {
                    AppFallbackOption.AUDIO_ONLY -> {
                        if (remote.subscribed) {
                            remote.setSubscribed(false)
                            fallbackHidden.add(user.uid)
                        }
                    }
                    AppFallbackOption.VIDEO_LOW_QUALITY -> {
                        if (!remote.isAutoManaged) {
                            remote.setVideoQuality(VideoQuality.LOW)
                        }
                    }
                    AppFallbackOption.NONE -> Unit
                }
            }
        }
    }

    /**
     * Installs one adapter on the local track's capture source that combines the enhance filter,
     * the CPU processor and the texture processor, or removes it when none is set. The identity
     * check makes repeated calls cheap. Errors are logged and swallowed.
     */
    private fun applyVideoProcessor() {
        val track = localVideoTrack as? LocalVideoTrack
        val source = if (track != null) TrackAccess.source(track) else null
        if (track === appliedProcessorTrack && source === appliedSource) return
        appliedProcessorTrack = track
        appliedSource = source
        if (source != null) {
            try {
                val processor = AppVideoFilters.chain(enhanceFilter, videoProcessor)
                val textureProcessor = textureProcessor
                // The old adapter's GPU resources are released even when the new adapter is null.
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
        if (track != null && videoProcessor != null) {
            debug("video processor: capture source not reachable")
        }
    }

    /** Sets the playback volume (0..100) on each audio track; a publication without a track
     *  is disabled at volume 0 and enabled again at any other volume. */
    private fun applyVolume(user: AppRemoteUser, volume: Int) {
        // The volume is passed as a fraction, so 100 becomes 1.0 and 400 becomes 4.0.
        for ((publication, track) in user.raw.audioTrackPublications) {
            (track as? RemoteAudioTrack)?.setVolume(volume / 100.0)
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
        tokenTimer?.cancel(null)
        // No warning is armed when TokenExpiry gives no delay for this token. The previous timer
        // is cancelled either way.
        val delayMs = TokenExpiry.INSTANCE.warnDelayMs(token, System.currentTimeMillis()) ?: return
        tokenTimer = scope.launch {
            delay(delayMs)
            // Posted through onMain, so the handler runs on the main thread.
            onMain { eventHandler?.onTokenWillExpire(token) }
        }
    }

    /**
     * True when no other joined engine is publishing a camera, so only one engine in the process
     * captures at a time.
     */
    private fun cameraAllowed(): Boolean {
        val owner = cameraOwner() ?: return true
        log("camera is already published by engine e${owner.engineNo}; this engine does not start a second capture")
        return false
    }

    /** Another joined engine that already publishes a local video track, if any. */
    private fun cameraOwner(): AppEngine? {
        // The keys are copied under the lock, so the checks run without holding it.
        val engines = synchronized(liveEngines) { liveEngines.keys.toList() }
        return engines.firstOrNull { it !== this && it.isJoined && it.localVideoTrack != null }
    }

    /**
     * The device list is mapped and deduplicated in first-seen order, so several devices of one
     * kind show up as one route.
     */
    private fun configureAudioRouting() {
        SharedAudio.INSTANCE.listen(this) { devices, selected ->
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
                // A failed forced-relay join resets the state to DIRECT before rethrowing.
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
            // Cancellation is always rethrown. Other errors are retried only when ProxyPolicy
            // allows it for this proxy setting.
            if (e is CancellationException || !ProxyPolicy.INSTANCE.shouldRetry(proxy, e)) {
                throw e
            }
            debug("direct join failed (${e.javaClass.simpleName}: ${e.message}); retrying once through the cloud proxy on TLS 443")
        }
        // The disconnect and the 300 ms pause are bracketed by proxyRetrying, and the flag is
        // cleared in finally even when the wait is cancelled.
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

    /**
     * 0 before the first join. After that, the wall-clock milliseconds since the latest
     * joinChannel started.
     */
    private fun elapsedSinceJoin(): Long {
        if (joinStartedAt == 0L) return 0L
        return System.currentTimeMillis() - joinStartedAt
    }

    /** Stops the camera preview, if one runs, and lets the views drop it. */
    private fun endPreview() {
        // previewTrack is cleared before stopping, so a failing stop or dispose still leaves no
        // preview recorded.
        val track = previewTrack ?: return
        previewTrack = null
        runCatching {
            track.stopCapture()
            track.dispose()
        }
        notifyLocalVideoChanged()
    }

    /** The hardware encoder's name for [codec], or "software" when none is used. */
    private fun encoderNameFor(codec: String): String =
        CalbeTroVideoEncoderFactory.Companion.findHardwareEncoder(mimeOfCodec(codec))?.name ?: "software"

    /**
     * Leaves a codec that fails on this phone, once per join (the gate): its mime type is forced
     * to software, the verdict is kept in [CodecMemory] for later starts, and the camera is
     * republished so the next codec choice applies.
     */
    private fun fallBack(reason: String) {
        if (!fallbackGate.tryAcquire()) return
        // from is read before the mime type is forced to software and to after, so the log, the
        // telemetry and the handler all see both resolutions.
        val from = currentCodec
        val mime = mimeOfCodec(from)
        val encoder = encoderNameFor(from)
        CalbeTroVideoEncoderFactory.Companion.forceSoftware(mime)
        // Only a hardware encoder's failure is kept for later starts.
        if (encoder != "software") CodecMemory.INSTANCE.rememberBad(appContext, mime, encoder)
        val to = currentCodec
        log("codec fallback $from ($encoder) -> $to: $reason")
        // Sent once per join for each fallback and codec pair, through reportedOutcomes.
        reportDevice("fallback", from, encoder, from, to)
        launchSafely {
            (localVideoTrack as? r63)?.let { republishCamera(it) }
            notifyLocalVideoChanged()
        }
        onMain { eventHandler?.onVideoCodecFallback(from, to, reason) }
    }

    /**
     * Both qualities UNKNOWN, the two integer fields -1 and the two rate fields 0, plus the error
     * text.
     */
    private fun failedTest(error: String) = AppNetworkTestResult(
        AppNetworkQuality.UNKNOWN, AppNetworkQuality.UNKNOWN, -1, -1, 0f, 0f, error
    )

    /** Sends the data queued by [sendData] before the join, oldest first. */
    private fun flushPending() {
        // The queue is copied and cleared under the lock. Each item is then published in its own
        // coroutine, so no send holds the lock.
        val queued = synchronized(pendingData) { pendingData.toList().also { pendingData.clear() } }
        for ((data, reliable) in queued) launchSafely { publish(data, reliable) }
    }

    /** Bluetooth headsets are offered as routes only with BLUETOOTH_CONNECT on Android 12 and later. */
    private fun hasBluetoothPermission(): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) return true
        val granted = appContext.checkSelfPermission(android.Manifest.permission.BLUETOOTH_CONNECT) ==
            android.content.pm.PackageManager.PERMISSION_GRANTED
        if (!granted) debug("BLUETOOTH_CONNECT not granted: Bluetooth headsets are not offered as audio routes")
        return granted
    }

    /** The local role or publish permission changed: the audience latency follows and the app is told. */
    internal fun handleRoleChange() {
        // Publish permission from the server wins. Without permissions, anyone but an audience
        // counts as able to publish. Only a change in role or in that answer goes on, so repeated
        // events are ignored.
        val role = currentRole
        val permissions = room.localParticipant.permissions
        val canPublish = if (permissions != null) permissions.canPublish else role != AppRole.AUDIENCE
        if (role == lastRole && canPublish == lastCanPublish) return
        lastRole = role
        lastCanPublish = canPublish
        applyAudienceLatency(role == AppRole.AUDIENCE || !canPublish)
        eventHandler?.onRoleChanged(role)
    }

    /** A failure of the publisher path that a relay may get round, as [ProxyPolicy] reads it. */
    private fun isPublisherUnreachable(e: Throwable): Boolean =
        e !is CancellationException && ProxyPolicy.INSTANCE.shouldRetry(AppCloudProxy.AUTO, e)

    // This file shows part of the class AppEngine: the part that adjusts video load,
    // picking a CPU tier and capping the outbound video encoder when needed.
    // Used here, declared in other parts:
    //   fun getCurrentCodec(): String
    //   fun log(s: String)
    //   val localVideoTrack: VideoTrackBase?
    //   fun mimeOfCodec(s: String): String
    //   fun resolveVideo(config: AppVideoConfig): Companion.ResolvedVideo
    //   object Companion
    //   class Companion.ResolvedVideo

    private fun manageVideoLoad(r: RTCStatsReport?) {
        // Two steps per stats tick. For software encoders, a CPU tier ladder may step the target
        // height and fps. Then, outside the cooldown, the sender's encodings are rescaled and
        // fps-capped to match.
        val track = localVideoTrack as? LocalVideoTrack ?: return
        val report = r ?: return

        // Picks the tallest outbound video layer that is producing frames. With simulcast this is
        // the highest layer that is actually sending.
        val outbound = report.statsMap.values
            .filter { it.type == "outbound-rtp" &&
                (it.members["kind"] ?: it.members["mediaType"]) == "video" }
            .filter { ((it.members["framesPerSecond"] as? Number)?.toDouble() ?: 0.0) > 0.0
                   && ((it.members["frameHeight"] as? Number)?.toInt() ?: 0) > 0 }
            .maxByOrNull { (it.members["frameHeight"] as? Number)?.toInt() ?: 0 }
            ?: return

        val w      = (outbound.members["frameWidth"]  as? Number)?.toInt() ?: 0
        val h      = (outbound.members["frameHeight"] as? Number)?.toInt() ?: 0
        val fps    = ((outbound.members["framesPerSecond"] as? Number)?.toDouble() ?: 0.0).toInt()
        val reason = outbound.members["qualityLimitationReason"] as? String ?: "none"
        val now    = System.currentTimeMillis()
        val config = videoConfig
        val want   = AppEngine.resolveVideo (config)

        // The ladder is rebuilt when the resolved height changes, for example after
        // setVideoConfig. videoLoadReset forces a rebuild too.
        if ((cpuTier == null || cpuTierBase != want.height)) {
            cpuTier     = CpuTierController(CpuTierController.Companion.ladderFrom(want.height), 12, 18, 10_000L, 60_000L)
            cpuTierBase = want.height
        }
        val tier = cpuTier!!

        val cMime = mimeOfCodec (currentCodec)
        val hwPresent = CalbeTroVideoEncoderFactory.Companion.findHardwareEncoder(cMime) != null

        // Only a software encoder samples the tier. With a hardware encoder the tier is never
        // stepped here.
        if (!hwPresent) {
            val before = tier.height
            val act = tier.onSample(now, fps, reason == "cpu")
            if (act != null) {
                // A positive step caps fps at the configured fps or 20, whichever is lower. Any
                // other step removes the cap.
                val newFps = if (act > 0) min(want.fps, 20) else want.fps
                loadFpsCap = if (act > 0) newFps else null
                log("video load: software encoder ${fps}fps limit=$reason; tier ${before}p -> ${tier.height}p${newFps}")
                // The cooldown is cleared so that the new tier is applied on this same tick.
                loadCooldownUntil = 0L
                // The reported size keeps the encoded aspect ratio with the tier height on the
                // short side. Example: 720x1280 portrait at tier 540 reports 540x960.
                val (ad, ap) = if (w <= h) {
                    val ec = tier.height
                    Pair(ec, (ec.toLong() * h / maxOf(1, w)).toInt())
                } else {
                    val ec = tier.height
                    Pair((ec.toLong() * w / maxOf(1, h)).toInt(), ec)
                }
                eventHandler?.onVideoQualityChanged(
                    AppVideoQualityInfo(ad, ap, newFps, lastQuality?.bitrateKbps ?: 0,
                        AppVideoLayer.HIGH, AppVideoQualityReason.CPU))
            }
        }

        if (now < loadCooldownUntil) return
        // Without a reachable sender nothing is capped on this tick.
        val (sender, route) = TrackAccess.senderWithRoute (track, room) ?: return
        try {
            val p  = sender.parameters
            val es = p.encodings
            if (es.isEmpty()) return
            val rid = outbound.members["rid"] as? String
            // The measured layer is matched by its rid. A single encoding is used directly.
            // Otherwise nothing is changed.
            val active = es.firstOrNull { rid != null && it.rid == rid }
                ?: if (es.size == 1) es.first() else null
                        ?: return

            // factor is the smallest scale-down among the encodings, which is the top layer. If
            // the measured layer differs from it by more than 0.01, the top layer is not the one
            // sending and nothing is capped.
            val factor = es.fold(es.first().scaleResolutionDownBy ?: 1.0) { f, e ->
                minOf(f, e.scaleResolutionDownBy ?: 1.0) }
            val active2 = active.scaleResolutionDownBy ?: 1.0
            if (abs(active2 - factor) > 0.01 ) return

        
            // Returns a new scale for the measured layer, or null when its size may stay.
            val cap = ResolutionCap.INSTANCE.scaleFor (minOf(w, h), active2, tier.height, reason != "none") 
            val cappedFps = loadFpsCap ?: want.fps
            // The fps is rewritten when any encoding lacks the cap or carries a different value.
            val fpsOut   = es.any { it.maxFramerate == null || it.maxFramerate != cappedFps }
            if (cap == null && !fpsOut) return

            // Every encoding is scaled by the same ratio, so the layers keep their relative sizes.
            // Example: a top scale of 1.0 capped to 1.5 gives a target of 1.5, so a layer at 2.0
            // becomes 3.0.
            val target = (cap ?: active2) / active2
            es.forEach { e ->
                e.scaleResolutionDownBy = (e.scaleResolutionDownBy ?: 1.0) * target
                e.maxFramerate = cappedFps
            }
            val ok = sender.setParameters(p)
            // A 6 s cooldown follows every attempt, whether setParameters succeeds or not. A throw
            // backs off for 30 s instead.
            loadCooldownUntil = now + 6_000L
            log("video cap: encoded ${w}x${h} tier=${tier.height}p scale=${"%.2f".format(active2)}->${"%.2f".format(cap ?: active2)} fps=${cappedFps} via=$route ok=$ok")
        } catch (t: Throwable) {
            log("video cap failed: $t")
            loadCooldownUntil = now + 30_000L
        }
    }

    /**
     * Client facade over the room. Remote participants are exposed as [AppRemoteUser] snapshots
     * and changes are pushed through [AppEventHandler].
     */

    internal fun maybeRelayAfterPublisherFailure(e: Throwable): Boolean {
        // Returns true when a relay rejoin was launched. That happens at most once per join, only
        // with the AUTO proxy on a direct connection, and only while joined with a stored URL and
        // token.
        if (isPublisherUnreachable(e) && !publisherRelayTried && isJoined
            && options.cloudProxy == AppCloudProxy.AUTO && proxyState == AppProxyState.DIRECT
        ) {
            val url = joinWsUrl ?: return false
            val token = joinToken ?: return false
            publisherRelayTried = true
            scope.launch {
                val local = room.localParticipant
                // The mic and camera state are read before disconnecting, so the republish below
                // can restore them.
                val mic = local.isMicrophoneEnabled
                val camera = local.isCameraEnabled
                debug("publisher connection failed after join; rejoining once through the cloud proxy on TLS 443 (mic=$mic camera=$camera)")
                proxyRetrying = true
                try {
                    try {
                        room.disconnect()
                    } catch (ignored: Throwable) {
                    }
                    delay(300L)
                } finally {
                    proxyRetrying = false
                }
                setProxyState(AppProxyState.CONNECTING, true)
                try {
                    room.connect(url, token, relayConnectOptions())
                } catch (error: Throwable) {
                    // On failure the engine ends up outside the room: not joined, with no users.
                    // The app gets onError and then onDisconnected.
                    setProxyState(AppProxyState.DIRECT, true)
                    debug("relay rejoin failed: ${error.javaClass.simpleName}: ${error.message}")
                    Diagnostics.endSession("relay rejoin failed")
                    isJoined = false
                    users.clear()
                    eventHandler?.onError(error)
                    eventHandler?.onDisconnected(null)
                    return@launch
                }
                setProxyState(AppProxyState.CONNECTED, true)
                debug("rejoined through the cloud proxy localUid=$localUid")
                // Users are cleared and seeded again, so the app gets onUserJoined for everyone
                // present after the rejoin.
                users.clear()
                seedExistingParticipants()
                // Republish the tracks that were on before the rejoin.
                try {
                    if (mic) {
                        local.setMicrophoneEnabled(true)
                    }
                    // The camera comes back only if no other engine took it in the meantime.
                    if (camera && cameraAllowed()) {
                        local.setCameraEnabled(true)
                    }
                    notifyLocalVideoChanged()
                } catch (error: Throwable) {
                    debug("error: republish after relay rejoin ${error.javaClass.simpleName}: ${error.message}")
                    eventHandler?.onError(error)
                }
            }
            return true
        }
        return false
    }

    /**
     * Failures of another codec, or arriving while there is no local video, are ignored. Codec
     * names are compared without regard to case.
     */
    private fun onEncoderFailure(codec: String, message: String) {
        if (localVideoTrack != null && codec.equals(currentCodec, ignoreCase = true)) {
            debug("video encoder failure codec=$codec $message")
            Diagnostics.problem("encoder_error")
            fallBack("encoder_error")
        }
    }

    /**
     * Handles no-picture reports that viewers send on the topic reportUndecodableVideo uses.
     * ViewerReportRule decides whether a report counts from three facts: software encoding, a
     * single layer, and recent encoder output. Counted reports go to viewerReports with the
     * current remote count, and a true answer falls back to another codec.
     */
    internal fun onInternalData(topic: String?, data: ByteArray, participant: ek4?) {
        if (topic != "_al.vq" || participant == null) return
        val report = try {
            JSONObject(String(data, Charsets.UTF_8))
        } catch (e: Exception) {
            // Malformed JSON is dropped without a log line.
            return
        }
        if (report.optString("t") != "no_frames" || localVideoTrack == null) return
        val viewer = participant.identity?.value ?: return
        val now = System.currentTimeMillis()
        val codec = currentCodec
        val software = CalbeTroVideoEncoderFactory.Companion.findHardwareEncoder(mimeOfCodec(codec)) == null
        val singleLayer = !resolveVideo(videoConfig).simulcast
        val producing = encoderWatchdog.producedRecently(now)
        val action = ViewerReportRule.INSTANCE.decide(software, singleLayer, producing)
        val reportedCodec = report.optString("codec")
        val encoder = if (software) "sw" else "hw"
        log("viewer uid=$viewer reports no picture (codec=$reportedCodec) encoder=$encoder single=$singleLayer producing=$producing -> $action")
        Diagnostics.problem("no_frames")
        // Reports that do not count are still sent to telemetry as a viewer stall, but they never
        // trigger a fallback.
        if (action != ViewerReportAction.COUNT) {
            reportDevice("viewer_stall", codec, encoderNameFor(codec))
            return
        }
        reportDevice("viewers_cannot_decode", codec, encoderNameFor(codec))
        if (viewerReports.onReport(now, viewer, room.remoteParticipants.size)) {
            fallBack("viewers_cannot_decode")
        }
    }

    /**
     * Posts the block to the engine's scope, so it runs later even when called on the main thread,
     * and it is dropped if the scope is cancelled.
     */
    private fun onMain(block: () -> Unit) {
        scope.launch {
            block()
        }
    }

    private fun launchSafely(op: suspend () -> Unit) = launchSafely(this, op)

    /** A debug line tagged with this engine's number, so lines of two engines tell apart. */
    private fun log(s: String) = debug("e$engineNo $s")

    /**
     * Sends an empty JSON packet reliably to this client's own identity on a probe topic. A failed
     * send is read as the publisher path being unreachable and may start a relay rejoin.
     */
    private fun probePublisher() {
        if (options.cloudProxy == AppCloudProxy.AUTO && proxyState == AppProxyState.DIRECT) {
            // Skipped while the local identity is still empty.
            val self = localUid.takeIf { it.isNotEmpty() } ?: return
            scope.launch {
                try {
                    room.localParticipant.publishData("{}".toByteArray(Charsets.UTF_8), hx0.RELIABLE, "_al.probe", listOf(zx3(self)))
                    debug("publisher connection ok")
                } catch (e: Throwable) {
                    debug("publisher probe failed: ${e.javaClass.simpleName}: ${e.message}")
                    maybeRelayAfterPublisherFailure(e)
                }
            }
        }
    }

    /**
     * With no topic and no destination list, the data goes to every participant in the room.
     */
    private suspend fun publish(data: ByteArray, reliable: Boolean) {
        room.localParticipant.publishData(data, if (reliable) hx0.RELIABLE else hx0.LOSSY, null, null)
    }

    /**
     * Any other level, unknown included, maps to UNKNOWN.
     */
    internal fun qualityOf(quality: xo0): AppNetworkQuality =
        when (quality) {
            xo0.EXCELLENT -> AppNetworkQuality.EXCELLENT
            xo0.GOOD -> AppNetworkQuality.GOOD
            xo0.POOR -> AppNetworkQuality.POOR
            xo0.LOST -> AppNetworkQuality.LOST
            else -> AppNetworkQuality.UNKNOWN
        }

    /**
     * Recomputes the capture and publish defaults for the current video config and sets them on
     * the local participant. A null result keeps the old default, and any error is swallowed.
     */
    private fun refreshPublishDefaults() {
        try {
            val roomOptions = roomOptions(options.copy(video = videoConfig))
            val defaults = room.localParticipant
            defaults.videoTrackCaptureDefaults = roomOptions.videoTrackCaptureDefaults ?: defaults.videoTrackCaptureDefaults
            defaults.videoTrackPublishDefaults = roomOptions.videoTrackPublishDefaults ?: defaults.videoTrackPublishDefaults
        } catch (e: Throwable) {
        }
    }

    /** Connect options that only allow relayed ICE candidates. */
    private fun relayConnectOptions(): uo0 {
        // Only the transport type is set here. Auto-subscribe stays on, as in the direct join.
        val configuration = PeerConnection.RTCConfiguration(emptyList())
        configuration.iceTransportsType = PeerConnection.IceTransportsType.RELAY
        return uo0(autoSubscribe = true, rtcConfig = configuration)
    }

    // ── Quality / diagnostics ───────────────────────────

    /** Collects inbound stats from one remote user's video and audio tracks. */
    private suspend fun remoteStatsFor(user: AppRemoteUser): AppRemoteStats? {
        // Uses the first publication of each kind that has a track. Returns null when neither kind
        // has one.
        val video = user.raw.videoTrackPublications.firstNotNullOfOrNull { it.second }
        @Suppress("UNCHECKED_CAST")
        val audio = (user.raw.audioTrackPublications as List<Pair<*, ul5?>>).firstNotNullOfOrNull { it.second }
        if (video == null && audio == null) return null
        var fps = 0; var w = 0; var h = 0; var freeze = 0; var lost = 0L; var lostA = 0L; var jbMs = 0
        // For each field, the last inbound entry that carries it wins. A missing field keeps the
        // value found so far.
        trackStats(video)?.let { stats ->
            for (v in stats.statsMap.values) {
                // Only inbound-rtp entries are read. The codec mime type is found through the
                // codec entry that codecId names, and is kept per uid for no-picture reports.
                if (v.type != "inbound-rtp") continue
                (v.members["codecId"] as? String)?.let { cid ->
                    (stats.statsMap[cid]?.members?.get("mimeType") as? String)
                        ?.let { remoteCodec[user.uid] = it }
                }
                fps = (v.members["framesPerSecond"] as? Number)?.toInt() ?: fps
                w = (v.members["frameWidth"] as? Number)?.toInt() ?: w
                h = (v.members["frameHeight"] as? Number)?.toInt() ?: h
                freeze = (v.members["freezeCount"] as? Number)?.toInt() ?: freeze
                lost = (v.members["packetsLost"] as? Number)?.toLong() ?: lost
            }
        }
        trackStats(audio)?.let { stats ->
            for (v in stats.statsMap.values) {
                if (v.type != "inbound-rtp") continue
                lostA = (v.members["packetsLost"] as? Number)?.toLong() ?: lostA
                val delay = (v.members["jitterBufferDelay"] as? Number)?.toDouble() ?: 0.0
                val count = (v.members["jitterBufferEmittedCount"] as? Number)?.toDouble() ?: 0.0
                // The average jitter-buffer delay in ms is the total delay in seconds divided by
                // the samples emitted. Example: 12.0 s over 400 emitted samples gives 30 ms.
                if (count > 0) jbMs = (delay / count * 1000).toInt()
            }
        }
        return AppRemoteStats(user.uid, fps, w, h, freeze, lost, lostA, jbMs)
    }

    /**
     * Sends each event:outcome pair at most once, until resetCodecRecovery clears the set at the
     * next join.
     */
    private fun reportDevice(
        event: String, outcome: String, platform: String,
        errorCode: String? = null, errorMessage: String? = null
    ) {
        if (!reportedOutcomes.add("$event:$outcome")) return
        DeviceTelemetry.report(joinToken, event, outcome, platform, errorCode, errorMessage)
    }

    /**
     * Derives the outbound video quality (resolution, fps, bitrate, simulcast layer and
     * limitation reason) from a stats report and notifies the event handler only when it
     * changes meaningfully compared to the previous snapshot.
     */
    private fun reportLocalQuality(report: RTCStatsReport?, intervalSec: Double) {
        val out = report ?: return
        val videoOut = out.statsMap.values.filter {
            it.type == "outbound-rtp" && (it.members["kind"] ?: it.members["mediaType"]) == "video"
        }
        if (videoOut.isEmpty()) return
        // The uplink estimate comes from the first nominated candidate pair that reports
        // availableOutgoingBitrate.
        val pair = out.statsMap.values.filter {
            it.type == "candidate-pair" && it.members["nominated"] == true
        }.mapNotNull { (it.members["availableOutgoingBitrate"] as? Number)?.toInt() }.firstOrNull()
        lastAvailableOutKbps = pair?.let { it / 1000 } ?: -1
        var totalBytes = 0L
        for (s in videoOut) totalBytes += (s.members["bytesSent"] as? Number)?.toLong() ?: 0
        // The bitrate is the byte delta since the last tick over the tick interval, and the first
        // tick after a reset gives 0. Example: 750000 bytes over 2.0 s give 3000 kbps.
        val outBitrate = if (lastVideoBytes > 0)
            (((totalBytes - lastVideoBytes).coerceAtLeast(0) * 8) / intervalSec / 1000).toInt() else 0
        lastVideoBytes = totalBytes
        val active = videoOut
            .filter { ((it.members["framesPerSecond"] as? Number)?.toDouble() ?: 0.0) > 0 && ((it.members["frameHeight"] as? Number)?.toInt() ?: 0) > 0 }
            .maxByOrNull { (it.members["frameHeight"] as? Number)?.toInt() ?: 0 }
            ?: return
        val intendedH = resolveVideo(videoConfig).height.toDouble()
        val curH = (active.members["frameHeight"] as? Number)?.toInt() ?: 0
        // The simulcast rids q, h and f name the layer directly. Otherwise the layer follows the
        // height against the intended one: at least 75 % is HIGH and at least 40 % is MEDIUM.
        // Example: 540 against 1080 is 50 %, so MEDIUM.
        val layer = when (active.members["rid"] as? String) {
            "q" -> AppVideoLayer.LOW; "h" -> AppVideoLayer.MEDIUM; "f" -> AppVideoLayer.HIGH
            else -> if (curH >= 0.75 * intendedH) AppVideoLayer.HIGH
                    else if (curH >= 0.40 * intendedH) AppVideoLayer.MEDIUM else AppVideoLayer.LOW
        }
        val reason = when (active.members["qualityLimitationReason"] as? String) {
            "cpu" -> AppVideoQualityReason.CPU; "bandwidth" -> AppVideoQualityReason.BANDWIDTH
            else -> AppVideoQualityReason.NONE
        }
        val q = AppVideoQualityInfo(
            width = (active.members["frameWidth"] as? Number)?.toInt() ?: 0, height = curH,
            fps = ((active.members["framesPerSecond"] as? Number)?.toDouble() ?: 0.0).toInt(),
            bitrateKbps = outBitrate, layer = layer, reason = reason
        )
        // The new snapshot is stored even when it does not count as changed, so fps drift is
        // compared tick to tick, not against the last value reported.
        val prev = lastQuality
        lastQuality = q
        // The first snapshot only sets the baseline.
        val changed = prev != null && (prev.width != q.width || prev.height != q.height ||
            prev.layer != q.layer || prev.reason != q.reason || kotlin.math.abs(prev.fps - q.fps) >= 5)
        if (!changed) return
        log("video out ${q.width}x${q.height} ${q.fps}fps ${q.bitrateKbps}kbps layer=${q.layer} limit=${q.reason} uplinkEstimate=${lastAvailableOutKbps}kbps")
        eventHandler?.onVideoQualityChanged(q)
    }

    /** Reports to the sender every remote video that is on screen but has shown no
     *  frames for more than 6 s, at most once every 20 s per uid. */
    private fun reportUndecodableVideo(list: List<AppRemoteStats>) {
        val now = System.currentTimeMillis()
        // Only views that are shown and bound to a uid count as visible.
        val visibleUids = remoteViews.filter { it.isShown }.mapNotNull { it.boundUid }.toSet()
        for (user in users.values) {
            val uid = user.uid
            val publication = user.raw.videoTrackPublications.firstOrNull()?.first as? lk4
            // A user counts only with a subscribed, unmuted first video publication, a visible
            // view, and video the app has not turned off.
            val expectingVideo = publication != null && publication.subscribed && !publication.muted &&
                uid in visibleUids && uid !in videoDisabled
            val fps = list.firstOrNull { it.uid == uid }?.videoFps ?: 0
            if (expectingVideo && fps <= 0) {
                val since = noFrameSince.getOrPut(uid) { now }
                val stalledMs = now - since
                if (stalledMs > 6000L) {
                    val lastSent = lastReportSent[uid]
                    // A uid with no report yet is compared against 0, so its first report goes out
                    // as soon as the 6 s have passed.
                    if (now - (lastSent ?: 0L) >= 20000L) {
                        lastReportSent[uid] = now
                        val payload = JSONObject()
                        payload.put("v", 1)
                        payload.put("t", "no_frames")
                        payload.put("codec", remoteCodec[uid] ?: "")
                        debug("video from uid=$uid has no picture for ${stalledMs / 1000L}s; reporting to the sender")
                        launchSafely {
                            // Sent reliably to that one user only, on the topic that
                            // onInternalData listens to.
                            room.localParticipant.publishData(payload.toString().toByteArray(), hx0.RELIABLE, "_al.vq", listOf(zx3(uid)))
                        }
                    }
                }
                continue
            }
            // Any frame, or any reason not to expect video, restarts the 6 s count.
            noFrameSince.remove(uid)
        }
    }

    /** Unpublishes the camera track, then enables the camera again unless the track was muted. */
    private suspend fun republishCamera(r: r63) {
        val local = room.localParticipant
        val publications = local.videoTrackPublications
        val defaults = local
        // The muted state is read before unpublishing, since the publication is gone afterwards.
        val wasMuted = publications.firstOrNull { it.second === r }?.first?.muted == true
        val captureDefaults = defaults.videoTrackCaptureDefaults
        val position = r.options.position
        // The track's camera position is written into the capture defaults, so the camera that
        // comes back faces the same way.
        defaults.videoTrackCaptureDefaults = captureDefaults.copy(position = position ?: defaults.videoTrackCaptureDefaults.position)
        debug("republish camera: unpublish")
        // true stops the capture along with the unpublish.
        local.unpublishTrack(r, true)
        if (!wasMuted) {
            local.setCameraEnabled(true)
        }
        debug("republish camera: published=${localVideoTrack != null}")
    }

    /**
     * Called at each join. It reopens the fallback gate and clears the viewer counts, the encoder
     * watch, the no-picture bookkeeping, the telemetry dedup and the load controller, so nothing
     * carries over from the last session.
     */
    private fun resetCodecRecovery() {
        fallbackGate.reset()
        viewerReports.clear()
        encoderWatchdog.pause()
        watchedRtc = null
        noFrameSince.clear()
        lastReportSent.clear()
        remoteCodec.clear()
        reportedOutcomes.clear()
        healthySince = -1L
        videoLoadReset()
    }

    /**
     * Clears both hysteresis policies and the local fallback marks without touching any track.
     * Called on leave, before the disconnect.
     */
    internal fun resetFallbacks() {
        downlinkPolicy.reset()
        uplinkPolicy.reset()
        fallbackHidden.clear()
        localFallbackMuted = false
        localFallbackBitrate = null
    }

    /** Undoes the uplink fallback: turns the camera back on and restores the encoder parameters. */
    private suspend fun restorePublish() {
        // The camera comes back only if the fallback turned it off and the engine is still joined.
        // The mark is cleared either way.
        if (localFallbackMuted && isJoined) {
            localFallbackMuted = false
            room.localParticipant.setCameraEnabled(true)
            notifyLocalVideoChanged()
        }
        localFallbackMuted = false
        val sender = localVideoTrack as? r63
        val bitrate = localFallbackBitrate
        if (bitrate != null) {
            val (first, second) = bitrate
            if (sender != null) {
                // The arguments are swapped against the fallback call: the reduced rate is the
                // total and the normal rate is the target, so each layer scales back up by the
                // same ratio. Example: 660 kbps back to 2.2 Mbps multiplies each layer by 10/3.
                applyEncoderParams(sender, second, first, resolveVideo(videoConfig).degradation)
            }
        }
        localFallbackBitrate = null
    }

    /** Undoes the downlink fallback for every user whose video is not turned off. */
    private fun restoreSubscribe() {
        for (user in users.values) {
            if (videoDisabled.contains(user.uid)) continue
            for (pair in user.raw.videoTrackPublications) {
                val video = pair.first as? lk4 ?: continue
                // Only uids that the audio-only fallback hid are resubscribed, so subscriptions
                // the app itself turned off stay off.
                if (user.uid in fallbackHidden && !video.subscribed) {
                    video.setSubscribed(true)
                }
                // The high layer is asked for again only when the current option is the
                // low-quality one.
                if (subscribeFallback == AppFallbackOption.VIDEO_LOW_QUALITY && !video.isAutoManaged) {
                    video.setVideoQuality(ey5.HIGH)
                }
            }
        }
        fallbackHidden.clear()
    }

    /**
     * Runs when the room builds its audio device module. Example: preferHardwareEffects on while
     * the profile's hardwareAec is false gives no hardware AEC, because each setter also needs its
     * own profile flag.
     */
    private fun configureRoomBuilder(engine: AppEngine, builder: JavaAudioDeviceModule.Builder) {
        // Hardware effects are used when preferred or when the profile asks for them,
        // unless software echo cancellation is forced.
        val hwEnabled = (engine.options.audio.preferHardwareEffects || engine.profileSettings.hardwareAec || engine.profileSettings.hardwareNs) &&
            !engine.options.softwareEchoCancellation
        builder.setUseHardwareAcousticEchoCanceler(hwEnabled && engine.profileSettings.hardwareAec)
        builder.setUseHardwareNoiseSuppressor(hwEnabled && engine.profileSettings.hardwareNs)
        MicCapture.INSTANCE.apply(builder, engine.profileSettings)
        // The mixer receives the captured audio buffers through this dispatcher, which is how
        // music gets mixed into the published mic track.
        val bufferCallback = ul()
        bufferCallback.bufferCallback = engine.mixer
        builder.setAudioBufferCallback(bufferCallback)
        // Playout start and stop reach the keep-alive.
        builder.setAudioTrackStateCallback(AudioTrackStateListener(engine))
    }

    /** Resumes with null if requesting the stats throws. */
    private suspend fun rtcStats(fromPublisher: Boolean): RTCStatsReport? =
        suspendCancellableCoroutine { continuation ->
            try {
                // Publisher stats carry the outbound streams and subscriber stats the inbound
                // ones. startStats asks for both on every tick.
                if (fromPublisher) {
                    room.getPublisherRTCStats { report -> continuation.resume(report) }
                } else {
                    room.getSubscriberRTCStats { report -> continuation.resume(report) }
                }
            } catch (e: Throwable) {
                continuation.resume(null) { }
            }
        }

    /**
     * Used after a join and after a relay rejoin to announce the users already present.
     * onTrackSubscribed is sent once per user that has any track, not once per track.
     */
    internal fun seedExistingParticipants() {
        for (participant in room.remoteParticipants.values) {
            val user = userFor(participant)
            eventHandler?.onUserJoined(user)
            if (participant.trackPublications.values.any { it.track != null }) {
                eventHandler?.onTrackSubscribed(user)
            }
        }
    }

    /**
     * Only real changes are logged and reported, so setting DIRECT again on leave is silent.
     */
    private fun setProxyState(state: AppProxyState, autoRetry: Boolean) {
        if (state != proxyState) {
            proxyState = state
            val suffix = if (autoRetry) " (auto retry)" else ""
            debug("cloud proxy $state$suffix")
            eventHandler?.onProxyStateChanged(state, autoRetry)
        }
    }

    /**
     * An active downlink fallback is undone before switching, and the policy starts over. A null
     * option is stored as NONE.
     */
    private fun setSubscribeFallback(option: AppFallbackOption?) {
        if (option == subscribeFallback) return
        if (downlinkPolicy.active) restoreSubscribe()
        downlinkPolicy.reset()
        subscribeFallback = option ?: AppFallbackOption.NONE
    }

    // Polls the RTC stats every 2 s while joined and passes network and remote stats on.
    private fun startStats() {
        // Starting again cancels the previous loop. The loop also ends on its own once isJoined
        // turns false.
        statsJob?.cancel()
        statsJob = scope.launch {
            // Counters of the previous tick; deltas against them give the per-tick rates.
            var prevTs = System.currentTimeMillis()
            var prevInBytes = 0L
            var prevRemLost = 0L
            var prevOutPackets = 0L
            var prevInLost = 0L
            var prevInPackets = 0L
            var prevOutBytes = 0L

            while (isActive && isJoined) {
                // The wait comes first, so the first sample is taken 2 s after the join.
                delay(2000)

                try {
                    val localRtc = rtcStats(true)
                    val remoteRtc = rtcStats(false)
                    // reports[0] is the publisher report and reports[1] the subscriber report. The
                    // local-side checks below use only reports[0].
                    val reports = listOf(localRtc, remoteRtc)
                    // The entries of both reports are added together, so counters from the
                    // publisher and the subscriber paths are summed.
                    val allStats = reports.flatMap { it?.statsMap?.values ?: emptyList() }

                    var rttMs = -1
                    var packetsLost = 0L
                    var packetsSent = 0L
                    var bytesSent = 0L
                    var packetsRecv = 0L
                    var packetsRecvLost = 0L
                    var bytesRecv = 0L

                    allStats.forEach { stat ->
                        val m = stat.members
                        when (stat.type) {
                            "inbound-rtp" -> {
                                bytesRecv += (m["bytesReceived"] as? Number)?.toLong() ?: 0
                                packetsRecv += (m["packetsReceived"] as? Number)?.toLong() ?: 0
                                packetsRecvLost += (m["packetsLost"] as? Number)?.toLong() ?: 0
                            }
                            "outbound-rtp" -> {
                                bytesSent += (m["bytesSent"] as? Number)?.toLong() ?: 0
                                packetsSent += (m["packetsSent"] as? Number)?.toLong() ?: 0
                            }
                            // Loss of our sent packets as reported by the receiver.
                            "remote-inbound-rtp" -> {
                                packetsLost += (m["packetsLost"] as? Number)?.toLong() ?: 0
                            }
                            "candidate-pair" -> {
                                // The RTT comes from a succeeded candidate pair. The last such
                                // pair visited wins, and -1 stays when none reports an RTT.
                                if (m["state"] == "succeeded" && m["currentRoundTripTime"] != null) {
                                    rttMs = ((m["currentRoundTripTime"] as Double) * 1000).toInt()
                                }
                            }
                        }
                    }

                    // Example: 300000 more bytes sent than on the last tick over an elapsed 2.0 s
                    // give an upload of 1200000 bps.
                    val ts = System.currentTimeMillis()
                    // Real elapsed seconds, floored at 0.5.
                    val elapsed = ((ts - prevTs) / 1000.0).coerceAtLeast(0.5)

                    // Deltas clamped at 0 so a counter reset reads as silence.
                    val dOutP = (packetsSent - prevOutPackets).coerceAtLeast(0)
                    // Upload loss is lost over sent plus lost. Example: 190 sent and 10 lost in
                    // one tick give 10/200, that is 5 %.
                    val dRemLost = (packetsLost - prevRemLost).coerceAtLeast(0)
                    val dInP = (packetsRecv - prevInPackets).coerceAtLeast(0)
                    val dInLost = (packetsRecvLost - prevInLost).coerceAtLeast(0)

                    // rtt, upload loss, download loss, upload bitrate, download bitrate, quality
                    val netStats = AppStats(
                        rttMs,
                        if (dOutP + dRemLost > 0) dRemLost.toFloat() / (dOutP + dRemLost) else 0f,
                        if (dInP + dInLost > 0) dInLost.toFloat() / (dInP + dInLost) else 0f,
                        (8 * (bytesSent - prevOutBytes).coerceAtLeast(0) / elapsed).toInt(),
                        (8 * (bytesRecv - prevInBytes).coerceAtLeast(0) / elapsed).toInt(),
                        qualityOf(room.localParticipant.connectionQuality as xo0)
                    )

                    // The previous counters are updated only after a sample succeeds, so a failed
                    // tick's traffic is folded into the next delta.
                    prevTs = ts
                    prevInLost = packetsRecvLost
                    prevInPackets = packetsRecv
                    prevRemLost = packetsLost
                    prevOutPackets = packetsSent
                    prevOutBytes = bytesSent
                    prevInBytes = bytesRecv

                    val statsEventHandler = eventHandler
                    if (statsEventHandler != null) {
                        statsEventHandler.onStats(netStats)
                    }
                    // One compact diagnostic line at most every 10 s.
                    if (ts - lastDiagStatsAt >= 10_000) {
                        lastDiagStatsAt = ts
                        log("stats rtt=${netStats.rttMs}ms up=${netStats.uploadBitrate / 1000}kbps down=${netStats.downloadBitrate / 1000}kbps lossUp=${(netStats.uploadLoss * 100).toInt()}% lossDown=${(netStats.downloadLoss * 100).toInt()}% quality=${netStats.quality} remotes=${room.remoteParticipants.size}")
                    }
                    // The fallbacks see every tick's sample, whether or not a handler is set.
                    applyFallbacks(netStats)

                    if (localVideoTrack != null) {
                        reportLocalQuality(reports[0], elapsed)
                    } else {
                        // Without local video the quality baseline is dropped, so the next camera
                        // starts fresh and its first reading shows 0 kbps.
                        lastQuality = null
                        lastVideoBytes = 0L
                    }
                    // Catches local track changes that were not announced through
                    // notifyLocalVideoChanged.
                    if (localVideoTrack !== lastLocalTrack || localVideoTrack?.rtcTrack !== lastLocalRtc) {
                        notifyLocalVideoChanged()
                    }

                    // Stats are gathered one user after another, each waiting for its own track
                    // stats.
                    val remoteStats = users.values.mapNotNull { remoteStatsFor(it) }
                    if (remoteStats.isNotEmpty()) {
                        eventHandler?.onRemoteStats(remoteStats)
                    }
                    // watchStalls and reportUndecodableVideo read the same stats but keep separate
                    // timers: 4 s before a resubscribe and 6 s before a report to the sender.
                    watchStalls(remoteStats)
                    reportUndecodableVideo(remoteStats)
                    watchLocalEncoder(reports[0])
                    if (localVideoTrack != null) {
                        manageVideoLoad(reports[0])
                    }
                } catch (e: Throwable) {
                    // A failed tick is skipped; polling goes on with the next one.
                }
            }
        }
    }

    /**
     * Replaces any previous collector. Collection runs until this job or the scope is cancelled.
     */
    private fun subscribeEvents() {
        eventsJob?.cancel()
        eventsJob = scope.launch {
            room.events.events.collect(SubscribeEventsCollector(this@AppEngine, speakersAt))
        }
    }

    /**
     * Anything that is not Bluetooth, wired or earpiece maps to SPEAKER, the built-in speaker
     * included.
     */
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
                // A track without a stats getter delivers null through the same callback, so the
                // coroutine resumes in every case.
                track.statsGetter?.invoke(callback) ?: callback.onStatsDelivered(null)
            } catch (e: Throwable) {
                c.resume(null) { }
            }
        }

    /**
     * Creates the snapshot the first time a participant is seen and reuses it after that.
     * Participants without an identity all share the empty key.
     */
    internal fun userFor(participant: ek4): AppRemoteUser =
        users.getOrPut(participant.identity?.value ?: "") { AppRemoteUser(participant) }

    /**
     * Drops the CPU tier and the fps cap, so manageVideoLoad rebuilds them for the current config
     * on its next tick.
     */
    private fun videoLoadReset() {
        cpuTier = null
        cpuTierBase = -1
        loadCooldownUntil = 0L
        loadFpsCap = null
    }

    /**
     * Feeds the summed outbound video counters to the watchdog on each tick. A null reason means
     * healthy; any other reason triggers a codec fallback. A new rtc track resets the watchdog, so
     * counters from the old track are not compared.
     */
    private fun watchLocalEncoder(remote: RTCStatsReport?) {
        val u = room.localParticipant
        val track = localVideoTrack as? r63
        val pub = track?.let { t -> u.videoTrackPublications.firstOrNull { d -> d.second === t }?.first }
        // A missing or muted camera publication pauses the watch, so the lack of frames while
        // muted is not read as a failure.
        if (track == null || pub == null || pub.muted) {
            encoderWatchdog.pause()
            watchedRtc = null
            healthySince = -1L
            return
        }
        val now = System.currentTimeMillis()
        val rtc = runCatching { track.rtcTrack }.getOrNull()
        if (rtc !== watchedRtc) {
            watchedRtc = rtc
            encoderWatchdog.reset(now)
            healthySince = -1L
        }

        val outbound = remote?.statsMap?.values?.filter {
            it.type == "outbound-rtp" && (it.members["kind"] ?: it.members["mediaType"]) == "video"
        } ?: return
        if (outbound.isEmpty()) return

        // Counters are summed over all layers, so a simulcast sender is judged as one encoder.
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
                // Example: frames first seen at 10 s keep healthySince at 10 s. From 30 s on, each
                // tick asks to report ok, and reportDevice sends that once per join.
                if (now - healthySince >= 20_000L) {
                    val active = currentCodec
                    reportDevice("ok", active, encoderNameFor(active))
                }
            }
            return
        }
        healthySince = -1L
        log("video encoder unhealthy: frames=${sample.framesEncoded} keyFrames=${sample.keyFramesEncoded} sent=${sample.framesSent}")
        fallBack(reason)
    }

    /**
     * Unlike reportUndecodableVideo, this needs only an unmuted publication, not an active
     * subscription. Example: a visible user at 0 fps since 0 s is resubscribed on the first tick
     * after 4 s, then at most every 15 s while it stays at 0 fps.
     */
    private fun watchStalls(rx: List<AppRemoteStats>) {
        if (!options.autoRecoverStalledVideo) return
        val now = System.currentTimeMillis()
        val visible = remoteViews.filter { it.isShown }.mapNotNull { it.boundUid }.toSet()

        for (user in users.values) {
            val uid = user.uid
            val pub = user.raw.videoTrackPublications.firstOrNull()?.first as? lk4
            val subscribed = pub != null && !pub.muted && uid in visible && uid !in videoDisabled
            val fps = rx.firstOrNull { it.uid == uid }?.videoFps ?: 0

            if (subscribed && fps <= 0) {
                val since = stallSince.getOrPut(uid) { now }
                val stalledFor = now - since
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

    /**
     * Calls onResult at once with null when there is no local track. Otherwise FrameGrab delivers
     * the result later.
     */
    fun captureLocalFrame(maxDimension: Int, onResult: (Bitmap?) -> Unit) {
        val track = localVideoTrack ?: run { onResult(null); return }
        val grab = FrameGrab(track, maxDimension) { bmp -> onResult(bmp as Bitmap?) }
        grab.start()
    }

    /**
     * The network test and the channel end first, then the listeners and audio helpers are
     * released, and the room is released last in a coroutine.
     */
    fun destroy() {
        stopNetworkTest()
        leaveChannel()
        SharedAudio.INSTANCE.unlisten(this)
        keepAlive.release()
        earMonitor.release()
        CalbeTroVideoEncoderFactory.Companion.removeFailureListener(encoderFailureListener)

        scope.launch { room.release() }
    }

    /**
     * Any preview is stopped first. Turning the camera on is refused when this engine has no track
     * and another engine owns the camera. Turning it off is always carried out and clears the
     * fallback mark.
     */
    fun enableCamera(on: Boolean) = launchSafely {
        endPreview()
        if (on && localVideoTrack == null && !cameraAllowed()) return@launchSafely
        localFallbackMuted = false
        room.localParticipant.setCameraEnabled(on)
        notifyLocalVideoChanged()
    }

    fun enableInEarMonitoring(enabled: Boolean) = earMonitor.setEnabled(enabled)

    /**
     * Three cases. On publishes the mic unmuted. Off while music plays keeps the track enabled and
     * mutes only the mic in the mixer, so the music still goes out. Off without music disables the
     * track.
     */
    fun enableMicrophone(on: Boolean) = launchSafely {
        micWanted = on
        if (on) {
            mixer.setMicMuted(false)
            room.localParticipant.setMicrophoneEnabled(true)
        } else if (mixer.currentState != AppMusicState.STOPPED) {
            mixer.setMicMuted(true)
            if (!room.localParticipant.isMicrophoneEnabled) room.localParticipant.setMicrophoneEnabled(true)
        } else {
            mixer.setMicMuted(false)
            room.localParticipant.setMicrophoneEnabled(false)
        }
    }

    val agcTargetLevelDbfs: Int
        get() = micGain.agcTargetDbfs

    fun getAppId(): String = appId

    /**
     * Remote users that publish nothing, computed on every read.
     */
    val audience: List<AppRemoteUser> get() = users.values.filter { !it.isPublisher }
    val audienceCount: Int get() = audience.size
    val audioEffectPreset: AppAudioEffect
        get() = micGain.roomPreset

    /**
     * The single facade for the whole RTC flow: joining a channel, audio routes, local and remote
     * video state and the users in the channel.
     */

    /** Distinct audio routes currently available; empty while no audio scenario is active. */
    val audioRoutes: List<AppAudioRoute>
        get() {
            if (SharedAudio.INSTANCE.activeScenario == null) return emptyList()
            val devices = SharedAudio.INSTANCE.switcher(appContext).availableAudioDevices.toList()
            return devices.map { toRoute(it) }.distinct()
        }

    /** The room's channel name. */
    val channelName: String get() = room.name.orEmpty()

    /** The route audio is currently played on, or `null` while no audio scenario is active. */
    val currentAudioRoute: AppAudioRoute?
        get() {
            if (SharedAudio.INSTANCE.activeScenario == null) return null
            val selected = SharedAudio.INSTANCE.switcher(appContext).selectedAudioDevice ?: return null
            return toRoute(selected)
        }

    /** The local role as carried in the participant's JSON metadata. */
    val currentRole: AppRole
        get() {
            // Missing or unparsable metadata counts as empty, so the role falls back to AUDIENCE.
            val metadata = try {
                JSONObject(room.localParticipant.metadata ?: "{}")
            } catch (e: Exception) {
                JSONObject()
            }
            return when (metadata.optString("role")) {
                "host" -> AppRole.HOST
                "cohost" -> AppRole.COHOST
                else -> AppRole.AUDIENCE
            }
        }

    val currentVideoConfig: AppVideoConfig get() = videoConfig

    val hasLocalVideo: Boolean get() = localVideoTrack != null

    /** Remote users that publish media. */
    val hosts: List<AppRemoteUser>
        get() = users.values.filter { it.isPublisher }

    /**
     * Anything but a back camera counts as front, including no track and no position.
     */
    @get:JvmName("getLocalCameraIsFront")
    internal val localCameraIsFront: Boolean
        get() = (localVideoTrack as? LocalVideoTrack)?.options?.position != CameraPosition.BACK

    /** This client's own uid, `""` before join. */
    val localUid: String get() = room.localParticipant.identity?.value.orEmpty()

    /** The locally captured video track (camera publisher or on-device preview), else `null`. */
    @get:JvmName("getLocalVideoTrack")
    internal val localVideoTrack: VideoTrackBase?
        get() {
            // A published track wins over the preview. The first publication that has a track is
            // used.
            val published = room.localParticipant.videoTrackPublications.firstNotNullOfOrNull { it.second as? VideoTrackBase }
            return published ?: previewTrack
        }

    val micGainPercent: Int get() = micGain.gainPercent

    val musicDuration: Int get() = mixer.duration

    val musicPosition: Int get() = mixer.position

    val musicState: AppMusicState get() = mixer.currentState

    val noiseSuppressionLevel: AppNoiseSuppressionLevel get() = noiseLevel

    /**
     * CLEAR wins over the on/off flag, so clear voice with suppression off still reads as CLEAR.
     */
    val noiseSuppressionMode: AppNoiseSuppression
        get() = when {
            micGain.clearVoice -> AppNoiseSuppression.CLEAR
            !noiseSuppression -> AppNoiseSuppression.OFF
            else -> AppNoiseSuppression.STANDARD
        }

    /**
     * Resolved from the options given at construction, so it ignores later setVideoConfig calls.
     * currentCodec below follows them.
     */
    val publishedCodec: String get() = resolveCodec(options.video.codec)

    /** The codec the current video config resolves to; it moves off a codec forced to software. */
    internal val currentCodec: String get() = resolveCodec(videoConfig.codec)

    internal val raw: RoomSession get() = room

    /** Snapshot of all remote users currently in the channel. */
    val remoteUsers: List<AppRemoteUser>
        get() = users.values.toList()

    fun getUser(uid: String): AppRemoteUser? = users[uid]

    val videoEnhance: AppVideoEnhance? get() = enhanceFilter?.options

    val voiceChangerPreset: AppVoiceChanger get() = micGain.voicePreset

    val voiceStylePreset: AppVoiceStyle get() = micGain.stylePreset

    /**
     * Shares sharedEgl's context with the rooms. Fit scaling keeps the whole picture inside the
     * view.
     */
    @JvmName("initRenderer")
    internal fun initRenderer(renderer: TextureViewRenderer) {
        renderer.init(sharedEgl.eglBaseContext, null, EglBase.CONFIG_PLAIN, GlRectDrawer())
        renderer.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FIT)
        renderer.setEnableHardwareScaler(false)
    }

    val isInEarMonitoringEnabled: Boolean get() = earMonitor.enabled

    val isMicrophoneEnabled: Boolean get() = micWanted

    val isNoiseSuppressionEnabled: Boolean get() = noiseSuppression

    /** Whether audio plays on the speaker: the current route, else the preference, else the scenario. */
    val isSpeakerphoneOn: Boolean
        get() {
            val route = currentAudioRoute
            if (route != null) return route == AppAudioRoute.SPEAKER
            // Without a current route, the stored preference is used. With no preference either,
            // only the MEDIA scenario means speaker.
            return SharedAudio.INSTANCE.preferSpeaker ?: (options.audioScenario == AppAudioScenario.MEDIA)
        }

    /**
     * Joins the channel: ends a running preview, connects, seeds the participants already present
     * and, unless joining as audience, publishes the microphone and camera as asked.
     */
    suspend fun joinChannel(token: String, wsUrl: String, options: AppJoinOptions) {
        // The preview ends on the main thread before the joined check, so it stops even when the
        // call then fails because it is already joined.
        if (previewTrack != null) {
            withContext(Dispatchers.Main) { endPreview() }
        }
        // Joining twice without leaving throws IllegalStateException.
        check(!isJoined) { "Already in a channel \u2014 call leaveChannel() first" }
        var url = wsUrl
        if (options.smartRouting) {
            url = SmartRoute.resolve(token, url)
        }
        // All per-join state is reset before connecting, so a retry after a failed join starts
        // clean.
        joinStartedAt = System.currentTimeMillis()
        firstFrameSeen.clear()
        resetCodecRecovery()
        joinToken = token
        joinWsUrl = url
        publisherRelayTried = false
        Diagnostics.beginSession(appContext, token)
        // Test switches.
        keepAlive.forceFailure = MicCapture.INSTANCE.flag("keepalivefail", false)
        MicCapture.INSTANCE.prop("debug.calbetro.voicechanger")?.takeIf { it.isNotBlank() }?.let { key ->
            setVoiceChangerPreset(AppVoiceChanger.fromKey(key))
            debug("voice changer (test switch): ${voiceChangerPreset.key}")
        }
        if (MicCapture.INSTANCE.flag("earmonitor", false)) {
            enableInEarMonitoring(true)
            debug("in-ear monitoring (test switch): on")
        }
        // The keep-alive starts only when the option, the current telemetry and the debug flag all
        // allow it. The same decision is made again after the telemetry refresh.
        keepAlive.start(
            this.options.audio.audioKeepAlive &&
                DeviceTelemetry.current.audioKeepAlive &&
                MicCapture.INSTANCE.flag("commkeepalive", true)
        )
        armTokenTimer(token)
        DeviceTelemetry.refresh(appContext, token) {
            // Re-apply the keep-alive decision once fresh device telemetry is in.
            keepAlive.start(
                this.options.audio.audioKeepAlive &&
                    DeviceTelemetry.current.audioKeepAlive &&
                    MicCapture.INSTANCE.flag("commkeepalive", true)
            )
        }
        subscribeEvents()
        log(profileSettings.logLine())
        debug(
            "joinChannel region=${this.options.region.code} role=${options.role} camera=${options.camera}" +
                " mic=${options.microphone} sdk=0.6.1 device=${Build.MANUFACTURER} ${Build.MODEL}" +
                " api=${Build.VERSION.SDK_INT}"
        )
        if (options.microphone) {
            CaptureProbes.INSTANCE.start()
        }
        val codec = publishedCodec
        debug("video codec=$codec ${CalbeTroVideoEncoderFactory.Companion.describe(codec)}")
        hasBluetoothPermission()
        try {
            // A failed connect ends the diagnostics session and rethrows, and isJoined stays
            // false.
            connectWithProxy(url, token)
        } catch (e: Throwable) {
            debug("join failed: ${e.javaClass.simpleName}: ${e.message}")
            Diagnostics.problem("join_failed")
            Diagnostics.endSession("join failed")
            throw e
        }
        // isJoined is set before startStats, whose loop stops at once while the flag is false.
        isJoined = true
        debug("connected localUid=$localUid")
        eventHandler?.onConnectionStage(AppConnectionStage.CONNECTED, null, elapsedSinceJoin())
        seedExistingParticipants()
        lastRole = currentRole
        val permissions = room.localParticipant.permissions
        lastCanPublish = if (permissions != null) permissions.canPublish else lastRole != AppRole.AUDIENCE
        eventHandler?.onJoined(localUid)
        // Data queued before the join goes out after onJoined.
        flushPending()
        startStats()
        applyAudienceLatency(lastRole == AppRole.AUDIENCE || lastCanPublish == false)
        // An audience join stops here, so neither mic nor camera is published and no probe is
        // sent.
        if (options.role == AppRole.AUDIENCE) return
        if (options.microphone) {
            room.localParticipant.setMicrophoneEnabled(true)
        }
        if (options.camera && cameraAllowed()) {
            room.localParticipant.setCameraEnabled(true)
        }
        // The probe runs after publishing, so a broken publisher path shows up early and may lead
        // to a relay rejoin.
        probePublisher()
    }

    /**
     * Errors reach the app through onError instead of the caller, including the error for joining
     * twice.
     */
    public fun joinChannelAsync(token: String, wsUrl: String, options: AppJoinOptions) {
        scope.launch {
            try {
                joinChannel(token, wsUrl, options)
            } catch (e: Throwable) {
                debug("error: joinChannelAsync " + e.javaClass.simpleName + ": " + e.message)
                eventHandler?.onError(e)
            }
        }
    }

    /**
     * Every step runs even when the engine is not joined, and room.disconnect is called in every
     * case. The preview stop is posted to the main thread, so it happens after this returns.
     */
    public fun leaveChannel() {
        if (previewTrack != null) {
            onMain { stopPreview() }
        }
        if (isJoined) {
            debug("leaveChannel")
        }
        Diagnostics.endSession("leave")
        tokenTimer?.cancel()
        tokenTimer = null
        resetFallbacks()
        mixer.stop()
        keepAlive.stop()
        statsJob?.cancel()
        statsJob = null
        room.disconnect()
        isJoined = false
        users.clear()
        setProxyState(AppProxyState.DIRECT, false)
        pendingData.clear()
        eventsJob?.cancel()
    }

    /**
     * Unmuting restores the engine-wide playback volume, not any per-user volume set through
     * setRemoteVolume.
     */
    public fun muteRemoteUser(uid: String, muted: Boolean) {
        val user = users[uid] ?: return
        user.setMutedLocally(muted)
        applyVolume(user, if (muted) 0 else playbackVolume)
    }

    /**
     * Compares both the track and its rtc track by identity with the last ones seen. Views are
     * refreshed on every call, but the handler hears only of real changes. The view sets are
     * copied first, so a view can leave them while it is being told.
     */
    internal fun notifyLocalVideoChanged() {
        val track = localVideoTrack
        var rtcTrack: VideoTrack? = null
        if (track != null) {
            try {
                rtcTrack = track.rtcTrack
            } catch (e: Throwable) {
            }
        }
        val changed = track !== lastLocalTrack || rtcTrack !== lastLocalRtc
        lastLocalTrack = track
        lastLocalRtc = rtcTrack
        applyVideoProcessor()
        for (view in localViews.toList()) {
            view.refreshLocal(this)
        }
        for (view in trackWaiters.toList()) {
            view.localTrackArrived(this)
        }
        if (changed) {
            onMain { eventHandler?.onLocalVideoChanged() }
        }
    }

    public fun pauseMusic() {
        mixer.pause()
    }

    public fun playMusic(url: String, volume: Int, maxDurationMs: Int) {
        if (!micWanted) {
            // Music needs a published microphone track to mix into.
            launchSafely {
                mixer.setMicMuted(true)
                if (!room.localParticipant.isMicrophoneEnabled) {
                    room.localParticipant.setMicrophoneEnabled(true)
                }
            }
        }
        mixer.play(url, volume, maxDurationMs)
    }

    /**
     * A blank token is ignored. The expiry timer is rearmed only while joined; otherwise
     * joinChannel arms it.
     */
    public fun renewToken(joinToken: String) {
        if (joinToken.isBlank()) {
            return
        }
        this.joinToken = joinToken
        Diagnostics.updateToken(joinToken)
        if (isJoined) {
            armTokenTimer(joinToken)
        }
        debug("join token renewed")
    }

    /**
     * Audio is cycled only when asked for or when it is already unsubscribed; video is always
     * cycled. Everything is unsubscribed, there is a 250 ms wait, everything is subscribed again,
     * and then the stall timer is cleared.
     */
    public fun resubscribe(uid: String, includeAudio: Boolean = false) {
        launchSafely {
            val user = users[uid] ?: return@launchSafely
            val video = (user.raw.videoTrackPublications as Iterable<Pair<*, *>>).mapNotNull { it.first as? lk4 }
            val audio = (user.raw.audioTrackPublications as List<Pair<*, *>>)
                .mapNotNull { it.first as? lk4 }
                .filter { includeAudio || !it.subscribed }
            debug("resubscribe uid=" + uid + " video=" + video.size + " audio=" + audio.size)
            for (publication in audio + video) {
                publication.setSubscribed(false)
            }
            delay(250L)
            for (publication in audio + video) {
                publication.setSubscribed(true)
            }
            stallSince.remove(uid)
        }
    }

    public fun resumeMusic() {
        mixer.resume()
    }

    public fun seekMusic(positionMs: Int) {
        mixer.seek(positionMs)
    }

    public fun sendData(data: ByteArray, reliable: Boolean) {
        if (!isJoined) {
            // Queue until joined, dropping the oldest entry once 50 are waiting.
            synchronized(pendingData) {
                if (pendingData.size >= 50) {
                    pendingData.removeFirst()
                }
                pendingData.addLast(Pair(data, reliable))
            }
            return
        }
        launchSafely { publish(data, reliable) }
    }

    /**
     * Wraps the text and data in a JSON envelope with a type tag, the message id and the ISO send
     * time. It goes through sendData, so it is queued before a join. Throws
     * IllegalArgumentException when both are null.
     */
    public fun sendMessage(text: String?, data: Map<String, Any>?, reliable: Boolean): AppMessage {
        require(text != null || data != null) { "sendMessage needs text or data" }
        val message = AppMessage(AppEngineKt.newMessageId(), text, data)
        val json = JSONObject()
        json.put("type", "calbetro.message")
        json.put("id", message.id)
        if (text != null) {
            json.put("text", text)
        }
        if (data != null) {
            json.put("data", JSONObject(data))
        }
        json.put("sentAt", AppEngineKt.isoInstant(message.sentAt))
        sendData(json.toString().toByteArray(Charsets.UTF_8), reliable)
        return message
    }

    public fun setAgcTargetLevel(level: Int) {
        // Clamped to -40..0 dBFS.
        micGain.setAgcTargetDbfs(level.coerceIn(-40, 0))
    }

    public fun setAudioEffectPreset(value: AppAudioEffect) {
        micGain.setRoomPreset(value)
    }

    /**
     * Returns false when no audio scenario is active or no available device maps to the route. The
     * first matching device is picked, for example the first of two Bluetooth headsets.
     */
    public fun setAudioRoute(route: AppAudioRoute): Boolean {
        val audio = SharedAudio.INSTANCE
        if (audio.activeScenario != null) {
            val switcher = audio.switcher(appContext)
            val devices = switcher.availableAudioDevices.toList()
            val device = devices.firstOrNull { toRoute(it) == route } ?: return false
            switcher.selectDevice(device)
            return true
        }
        return false
    }

    public fun setInEarMonitoringVolume(volume: Int) {
        // Example: 150 is clamped to 100 and passed as 1.0.
        earMonitor.setVolume(volume.coerceIn(0, 100) / 100.0f)
    }

    /**
     * An active uplink fallback is undone before switching, and the policy starts over.
     */
    public fun setLocalPublishFallback(option: AppFallbackOption) {
        if (option == publishFallback) {
            return
        }
        if (uplinkPolicy.active) {
            launchSafely { restorePublish() }
        }
        uplinkPolicy.reset()
        publishFallback = option
    }

    public fun setMicGain(percent: Int) {
        micGain.setGainPercent(percent.coerceIn(0, 400))
    }

    public fun setMusicVolume(playout: Int, publish: Int) {
        mixer.setPlayoutVolume(playout.coerceIn(0, 400))
        mixer.setPublishVolume(publish.coerceIn(0, 400))
    }

    /**
     * Live, not a connect-time flag: updates the capture defaults and, if the
     * microphone is on, restarts it so the new setting takes effect.
     */
    fun setNoiseSuppression(on: Boolean) {
        launchSafely {
            if (noiseSuppression == on) return@launchSafely
            noiseSuppression = on
            val participant = room.localParticipant
            val current = participant.audioTrackCaptureDefaults
            // Goes through MicCapture.flag, so a debug override still applies to the new value.
            participant.audioTrackCaptureDefaults = current.copy(noiseSuppression = MicCapture.INSTANCE.flag("ns", on))
            if (!participant.isMicrophoneEnabled) return@launchSafely
            // Restart the microphone so the new capture options apply.
            participant.setMicrophoneEnabled(false)
            participant.setMicrophoneEnabled(true)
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
        setNoiseSuppression(
            mode == AppNoiseSuppression.STANDARD ||
                (mode == AppNoiseSuppression.CLEAR && profileSettings.profile == AppAudioProfile.SPEECH),
        )
    }

    /** 0–400, clamped. Applied to every remote user not muted locally. */
    fun setPlaybackVolume(volume: Int) {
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
        for (pub in user.raw.videoTrackPublications) {
            val remote = pub.first as? lk4 ?: continue
            // With adaptive stream on, only the subscription is toggled.
            if (remote.isAutoManaged) {
                debug("setRemoteVideoEnabled uid=$userId enabled=$enabled via subscription (adaptive stream on)")
                remote.setSubscribed(enabled)
                continue
            }
            // Without adaptive stream, turning video on also subscribes when needed. Turning it
            // off only disables the track and keeps the subscription.
            if (enabled && !remote.subscribed) remote.setSubscribed(true)
            remote.setEnabled(enabled)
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
        for (pub in user.raw.videoTrackPublications) {
            val remote = pub.first as? lk4 ?: continue
            if (remote.isAutoManaged) {
                debug("setRemoteVideoQuality uid=$userId ignored: adaptive stream picks the layer from the view size")
                continue
            }
            remote.setVideoQuality(target)
        }
    }

    /** 0–400, clamped. */
    fun setRemoteVolume(userId: String, volume: Int) {
        val user = users[userId] ?: return
        // A user muted locally is left muted.
        if (user.isMutedLocally()) return
        applyVolume(user, volume.coerceIn(0, 400))
    }

    /** Prefer the loudspeaker; applied at once if an audio scenario is active. */
    fun setSpeakerphone(enabled: Boolean) {
        SharedAudio.INSTANCE.preferSpeaker = enabled
        debug("speakerphone=$enabled (active=${SharedAudio.INSTANCE.activeScenario != null})")
        if (SharedAudio.INSTANCE.activeScenario != null) SharedAudio.INSTANCE.reapply(appContext)
    }

    /** Null removes it. */
    fun setTextureProcessor(processor: AppTextureProcessor?) {
        textureProcessor = processor
        // Forget the track it was applied to, so it is applied again.
        appliedProcessorTrack = null
        onMain { applyVideoProcessor() }
    }

    /** Applies a new video config; republishes the camera when the codec or simulcast changes. */
    fun setVideoConfig(config: AppVideoConfig) {
        launchSafely {
            // The config in effect before this call.
            val previous = videoConfig
            // The new config is stored first, so resolveVideo calls from the stats loop use it at
            // once.
            videoConfig = config
            // Update the participant's capture and publish defaults, so the
            // next publish uses the new config.
            val opts = roomOptions(options.copy(video = config))
            val participant = room.localParticipant
            participant.videoTrackCaptureDefaults = opts.videoTrackCaptureDefaults ?: participant.videoTrackCaptureDefaults
            participant.videoTrackPublishDefaults = opts.videoTrackPublishDefaults ?: participant.videoTrackPublishDefaults

            val track = localVideoTrack as? r63 ?: return@launchSafely

            val oldRes = resolveVideo(previous)
            val newRes = resolveVideo(config)

            // Codec changes are judged by the resolved codec strings. For example, moving from
            // AUTO to H264 on a phone where both give h264 does not count as a change.
            val codecChanged =
                newRes.simulcast != oldRes.simulcast || resolveCodec(config.codec) != resolveCodec(previous.codec)
            val resChanged = newRes.height != oldRes.height || newRes.fps != oldRes.fps
            val encoderChanged = newRes.maxBitrate != oldRes.maxBitrate || newRes.degradation != oldRes.degradation

            // The load controller is reset on any config change, so its ladder follows the new
            // height.
            videoLoadReset()
            log("setVideoConfig ${oldRes.height}p${oldRes.fps}/${oldRes.maxBitrate / 1000}kbps -> ${newRes.height}p${newRes.fps}/${newRes.maxBitrate / 1000}kbps republish=$codecChanged resize=$resChanged encoder=$encoderChanged")

            if (codecChanged) {
                // A codec or simulcast change needs a republish.
                republishCamera(track)
            } else {
                if (resChanged) {
                    // Only the capture parameters change; the track keeps its other options.
                    track.restartTrack(track.options.copy(captureParams = opts.videoTrackCaptureDefaults!!.captureParams))
                }
                // applyEncoderParams scales each layer by the new bitrate over the old. Example:
                // 1.8 to 3.5 Mbps multiplies each layer's cap by about 1.94.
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
        // A filter that exists and is still wanted is updated in place. When nothing changes the
        // call returns. Otherwise the filter is created or dropped and applied again.
        val wanted = enhance != null && !enhance.isNeutral
        val current = enhanceFilter
        // An existing filter is updated in place, not rebuilt.
        if (wanted && current != null) {
            current.setOptions(enhance!!)
            return
        }
        if (wanted == (current != null)) return
        enhanceFilter = if (wanted) AppVideoFilters(enhance!!) else null
        appliedProcessorTrack = null
        onMain { applyVideoProcessor() }
    }

    /** Null removes it. */
    fun setVideoProcessor(processor: AppVideoProcessor?) {
        videoProcessor = processor
        appliedProcessorTrack = null // allow re-apply to the live track
        onMain { applyVideoProcessor() }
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
        // The probe room has no adaptive stream and a no-op audio handler, so it leaves the app's
        // audio alone.
        networkTestJob?.cancel()
        networkTestJob = scope.launch {
            val probe: vo4 = runCatching {
                dp2.create(appContext, qr4(adaptiveStream = false), ep2(audioOptions = jm(audioHandler = qr3())))
            }.getOrElse { error ->
                callback(failedTest("could not start: ${error.message}"))
                return@launch
            }
            // True while the test itself runs; a cancellation then is logged.
            var testing = true
            try {
                // withTimeoutOrNull gives null after 10 s, which is reported as timed out.
                val result = withTimeoutOrNull(10_000L) {
                    collectNetworkTestResult(probe, serverUrl, token)
                }
                testing = false
                callback(result ?: failedTest("timed out"))
            } catch (error: CancellationException) {
                throw error
            } catch (error: Throwable) {
                testing = false
                callback(failedTest(error.message ?: "network test failed"))
            } finally {
                // The probe room is disconnected and released after any outcome, including a
                // timeout or cancellation.
                runCatching { probe.disconnect() }
                runCatching { probe.release() }
                if (testing) debug("network test stopped")
            }
        }
    }
    /** Starts a local camera preview if none is running and the camera is allowed. */
    public fun startPreview() {
        launchSafely {
            if (previewTrack == null && cameraAllowed()) {
                val t = room.localParticipant.createVideoTrack()
                t.startCapture()
                previewTrack = t
                notifyLocalVideoChanged()
            }
        }
    }

    /** Stop playback. */
    public fun stopMusic() {
        // afterMusicEnded then restores the mic state the app asked for.
        mixer.stop()
        afterMusicEnded()
    }

    /** Abort an in-flight network test. */
    public fun stopNetworkTest() {
        networkTestJob?.cancel()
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
            val before = localVideoTrack as? LocalVideoTrack ?: return@launchSafely
            val wasFront = localCameraIsFront
            // LiveKit's own switch: the next camera in the enumerator's list, wrapping round;
            // it logs and does nothing without a camera capturer or a second camera.
            before.switchCamera()
            var attempts = 0
            // Polls for up to 1.5 s in all. The notify runs even if the facing never changes.
            while (attempts < 30 && localCameraIsFront == wasFront) {
                delay(50)
                attempts++
            }
            notifyLocalVideoChanged()
        }
    }

    /** Trigger a diagnostic upload; failures are ignored. */
    public fun uploadDiagnostics(note: String) {
        try { Diagnostics.requestUpload(note) } catch (_: Throwable) {}
    }

    /**
     * A one-shot sink on a remote track that times its first frame from the join.
     */
    internal inner class FirstFrameSink(
        private val uid: String,
        private val track: VideoTrackBase
    ) : VideoSink {
        private val done = AtomicBoolean(false)
        override fun onFrame(frame: VideoFrame) {
            // compareAndSet lets only the first frame through, even when frames arrive on several
            // threads.
            if (!done.compareAndSet(false, true)) return
            val elapsed = elapsedSinceJoin()
            // The renderer is removed on a new thread, away from the frame callback that is
            // running at this moment.
            Thread {
                try { track.removeRenderer(this) } catch (e: Throwable) {}
            }.start()
            onMain {
                eventHandler?.onFirstRemoteVideoFrame(uid, elapsed)
                eventHandler?.onConnectionStage(AppConnectionStage.FIRST_REMOTE_VIDEO_FRAME, uid, elapsed)
            }
        }

        fun start() {
            try { track.addRenderer(this) } catch (e: Throwable) {}
        }
    }
}

