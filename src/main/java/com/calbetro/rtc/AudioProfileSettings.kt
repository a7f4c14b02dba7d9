/*
 * Turns a profile choice, the user's options and the scenario into one immutable set of audio
 * settings, and formats those settings as a single log line. `resolve` picks the branch by
 * profile. MUSIC ignores the options and scenario entirely. HD_VOICE splits on the variant string.
 * SPEECH follows the options the same way as the voice-communication HD_VOICE arm does. `logLine`
 * only reads fields, so nothing here holds shared state or needs calls in a set order.
 */
package com.calbetro.rtc

/**
 * Concrete audio knobs for a profile, resolved from [AppAudioProfile] + user
 * [AppAudioOptions] and the [AppAudioScenario].
 */
data class AudioProfileSettings(
    val profile: AppAudioProfile,
    val audioSource: Int,          // MediaRecorder.AudioSource.*
    val inputSampleRate: Int?,     // null = device default
    val outputSampleRate: Int,
    val stereoInput: Boolean,
    val stereoOutput: Boolean,
    val echoCancellation: Boolean,
    val noiseSuppression: Boolean,
    val autoGainControl: Boolean,
    val highPassFilter: Boolean,
    val bitrate: Int,
    val dtx: Boolean,
    val red: Boolean,
    /** Normal audio mode instead of call mode. */
    val normalMode: Boolean,
    /** Prefer the earpiece when present. */
    val earpieceFirst: Boolean,
    /** Fixed playout gain (1.0 = unity). */
    val fixedGain: Float,
    /** Peak ceiling. Below 1.0 = the fixed limiter is on. */
    val limiterCeiling: Float,
    /** Hardware AEC/NS flags. */
    val hardwareAec: Boolean = false,
    val hardwareNs: Boolean = false,
) {
    /** "audio profile=..." — single grep-able log line. */
    fun logLine(): String {
        // Only the two source constants from the companion get names. Any other value prints as
        // its raw number, so 6 logs as "source=6".
        val source = when (audioSource) {
            VOICE_COMMUNICATION -> "voice"
            MIC -> "mic"
            else -> audioSource.toString()
        }
        // The order of the checks matters: enabled AGC reports "on" even when the ceiling is below
        // 1.0. For example, the HD_VOICE "b" arm has AGC off and a ceiling of 0.708, so it logs
        // "off(limiter)".
        val agcDesc = when {
            autoGainControl -> "on"
            limiterCeiling < 1.0f -> "off(limiter)"
            else -> "off"
        }
        // The "+hw" suffix attaches only to the aec field. Hardware noise suppression gets its own
        // " hwns=on" field, and only when it is true.
        val hw = if (hardwareAec) "+hw" else ""
        // The bitrate uses integer division, so 128000 logs as "128k" and 32000 as "32k". The
        // stereo field reflects stereoInput only, never stereoOutput.
        return "audio profile=$profile source=$source " +
            "in=${inputSampleRate ?: "default"} out=$outputSampleRate " +
            "aec=${echoCancellation.onOff()}$hw ns=${noiseSuppression.onOff()}" +
            (if (hardwareNs) " hwns=on" else "") +
            " agc=$agcDesc mode=${if (normalMode) "normal" else "call"} " +
            "bitrate=${bitrate / 1000}k stereo=$stereoInput"
    }

    companion object {
        /** MediaRecorder.AudioSource values. */
        const val VOICE_COMMUNICATION = 7
        const val MIC = 1

        /**
         * This gain is applied only by the HD_VOICE "b" arm, always paired with HD_CEILING below.
         */
        const val HD_GAIN = 1.26f   // +2 dB
        /**
         * Because this is below 1.0, settings that use it have the fixed limiter on, and logLine
         * reports AGC as "off(limiter)".
         */
        const val HD_CEILING = 0.708f

        /**
         * This is private to the companion and is used by logLine for the aec and ns flags.
         */
        private fun Boolean.onOff() = if (this) "on" else "off"

        /**
         * The variant string matters only for HD_VOICE, and the scenario only decides
         * earpieceFirst in the call-mode branches.
         */
        fun resolve(
            profile: AppAudioProfile,
            options: AppAudioOptions,
            scenario: AppAudioScenario,
            /** Cohort arm ("b" = unprocessed mic, anything else = voice-comm). */
            android211Variant: String? = null,
        ): AudioProfileSettings = when (profile) {
            // This is fully fixed: 48 kHz stereo in and out, every processing stage off, the MIC
            // source and normal mode, with nothing taken from the options.
            AppAudioProfile.MUSIC -> AudioProfileSettings(
                profile = profile,
                audioSource = MIC,
                inputSampleRate = 48000,
                outputSampleRate = 48000,
                stereoInput = true,
                stereoOutput = true,
                echoCancellation = false,
                noiseSuppression = false,
                autoGainControl = false,
                highPassFilter = false,
                bitrate = 128000,
                dtx = false,
                red = true,
                normalMode = true,
                earpieceFirst = false,
                fixedGain = 1.0f,
                limiterCeiling = 1.0f,
            )

            AppAudioProfile.HD_VOICE -> {
                // Only the exact string "b" selects the unprocessed arm. Null, "B" and any other
                // value take the voice-communication arm.
                val b = android211Variant == "b"
                // The "b" arm keeps echo cancellation from the options but forces NS and AGC off,
                // leaves both hardware flags at false, uses normal mode and applies HD_GAIN under
                // HD_CEILING. The other arm uses call mode, prefers the earpiece only for CALL and
                // mirrors the software AEC/NS choices into the hardware flags.
                if (b) AudioProfileSettings(
                    profile = profile,
                    audioSource = MIC,
                    inputSampleRate = 48000,
                    outputSampleRate = 48000,
                    stereoInput = false,
                    stereoOutput = false,
                    echoCancellation = options.echoCancellation,
                    noiseSuppression = false,
                    autoGainControl = false,
                    highPassFilter = true,
                    bitrate = 128000,
                    dtx = false,
                    red = true,
                    normalMode = true,
                    earpieceFirst = false,
                    fixedGain = HD_GAIN,
                    limiterCeiling = HD_CEILING,
                ) else AudioProfileSettings(
                    profile = profile,
                    audioSource = VOICE_COMMUNICATION,
                    inputSampleRate = 48000,
                    outputSampleRate = 48000,
                    stereoInput = false,
                    stereoOutput = false,
                    echoCancellation = options.echoCancellation,
                    noiseSuppression = options.effectiveNoiseSuppression != AppNoiseSuppression.OFF,
                    autoGainControl = options.autoGainControl,
                    highPassFilter = true,
                    bitrate = 128000,
                    dtx = false,
                    red = true,
                    normalMode = false,
                    earpieceFirst = scenario == AppAudioScenario.CALL,
                    fixedGain = 1.0f,
                    limiterCeiling = 1.0f,
                    hardwareAec = options.echoCancellation,
                    hardwareNs = options.effectiveNoiseSuppression != AppNoiseSuppression.OFF,
                )
            }

            // This matches the voice-communication HD_VOICE arm except for a null input rate,
            // which means the device default, and 32000 bps instead of 128000.
            AppAudioProfile.SPEECH -> AudioProfileSettings(
                profile = profile,
                audioSource = VOICE_COMMUNICATION,
                inputSampleRate = null,
                outputSampleRate = 48000,
                stereoInput = false,
                stereoOutput = false,
                echoCancellation = options.echoCancellation,
                noiseSuppression = options.effectiveNoiseSuppression != AppNoiseSuppression.OFF,
                autoGainControl = options.autoGainControl,
                highPassFilter = true,
                bitrate = 32000,
                dtx = false,
                red = true,
                normalMode = false,
                earpieceFirst = scenario == AppAudioScenario.CALL,
                fixedGain = 1.0f,
                limiterCeiling = 1.0f,
                hardwareAec = options.echoCancellation,
                hardwareNs = options.effectiveNoiseSuppression != AppNoiseSuppression.OFF,
            )
        }
    }
}
