package com.calbetro.rtc

/**
 * Per-call video shaping settings.
 *
 * Defaults to the [AppVideoMode.STABLE_HD] mode.
 */
public data class AppVideoConfig @JvmOverloads constructor(
    /** Outbound video height in pixels. */
    val height: Int = 0,
    /** Target frame rate. */
    val fps: Int = 30,
    /** Max outbound video bitrate. */
    val maxBitrate: Int = 0,
    /** Simulcast on/off; null leaves it unset. */
    val simulcast: Boolean? = null,
    /** Preferred codec. */
    val codec: AppVideoCodec = AppVideoCodec.AUTO,
    /** Network degradation policy. */
    val degradation: AppVideoDegradation = AppVideoDegradation.AUTO,
    /** Floor bitrate. */
    val minBitrate: Int = 0,
    /** Video mode preset. */
    val mode: AppVideoMode = AppVideoMode.STABLE_HD,
)
