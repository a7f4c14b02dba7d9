/*
 * Reports a network test result: quality per direction, round-trip time, jitter and loss, plus
 * optional error text.
 */
package com.calbetro.rtc

data class AppNetworkTestResult(
    val uplinkQuality: AppNetworkQuality,
    val downlinkQuality: AppNetworkQuality,
    val rttMs: Int,
    val jitterMs: Int,
    val uplinkLoss: Float,
    val downlinkLoss: Float,
    val error: String? = null
)
