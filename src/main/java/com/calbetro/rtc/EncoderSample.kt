package com.calbetro.rtc

/** One point-in-time encoder stats snapshot. */
data class EncoderSample(
    val atMs: Long,
    val framesEncoded: Long,
    val keyFramesEncoded: Long,
    val framesSent: Long,
)
