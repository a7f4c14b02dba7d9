/*
 * Groups round-trip time, upload and download loss and bitrate, plus a quality value.
 */
package com.calbetro.rtc

data class AppStats(
    val rttMs: Int,
    val uploadLoss: Float,
    val downloadLoss: Float,
    val uploadBitrate: Int,
    val downloadBitrate: Int,
    val quality: AppNetworkQuality
)
