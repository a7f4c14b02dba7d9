package com.calbetro.rtc

import android.content.Context
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.os.Build
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.abs
import livekit.org.webrtc.VideoFrame
import livekit.org.webrtc.VideoSink
import okhttp3.OkHttpClient
import unnamed.EncoderSelfTestRunner
import unnamed.LogForest
import unnamed.LogLevel
import unnamed.LogTree
import unnamed.RegexPattern
import unnamed.RoomFactory
import unnamed.VideoTrackBase

class AppEngine private constructor(
    private val context: Context,
    private val appId: String,
    private val eventHandler: AppEventHandler?,
    private val options: AppEngineOptions
) {

    companion object {
        private lateinit var ENGINE_NAME: RegexPattern

        private lateinit var signalHttpDelegate: Lazy<OkHttpClient>
        internal val signalHttp: OkHttpClient get() = signalHttpDelegate.value

        @Volatile
        private var debugSink: EncoderSelfTestRunner? = null

        private var debugTree: LogTree? = null

        fun enableDebugLogging(sink: EncoderSelfTestRunner?) {
            // Unplant the tree of the previous sink before installing a new one
            debugTree?.let { tree ->
                val trees = LogForest.trees
                synchronized(trees) {
                    // Throws if the previous tree was removed from the forest elsewhere; treeArray
                    // is rebuilt under the same lock so it matches the list.
                    require(trees.remove(tree)) { "Cannot uproot tree which is not planted: $tree" }
                    LogForest.treeArray = trees.toTypedArray()
                }
            }
            debugTree = null
            debugSink = sink
            // A null sink turns debug logging off: no tree stays planted and the room log level
            // drops to WARN.
            if (sink == null) {
                RoomFactory.setLogLevel(LogLevel.WARN)
                return
            }

            RoomFactory.setLogLevel(LogLevel.VERBOSE)
            val tree = DebugTree(sink)
            debugTree = tree
            LogForest.plant(tree)
        }

        @Suppress("DEPRECATION")
        fun create(
            context: Context,
            appId: String,
            eventHandler: AppEventHandler?
        ): AppEngine = create(context, appId, eventHandler, null)

        @Suppress("DEPRECATION")
        fun create(context: Context, appId: String): AppEngine =
            create(context, appId, null, null)

        /**
         * On a tie the earlier entry wins, e.g. with 720 before 1080 a request of 900 snaps to
         * 720.
         */
        private lateinit var HEIGHTS: IntArray

        // Nearest supported height; 1080 when no heights are known
        internal fun snapHeight(h: Int): Int =
            HEIGHTS.minByOrNull { abs(it - h) } ?: 1080

        @Volatile
        internal var weakDevice: Boolean = false

        data class ResolvedVideo(
            val mode: AppVideoMode,
            val height: Int,
            val fps: Int,
            val maxBitrate: Int,
            val simulcast: Boolean,
            val degradation: AppVideoDegradation
        )

        internal fun resolveVideo(config: AppVideoConfig): ResolvedVideo {
            /**
             * 4K is downgraded to STABLE_HD when ultraHdGate is off, and that mode drives the
             * height, bitrate and degradation defaults below.
             */
            val mode = if (config.mode == AppVideoMode.ULTRA_HD_4K && !ultraHdGate)
                AppVideoMode.STABLE_HD else config.mode
            val height = if (config.height > 0) snapHeight(config.height) else when (mode) {
                AppVideoMode.STABLE_HD -> if (hardwareTier) 1080 else 720
                AppVideoMode.ULTRA_HD_4K -> 2160
                AppVideoMode.ADAPTIVE -> 1080
            }
            if (config.height > 0 && height != config.height) {
                config.height
            }
            /**
             * Bitrate is picked from the height before the weak-device clamp, so a 540p result
             * keeps the 720p or 1080p budget. Example: STABLE_HD, no hardware tier, no requested
             * height gives 720p at 1_800_000.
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
             * An explicit simulcast setting wins; otherwise only ADAPTIVE turns it on.
             */
            val simulcast = config.simulcast ?: (mode == AppVideoMode.ADAPTIVE)
            val degradation = if (config.degradation != AppVideoDegradation.AUTO) config.degradation
            else when (mode) {
                AppVideoMode.ULTRA_HD_4K -> AppVideoDegradation.KEEP_RESOLUTION
                AppVideoMode.STABLE_HD -> AppVideoDegradation.BALANCED
                AppVideoMode.ADAPTIVE -> AppVideoDegradation.AUTO
            }
            var fps = config.fps
            /**
             * Only an exact default of 30 fps is lowered; a requested height or any other fps is
             * kept.
             */
            if (mode == AppVideoMode.STABLE_HD && !hardwareTier && config.height <= 0 && config.fps == 30) fps = 20
            var outHeight = height
            // Weak devices without a hardware tier are held to 540p and at most 20 fps unless a height was requested
            if (weakDevice && !hardwareTier && config.height <= 0 && mode != AppVideoMode.ULTRA_HD_4K &&
                outHeight > 540
            ) {
                fps = minOf(fps, 20)
                outHeight = 540
            }
            val caps = DeviceCaps.apply(
                DeviceCaps.Caps(outHeight, fps, maxBitrate, simulcast),
                DeviceTelemetry.current
            )
            return ResolvedVideo(mode, caps.height, caps.fps, caps.maxBitrate, caps.simulcast, degradation)
        }

        internal fun resolveCodec(codec: AppVideoCodec): String =
            resolveCodecOnPhone(DeviceCaps.codec(codec, DeviceTelemetry.current))

        fun getSupportedVideoCodecs(context: Context): List<AppVideoCodecCapability> {
            fun hasDecoder(infos: List<MediaCodecInfo>, mime: String): Boolean =
                infos.any { info ->
                    !info.isEncoder && info.supportedTypes.any { it.equals(mime, ignoreCase = true) }
                }

            // If the codec list cannot be read, only the built-in codecs report decode support.
            val codecs = runCatching { MediaCodecList(MediaCodecList.REGULAR_CODECS).codecInfos.asList() }
                .getOrDefault(emptyList())
            val table = listOf(Triple("video/VP8", "video/x-vnd.on2.vp8", true), Triple("video/VP9", "video/x-vnd.on2.vp9", true), Triple("video/H264", "video/avc", false), Triple("video/H265", "video/hevc", false), Triple("video/AV1", "video/av01", true))

            return table.map { (profile, mime, builtin) ->
                val hardware = CalbeTroVideoEncoderFactory.findHardwareEncoder(mime) != null
                // Built-in codecs count as encodable even without a hardware encoder.
                val encode = hardware || builtin
                AppVideoCodecCapability(profile, hardware, encode, builtin || hasDecoder(codecs, mime))
            }
        }

        internal fun hasHardwareEncoder(mime: String): Boolean = runCatching {
            MediaCodecList(MediaCodecList.REGULAR_CODECS).codecInfos.any { info ->
                info.isEncoder && info.supportedTypes.any { it.equals(mime, ignoreCase = true) } &&
                    (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) info.isHardwareAccelerated
                    else !info.name.startsWith("OMX.google.", ignoreCase = true) &&
                         !info.name.startsWith("c2.android.", ignoreCase = true))
            }
        }.getOrDefault(false)

        internal fun hasUsableH264Encoder(): Boolean =
            CalbeTroVideoEncoderFactory.findHardwareEncoder("video/avc") != null

        internal fun whiteLabel(engineName: String): String = ENGINE_NAME.replace(engineName, "rtc")

        fun isUltraHdSupported(): Boolean = ultraHdGate

        fun runEncoderSelfTest(context: Context, sink: EncoderSelfTestRunner) {
            EncoderSelfTest.run(context, sink)
        }
    }

    internal inner class FirstFrameSink(
        private val uid: String,
        private val track: VideoTrackBase
    ) : VideoSink {
        private val done = AtomicBoolean(false)
        /**
         * Only the first frame is reported; compareAndSet lets exactly one caller through even if
         * frames arrive on several threads at once.
         */
        override fun onFrame(frame: VideoFrame) {
            if (!done.compareAndSet(false, true)) return
            // Elapsed time is taken before the thread starts, so the reported value is not delayed
            // by the removal.
            val elapsed = elapsedSinceJoin()
            // The sink is removed on a separate thread rather than inside this frame callback; any
            // failure is ignored because the first-frame event has already been claimed.
            Thread {
                try { track.removeSink(this) } catch (e: Throwable) {}
            }.start()
            onMain {
                eventHandler?.onFirstRemoteVideoFrame(uid, elapsed)
                eventHandler?.onConnectionStage(AppConnectionStage.FIRST_REMOTE_VIDEO_FRAME, uid, elapsed)
            }
        }

        fun start() {
            try { track.addSink(this) } catch (e: Throwable) {}
        }
    }
}
