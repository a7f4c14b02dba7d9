/*
 * Describes one codec by its MIME string, with hardware, encoder and decoder flags.
 */
package com.calbetro.rtc

data class AppVideoCodecCapability(
    val mime: String,
    val hardware: Boolean,
    val encoder: Boolean,
    val decoder: Boolean
)
