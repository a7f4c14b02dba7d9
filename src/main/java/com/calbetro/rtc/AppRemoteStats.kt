/*
 * Records one remote uid's video size, frame rate and freezes, with video and audio packet loss
 * and audio jitter.
 */
package com.calbetro.rtc

data class AppRemoteStats(
    val uid: String,
    val videoFps: Int,
    val videoWidth: Int,
    val videoHeight: Int,
    val videoFreezeCount: Int,
    val videoPacketsLost: Long,
    val audioPacketsLost: Long,
    val audioJitterMs: Int
)
