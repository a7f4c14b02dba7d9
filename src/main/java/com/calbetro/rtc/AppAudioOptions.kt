/*
 * Immutable audio capture settings with a default for every field; the only derived value is the
 * noise suppression mode actually in effect.
 */
package com.calbetro.rtc

data class AppAudioOptions @JvmOverloads constructor(
    val echoCancellation: Boolean = true,
    val noiseSuppression: Boolean = true,
    val autoGainControl: Boolean = true,
    val preferHardwareEffects: Boolean = false,
    val micGain: Int = 100,
    val noiseSuppressionLevel: AppNoiseSuppressionLevel = AppNoiseSuppressionLevel.LOW,
    val agcTargetLevelDbfs: Int = 0,
    val noiseSuppressionMode: AppNoiseSuppression = AppNoiseSuppression.STANDARD,
    val profile: AppAudioProfile = AppAudioProfile.HD_VOICE,
    val audioKeepAlive: Boolean = true
) {
    val effectiveNoiseSuppression: AppNoiseSuppression
        get() = when {
            // A false flag wins over the chosen mode, so STANDARD with noiseSuppression=false
            // yields OFF.
            !noiseSuppression -> AppNoiseSuppression.OFF
            else -> noiseSuppressionMode
        }
}
