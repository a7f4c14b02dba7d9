/*
 * Records an encoder self-test outcome; encoder name and reason may be null.
 */
package com.calbetro.rtc

data class AppEncoderSelfTestResult(
    val passed: Boolean,
    val encoderName: String?,
    val reason: String?,
    val elapsedMs: Long
)
