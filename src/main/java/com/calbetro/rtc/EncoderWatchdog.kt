package com.calbetro.rtc

/**
 * Pure watchdog for the encoder. Fed one periodic sample of the video-sender stats;
 * if frames stop being produced it trips with a stable `reason`, **exactly once**
 * until the next [reset].
 */
class EncoderWatchdog(
    private val firstKeyFrameMs: Long = 4000,
    private val unhealthyMs: Long = 5000
) {
    private var tripped = false
    private var startedAt = -1L
    private var unhealthySince = -1L
    private var last: EncoderSample? = null

    /** When the most recent frame was produced (framesEncoded AND framesSent both rose
     *  since the previous sample), or -1 if none since the last [reset]/[pause]. */
    var lastProgressAt = -1L
        private set

    /** Returns a reason string the first time the pipeline looks wedged, else null. */
    fun onSample(sample: EncoderSample): String? {
        // Track real progress against the previous sample even once tripped, so
        // [producedRecently] stays accurate.
        val prev = last
        // Progress for lastProgressAt needs both counters to rise, which is stricter than the
        // health check below.
        if (prev != null && sample.framesEncoded > prev.framesEncoded &&
            sample.framesSent > prev.framesSent) {
            lastProgressAt = sample.atMs
        }
        // Once tripped, every later sample returns null until reset, but last keeps advancing.
        if (tripped) { last = sample; return null } // one shot per session
        // After a pause, the first sample restarts the session clock.
        if (startedAt < 0) startedAt = sample.atMs
        last = sample

        // The health check needs only one counter to rise, and the first sample always counts as
        // progressing.
        val progressing = prev == null ||
            sample.framesEncoded > prev.framesEncoded ||
            sample.framesSent > prev.framesSent
        // With the defaults, having no key frame more than 4000 ms after start is unhealthy even
        // while frames flow.
        val keyFrameLate = sample.keyFramesEncoded < 1 && sample.atMs - startedAt > firstKeyFrameMs
        val justStarted = prev == null && sample.framesEncoded <= 0L && sample.framesSent <= 0L

        if (progressing && !justStarted && !keyFrameLate) {
            unhealthySince = -1
            return null
        }
        if (unhealthySince < 0) {
            // Startup and key-frame cases measure from session start. Otherwise the clock starts
            // at the previous sample. Example: progress at 0, then stalls sampled each second; the
            // check passes at 5000 (not more than 5000) and trips at 6000.
            unhealthySince = when {
                justStarted || keyFrameLate -> startedAt
                else -> prev?.atMs ?: startedAt
            }
        }
        if (sample.atMs - unhealthySince > unhealthyMs) {
            tripped = true
            return "no_frames"
        }
        return null
    }

    /** Freeze the watchdog while frames are intentionally not produced. */
    fun pause() {
        startedAt = -1
        last = null
        unhealthySince = -1
        // Cleared too, so [producedRecently] reads false until frames flow again.
        lastProgressAt = -1
    }

    /** Re-arm for a fresh session starting at [now]. */
    fun reset(now: Long) {
        startedAt = now
        last = null
        unhealthySince = -1
        tripped = false
        lastProgressAt = -1
    }

    /**
     * True if this encoder produced a frame within [windowMs] ending at [nowMs]. A paused
     * or freshly reset watchdog reads false because [reset]/[pause] cleared [lastProgressAt].
     */
    fun producedRecently(nowMs: Long, windowMs: Long = 6000): Boolean {
        val at = lastProgressAt
        // The window is inclusive: progress exactly windowMs ago still counts.
        return at >= 0 && (nowMs - at) <= windowMs
    }
}
