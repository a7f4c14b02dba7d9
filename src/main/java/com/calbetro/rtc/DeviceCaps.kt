package com.calbetro.rtc

/**
 * Maps device tuning onto the publish caps. A pure function of its inputs.
 *
 * @internal
 */
object DeviceCaps {
    data class Caps(val height: Int, val fps: Int, val maxBitrate: Int, val simulcast: Boolean)

    // Picker ladder, ascending; clamp to the highest standard rung that does not exceed maxHeight.
    private val HEIGHTS = intArrayOf(360, 540, 720, 1080, 1440, 2160)

    /**
     * Clamp caps to config. height snaps to the highest rung not above maxHeight, fps takes the lower cap,
     * bitrate takes whichever of cap and hint is lower, simulcast is turned off when disabled. An
     * unconstrained config is a no-op.
     */
    fun apply(caps: Caps, config: DeviceVideoConfig): Caps {
        /**
         * Height is only ever lowered; a maxHeight of zero or less means no height limit.
         */
        val height = if (config.maxHeight > 0 && caps.height > config.maxHeight) {
            // HEIGHTS is ascending, so the last rung kept is the highest one not above maxHeight;
            // for example, a maxHeight of 800 with caps at 1080 gives 720.
            HEIGHTS.filter { it <= config.maxHeight }.lastOrNull() ?: HEIGHTS.first()
        } else {
            caps.height
        }
        val fps = if (config.maxFps > 0) minOf(caps.fps, config.maxFps) else caps.fps
        /**
         * The Long multiply avoids Int overflow; for example, 2500 kbps becomes 2_500_000 bps. A
         * value of zero or less means no bitrate cap.
         */
        val maxBitrateBps = config.maxBitrateKbps * 1000L
        val bitrate = if (maxBitrateBps > 0L && caps.maxBitrate > maxBitrateBps) {
            maxBitrateBps.toInt() // below caps.maxBitrate, so it fits in an Int
        } else {
            caps.maxBitrate
        }
        return Caps(height, fps, bitrate, caps.simulcast && !config.disableSimulcast)
    }

    /**
     * Resolve the codec to publish with: [DeviceVideoConfig.forceCodec] always wins; an
     * [AUTO][AppVideoCodec.AUTO] publisher falls back to [DeviceVideoConfig.preferCodec];
     * otherwise [requested] is returned unchanged.
     */
    fun codec(requested: AppVideoCodec, config: DeviceVideoConfig): AppVideoCodec =
        codecOf(config.forceCodec)
            ?: run { if (requested == AppVideoCodec.AUTO) codecOf(config.preferCodec) else null }
            ?: requested

    /**
     * Matching is exact and case-sensitive; null or any other string gives null, so codec falls
     * through to the next choice.
     */
    private fun codecOf(s: String?): AppVideoCodec? = when (s) {
        "av1" -> AppVideoCodec.AV1
        "vp8" -> AppVideoCodec.VP8
        "h264" -> AppVideoCodec.H264
        "h265" -> AppVideoCodec.H265
        else -> null
    }
}
