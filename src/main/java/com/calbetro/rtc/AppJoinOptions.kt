/*
 * Holds per-join settings; by default a host joins with microphone on and camera off.
 */
package com.calbetro.rtc

data class AppJoinOptions @JvmOverloads constructor(
    val role: AppRole = AppRole.HOST,
    val camera: Boolean = false,
    val microphone: Boolean = true,
    val smartRouting: Boolean = true,
)
