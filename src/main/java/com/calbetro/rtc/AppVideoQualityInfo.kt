package com.calbetro.rtc

/**
 * Snapshot of live video quality.
 */
public data class AppVideoQualityInfo(
    val width: Int,
    val height: Int,
    val fps: Int,
    val bitrateKbps: Int,
    val layer: AppVideoLayer,
    val reason: AppVideoQualityReason,
)
