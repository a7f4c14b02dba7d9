package com.calbetro.rtc

/**
 * Pure encoder self-test decision logic.
 */
object SelfTestDecision {

    /**
     * verdict returns these strings, so callers compare against them.
     */
    const val ENCODER_ERROR = "encoder_error"
    const val TIMEOUT = "timeout"
    const val NO_OUTPUT = "no_output"
    const val NO_KEY_FRAME = "no_key_frame"
    const val BAD_BITSTREAM = "bad_bitstream"

    /** Probe-encode output window, in milliseconds. */
    const val OUTPUT_WINDOW_MS = 2000L

    /** Whole-probe time limit, in milliseconds. */
    const val TOTAL_TIMEOUT_MS = 3000L

    /** What a probe encode observed. */
    data class Observation(
        val error: Boolean,
        val timedOut: Boolean,
        val sawConfigOrKeyFrame: Boolean,
        val outputBytes: Long,
        val bitstreamChecked: Boolean = false,
        val bitstreamOk: Boolean = true,
        val profileLevelId: String? = null,
    )

    /**
     * Whether the inspected access unit carries SPS, PPS and at least one IDR,
     * with a Constrained Baseline profile.
     */
    fun bitstreamOk(inspection: H264StreamFixer.Inspection): Boolean {
        /**
         * All three are required, so an access unit with an IDR but no PPS fails even when its SPS
         * profile is fine.
         */
        if (inspection.hasSps && inspection.hasPps && inspection.idrCount > 0) {
            val profile = inspection.profile
            if (profile != null && profile.isConstrainedBaseline()) return true
        }
        return false
    }

    /**
     * Whether the self-test should run: it is enabled and the current version
     * differs from the last tested one.
     */
    fun shouldRun(enabled: Boolean, lastTestedVersion: String?, currentVersion: String): Boolean =
        enabled && lastTestedVersion != currentVersion

    /**
     * Decide pass/fail from what a probe encode observed. Returns null for pass, or
     * one of the failure reasons.
     *
     * Precedence:
     *   1. encoder error → encoder_error
     *   2. no output, with timeout → timeout
     *   3. no output → no_output
     *   4. no config or key frame → no_key_frame
     *   5. checked bitstream not ok → bad_bitstream
     *   6. otherwise pass
     */
    fun verdict(observation: Observation): String? = when {
        observation.error -> ENCODER_ERROR
        // An error outranks a timeout. With zero output, timedOut only picks which reason is
        // reported. Output that arrived before a timeout goes on to the later checks.
        observation.outputBytes <= 0L -> if (observation.timedOut) TIMEOUT else NO_OUTPUT
        !observation.sawConfigOrKeyFrame -> NO_KEY_FRAME
        // An unchecked bitstream never fails here, because bitstreamOk defaults to true.
        observation.bitstreamChecked && !observation.bitstreamOk -> BAD_BITSTREAM
        else -> null
    }

    /**
     * The self-test key for a given base version, suffixed with `+c2` when the flag is set.
     */
    fun versionKey(baseVersion: String, qualcommC2: Boolean): String =
        if (qualcommC2) "$baseVersion+c2" else baseVersion
}
