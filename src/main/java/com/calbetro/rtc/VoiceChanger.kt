/*
 * Runs microphone float samples in place through up to three stages: the chosen voice preset, then
 * the style stage, then the room stage. set looks the preset up in VOICES, builds fresh Biquad
 * filters from its specs and clears the pitch shifter and ring phase, so nothing from the previous
 * preset carries over; setStyle and setRoom pass their table entries to the two VoiceEffects
 * stages. process applies pitch shift, filters and ring modulation, in that order, only when the
 * preset has a Voice, and runs style and room on every call. Psola's ring buffer and the filters'
 * state persist between calls, so process must see consecutive blocks of one stream.
 */
package com.calbetro.rtc

import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.ln
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * The mic's voice chain on float PCM in [-1, 1]: a voice preset (pitch shift, tone filters,
 * ring modulation), then the voice style and the room effect of [VoiceEffects].
 */
class VoiceChanger(val rate: Int) {

    /**
     * pitch is the Psola ratio (1 leaves pitch alone, 2 is an octave up), filters run after the
     * shift, and ringHz above 0 multiplies the signal by a sine at that frequency.
     */
    private class Voice(val pitch: Float, val filters: List<Biquad.Spec> = emptyList(), val ringHz: Float = 0f)

    private var preset = AppVoiceChanger.OFF
    private var voice: Voice? = null
    private var filters: List<Biquad> = emptyList()
    private val shifter = Psola(rate)
    /**
     * Phase in radians, kept across blocks so the ring sine continues smoothly from one call to
     * the next.
     */
    private var ringPhase = 0.0
    private var styleOn = false
    private var roomOn = false
    private val style = VoiceEffects.StyleStage(rate)
    private val room = VoiceEffects.RoomStage(rate)

    /** True while a preset, style or room effect is set. */
    val active: Boolean get() = preset != AppVoiceChanger.OFF || styleOn || roomOn

    /** True when process changes the samples, so the caller must run it. */
    val busy: Boolean get() = active

    /**
     * Setting the same preset again returns early, so repeated calls don't reset the shifter in
     * the middle of a stream.
     */
    fun set(p: AppVoiceChanger) {
        if (p == preset) return
        preset = p; voice = VOICES[p]; shifter.reset(); ringPhase = 0.0
        // New Biquad objects start with zero state, so no filter memory carries over from the
        // previous preset.
        filters = voice?.filters?.map { Biquad(it, rate) } ?: emptyList()
    }

    fun setStyle(s: AppVoiceStyle) {
        styleOn = s != AppVoiceStyle.OFF
        style.set(VoiceEffects.STYLES[s])
    }

    fun setRoom(e: AppAudioEffect) {
        roomOn = e != AppAudioEffect.OFF
        room.set(VoiceEffects.ROOMS[e])
    }

    /**
     * Works on the first n samples of fs in place, so n must not exceed fs.size.
     */
    fun process(fs: FloatArray, n: Int) {
        voice?.let { v ->
            if (v.pitch != 1f) shifter.process(fs, n, v.pitch, false)
            for (f in filters) f.process(fs, n)
            if (v.ringHz > 0f) {
                // Radians per sample: ringHz 60 at a 48000 rate gives 2π·60/48000 ≈ 0.00785, which
                // is one full cycle every 800 samples.
                val step = 2.0 * PI * v.ringHz / rate
                for (i in 0 until n) {
                    fs[i] *= sin(ringPhase).toFloat()
                    // Wrapping keeps the phase below 2π, so it doesn't grow without bound over a
                    // long call.
                    ringPhase += step; if (ringPhase > 2 * PI) ringPhase -= 2 * PI
                }
            }
        }
        style.process(fs, n)
        room.process(fs, n)
    }

    /** RBJ-cookbook biquad, transposed direct form II. */
    class Biquad(spec: Spec, rate: Int) {
        enum class Type { HIGH_PASS, LOW_PASS, HIGH_SHELF, LOW_SHELF, PEAK }

        data class Spec(val type: Type, val freq: Float, val gainDb: Float = 0f, val q: Float = 0.707f)

        private val b0: Float; private val b1: Float; private val b2: Float
        private val a1: Float; private val a2: Float
        private var z1 = 0f
        private var z2 = 0f

