/*
 * Holds frame enhancement settings, tells whether they leave frames unchanged, and supplies a
 * portrait preset.
 */
package com.calbetro.rtc

/**
 * Per-frame image enhancements.
 */
public data class AppVideoEnhance(
    val beauty: Float = 0f,
    val lowLight: Boolean = false,
    val sharpen: Float = 0f,
    val warmth: Float = 0f,
) {
    /**
     * Negative beauty or sharpen also counts as neutral, but any nonzero warmth does not; the
     * defaults give true, Portrait gives false.
     */
    val isNeutral: Boolean
        get() = beauty <= 0f && !lowLight && sharpen <= 0f && warmth == 0f

    public companion object {
        /** Portrait preset: medium beauty with low-light enhancement. */
        public val Portrait: AppVideoEnhance = AppVideoEnhance(
            beauty = 0.5f,
            lowLight = true,
        )
    }
}
