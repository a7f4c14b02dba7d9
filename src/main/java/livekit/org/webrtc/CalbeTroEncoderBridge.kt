/*
 * Makes package-internal WebRTC encoder helpers (codec properties, hardware checks, H.264 profile
 * comparison, color-format selection, bitrate adjusters) available outside the package through one
 * object with its own Codec and Adjuster enums. A caller's Codec reaches the engine through
 * engine(), which looks up a VideoCodecMimeType by constant name, so the constant names here must
 * match that enum. createHardwareEncoder picks one of two encoder classes by a flag and gives each
 * encoder a new wrapper factory and a new bitrate adjuster.
 */
package livekit.org.webrtc

import android.media.MediaCodecInfo

/**
 * Bridges codec, bitrate and color-format helpers of this package to callers outside it.
 */
object CalbeTroEncoderBridge {

    enum class Codec(val mime: String) {
        VP8("video/x-vnd.on2.vp8"),
        VP9("video/x-vnd.on2.vp9"),
        H264("video/avc"),
        AV1("video/av01"),
        H265("video/hevc");

        /**
         * Lookup goes by constant name, not by mime, and valueOf throws IllegalArgumentException
         * if VideoCodecMimeType has no constant with that name.
         */
        internal fun engine(): VideoCodecMimeType {
            return VideoCodecMimeType.valueOf(this.name)
        }
    }

    /** Adaptive-bitrate mode. */
    enum class Adjuster { NONE, FRAMERATE, DYNAMIC }

    fun codecProperties(codec: Codec, isHwEnc: Boolean): Map<String, String> =
        MediaCodecUtils.getCodecProperties(codec.engine(), isHwEnc)

    fun isHardwareAccelerated(info: MediaCodecInfo): Boolean =
        MediaCodecUtils.isHardwareAccelerated(info)

    fun isSoftwareOnly(info: MediaCodecInfo): Boolean =
        MediaCodecUtils.isSoftwareOnly(info)

    fun isSameH264Profile(a: Map<String, String>, b: Map<String, String>): Boolean =
        H264Utils.isSameH264Profile(a, b)

    /**
     * Both color-format methods pass a different candidate list to the same selector and return
     * null when it finds no match.
     */
    fun surfaceColorFormat(caps: MediaCodecInfo.CodecCapabilities): Int? =
        MediaCodecUtils.selectColorFormat(MediaCodecUtils.TEXTURE_COLOR_FORMATS, caps)

    fun yuvColorFormat(caps: MediaCodecInfo.CodecCapabilities): Int? =
        MediaCodecUtils.selectColorFormat(MediaCodecUtils.ENCODER_COLOR_FORMATS, caps)

    /**
     * Each call builds a new adjuster, so two encoders never share bitrate state.
     */
    private fun create(adjuster: Adjuster): BitrateAdjuster = when (adjuster) {
        Adjuster.NONE -> BaseBitrateAdjuster()
        Adjuster.FRAMERATE -> FramerateBitrateAdjuster()
        Adjuster.DYNAMIC -> DynamicBitrateAdjuster()
    }

    /**
     * Matching is exact and case-sensitive on the constant name, so "H264" gives H264 while
     * "video/avc" or "h264" gives null.
     */
    fun typeOf(name: String): Codec? = Codec.entries.firstOrNull { it.name == name }

    fun mimeOf(codec: Codec): String = codec.mime

    /**
     * Constructs an CalbeTroHardwareVideoEncoder when [useLoomaSurfaceEncode] is set, otherwise a
     * plain HardwareVideoEncoder.
     */
    fun createHardwareEncoder(
        appName: String,
        codec: Codec,
        maxBitrateKbps: Int?,
        keyFrameIntervalSec: Int?,
        encoderProperties: Map<String, String>,
        color: Int,
        bitrateModeId: Int,
        adjuster: Adjuster,
        encoderSharedContext: EglBase14.Context?,
        useLoomaSurfaceEncode: Boolean = false,
    ): VideoEncoder =
        if (useLoomaSurfaceEncode) {
            // Same arguments as the plain encoder, plus one trailing true flag.
            CalbeTroHardwareVideoEncoder(
                MediaCodecWrapperFactoryImpl(),
                appName,
                codec.engine(),
                maxBitrateKbps,
                keyFrameIntervalSec,
                encoderProperties,
                color,
                bitrateModeId,
                create(adjuster),
                encoderSharedContext,
                true,
            )
        } else {
            HardwareVideoEncoder(
                MediaCodecWrapperFactoryImpl(),
                appName,
                codec.engine(),
                maxBitrateKbps,
                keyFrameIntervalSec,
                encoderProperties,
                color,
                bitrateModeId,
                create(adjuster),
                encoderSharedContext,
            )
        }
}