        init {
            // The frequency is capped at 0.45 of the rate so w stays below Nyquist; lp(4000f) at
            // an 8000 Hz rate becomes 3600 Hz.
            val w = 2.0 * PI * spec.freq.coerceAtMost(rate * 0.45f) / rate
            val cw = cos(w); val alpha = sin(w) / (2 * spec.q)
            // Amplitude from decibels, as 10^(dB/40); pk(…, 4f) gives a ≈ 1.259, and a gain of 0
            // dB gives a = 1.
            val a = 10.0.pow(spec.gainDb / 40.0)
            val sa = 2 * sqrt(a) * alpha
            val c = when (spec.type) {
                Type.LOW_PASS -> doubleArrayOf((1 - cw) / 2, 1 - cw, (1 - cw) / 2, 1 + alpha, -2 * cw, 1 - alpha)
                Type.HIGH_PASS -> doubleArrayOf((1 + cw) / 2, -(1 + cw), (1 + cw) / 2, 1 + alpha, -2 * cw, 1 - alpha)
                Type.PEAK -> doubleArrayOf(1 + alpha * a, -2 * cw, 1 - alpha * a, 1 + alpha / a, -2 * cw, 1 - alpha / a)
                Type.LOW_SHELF -> doubleArrayOf(
                    a * ((a + 1) - (a - 1) * cw + sa), 2 * a * ((a - 1) - (a + 1) * cw), a * ((a + 1) - (a - 1) * cw - sa),
                    (a + 1) + (a - 1) * cw + sa, -2 * ((a - 1) + (a + 1) * cw), (a + 1) + (a - 1) * cw - sa)
                Type.HIGH_SHELF -> doubleArrayOf(
                    a * ((a + 1) + (a - 1) * cw + sa), -2 * a * ((a - 1) + (a + 1) * cw), a * ((a + 1) + (a - 1) * cw - sa),
                    (a + 1) - (a - 1) * cw + sa, 2 * ((a - 1) - (a + 1) * cw), (a + 1) - (a - 1) * cw - sa)
            }
            // Every coefficient is divided by c[3] (the a0 term), so the recursion in process
            // needs no division.
            b0 = (c[0] / c[3]).toFloat(); b1 = (c[1] / c[3]).toFloat(); b2 = (c[2] / c[3]).toFloat()
            a1 = (c[4] / c[3]).toFloat(); a2 = (c[5] / c[3]).toFloat()
        }

        fun process(fs: FloatArray, n: Int) {
            for (i in 0 until n) {
                val x = fs[i]
                // The output is b0·x plus the carried state z1; z1 and z2 hold the earlier terms,
                // and they persist across calls.
                val y = b0 * x + z1
                z1 = b1 * x - a1 * y + z2
                z2 = b2 * x - a2 * y
                fs[i] = y
            }
        }
    }

    /**
     * Pitch shifter: two read heads sweep a delay line at the pitch ratio and are cross-faded
     * with equal power. With autotune the ratio is the one that moves the detected pitch to the
     * nearest semitone.
     */
    class Psola(private val rate: Int) {
        /**
         * At 48000 Hz, rate/25 = 1920, its highest one bit is 1024, and the buffer is 2048
         * samples; the power-of-two size lets mask wrap indices.
         */
        private val buf = FloatArray(Integer.highestOneBit(rate / 25) * 2)
        private val mask = buf.size - 1
        /**
         * The delay span the read heads sweep, half the buffer: 1024 samples at 48000 Hz.
         */
        private val win = buf.size / 2
        private var w = 0
        private var d = 0.0

        fun reset() { buf.fill(0f); w = 0; d = 0.0 }

        fun process(fs: FloatArray, n: Int, pitch: Float, autotune: Boolean) {
            var ratio = pitch.toDouble()
            if (autotune) {
                // With autotune the block is written first so detect sees it, then w steps back by
                // n so the loop below writes the same samples at the same slots.
                for (i in 0 until n) { buf[w] = fs[i]; w = (w + 1) and mask }
                val f0 = detect()
                // No voiced pitch found: the block is returned with its samples unchanged.
                if (f0 <= 0.0) return
                w = (w - n) and mask
                // Semitones from 440 Hz. For f0 = 450 this is ≈ 0.389, which rounds to 0, so the
                // ratio is multiplied by 2^(−0.389/12) ≈ 0.978, pulling 450 Hz down to 440 Hz.
                val semis = 12 * ln(f0 / 440.0) / ln(2.0)
                ratio *= 2.0.pow((semis.roundToInt() - semis) / 12)
            }
            for (i in 0 until n) {
                buf[w] = fs[i]
                // The delay changes by 1 − ratio each sample: at ratio 2 it shrinks by 1, so the
                // head reads twice as fast as w advances; at ratio 0.5 it grows by 0.5.
                d -= ratio - 1
                if (d < 0) d += win else if (d >= win) d -= win
                // The second head sits half a span away, so it is mid-window whenever the first
                // one wraps.
                val d2 = (d + win / 2) % win
                // The weights are sin(πd/win) and sin(πd2/win) = |cos(πd/win)|, whose squares sum
                // to 1; each head fades to zero at its wrap point, hiding the jump.
                fs[i] = (read(d) * sin(PI * d / win) + read(d2) * sin(PI * d2 / win)).toFloat()
                w = (w + 1) and mask
            }
        }

        /**
         * Linear interpolation behind w: with w = 100 and delay 10.25, p = 89.75, i = 89, f =
         * 0.75, giving 0.25·buf[89] + 0.75·buf[90]; floor and the mask also handle a negative p.
         */
        private fun read(delay: Double): Float {
            val p = w - delay
            val i = kotlin.math.floor(p).toInt()
            val f = (p - i).toFloat()
            return buf[i and mask] * (1 - f) + buf[(i + 1) and mask] * f
        }

        /** Fundamental in Hz by autocorrelation over the newest half of the line, or 0 when unvoiced. */
        private fun detect(): Double {
            val len = win / 2
            var best = 0.0; var bestLag = 0
            var energy = 0.0
            for (j in 0 until len) { val x = buf[(w - 1 - j) and mask]; energy += x * x }
            // Near-silent input returns 0 before the lag search.
            if (energy < 1e-6) return 0.0
            // At 48000 Hz the lags run from 48 to 685 samples, about 1000 Hz down to 70 Hz, capped
            // so the lagged window stays inside the line.
            for (lag in rate / 1000..minOf(rate / 70, win - len)) {
                var sum = 0.0
                for (j in 0 until len) sum += buf[(w - 1 - j) and mask] * buf[(w - 1 - j - lag) and mask]
                if (sum > best) { best = sum; bestLag = lag }
            }
            // A pitch is accepted only when the best correlation exceeds half the energy; lag 109
            // at 48000 Hz gives ≈ 440 Hz.
            return if (bestLag > 0 && best / energy > 0.5) rate.toDouble() / bestLag else 0.0
        }
    }

    private companion object {
        fun hp(c: Float) = Biquad.Spec(Biquad.Type.HIGH_PASS, c)
        fun lp(c: Float) = Biquad.Spec(Biquad.Type.LOW_PASS, c)
        fun pk(c: Float, g: Float) = Biquad.Spec(Biquad.Type.PEAK, c, g)

        /**
         * There is no OFF entry, so set(OFF) leaves voice null and skips the whole preset stage;
         * entries with pitch 1 skip the shifter.
         */
        val VOICES = mapOf(
            AppVoiceChanger.BABY to Voice(1.8f, listOf(hp(200f))),
            AppVoiceChanger.FEMALE to Voice(1.35f, listOf(pk(3000f, 2f))),
            AppVoiceChanger.MALE to Voice(0.8f),
            AppVoiceChanger.DEEP_MALE to Voice(0.65f, listOf(pk(150f, 3f))),
            AppVoiceChanger.NEUTRAL to Voice(1.12f),
            AppVoiceChanger.CARTOON to Voice(1.6f, listOf(pk(1500f, 4f))),
            AppVoiceChanger.CHIPMUNK to Voice(2f),
            AppVoiceChanger.SHIN_CHAN to Voice(1.5f, listOf(pk(2000f, 3f))),
            AppVoiceChanger.GIRLISH_MAN to Voice(1.25f),
            AppVoiceChanger.IRON_LADY to Voice(0.9f, listOf(hp(250f)), ringHz = 30f),
            AppVoiceChanger.MONSTER to Voice(0.55f, listOf(lp(4000f))),
            AppVoiceChanger.ROBOT to Voice(1f, listOf(hp(150f)), ringHz = 60f),
            AppVoiceChanger.GROOT to Voice(0.6f, listOf(lp(2500f))),
            AppVoiceChanger.DARTH_VADER to Voice(0.7f, listOf(lp(3000f), pk(200f, 4f))),
            AppVoiceChanger.PHONE to Voice(1f, listOf(hp(300f), lp(3400f))),
        )
    }
}
