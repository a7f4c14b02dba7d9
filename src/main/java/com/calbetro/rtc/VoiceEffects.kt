/*
 * Defines voice-style and room presets as plain data, and the DSP stages that apply them in place
 * to float PCM buffers. StyleStage is the entry point: set() builds Biquad filters from a Style
 * and configures a nested RoomStage, then process() runs optional Psola autotune, the filters, the
 * compressor and the room, in that order. RoomStage writes input into a circular delay line that
 * feeds tap echoes and a Reverb. It filters that wet signal, mixes it with the dry input
 * (optionally swept by a sine LFO), then applies soft-clip drive and output filters. Every stage
 * keeps state between calls, and process() does nothing until set() has been given a non-null
 * preset.
 */
package com.calbetro.rtc

import com.calbetro.rtc.VoiceChanger.Biquad
import com.calbetro.rtc.VoiceChanger.Psola
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.exp
import kotlin.math.log10
import kotlin.math.pow
import kotlin.math.sin

// Voice-style presets and room effects (filters, compressor, autotune, reverb) applied to PCM buffers.

object VoiceEffects {

    /**
     * Shorthand Biquad.Spec builders: c is the filter frequency, g the shelf or peak gain, q the
     * peak width (default 1).
     */
    private fun hp(c: Float) = Biquad.Spec(Biquad.Type.HIGH_PASS, c)
    private fun lp(c: Float) = Biquad.Spec(Biquad.Type.LOW_PASS, c)
    private fun hs(c: Float, g: Float) = Biquad.Spec(Biquad.Type.HIGH_SHELF, c, g)
    private fun ls(c: Float, g: Float) = Biquad.Spec(Biquad.Type.LOW_SHELF, c, g)
    private fun pk(c: Float, g: Float, q: Float = 1f) = Biquad.Spec(Biquad.Type.PEAK, c, g, q)

    /**
     * roomWet > 0 makes StyleStage attach its own small fixed room at that wet level; autotune
     * runs Psola before the filters.
     */
    data class Style(
        val filters: List<Biquad.Spec> = emptyList(),
        val comp: Boolean = true,
        val roomWet: Float = 0f,
        val autotune: Boolean = false,
    )

    /**
     * feedback and damp are copied into Reverb, preDelayMs delays the reverb input, and taps are
     * (milliseconds, gain) echoes read from the delay line.
     */
    data class Room(
        val feedback: Float, val damp: Float, val wet: Float,
        val preDelayMs: Int = 0,
        val wetFilters: List<Biquad.Spec> = emptyList(),
        val outFilters: List<Biquad.Spec> = emptyList(),
        val taps: List<Pair<Int, Float>> = emptyList(),
        val drive: Float = 0f,
        val orbitHz: Float = 0f,
        val orbitDepth: Float = 0f,   // 0 = off; else dry/wet swell 0..depth
        val dry: Float = 1f,
    )

    val STYLES: Map<AppVoiceStyle, Style> = mapOf(
        AppVoiceStyle.MAGNETIC to Style(listOf(hp(70f), ls(160f, 4f), pk(400f, -2f), pk(3000f, 2f))),
        AppVoiceStyle.FRESH to Style(listOf(hp(120f), pk(250f, -2f), pk(4000f, 2f), hs(8000f, 3f))),
        AppVoiceStyle.VITALITY to Style(listOf(hp(90f), pk(2500f, 4f), hs(7000f, 2f))),
        AppVoiceStyle.DEEP to Style(listOf(ls(120f, 6f), pk(300f, 1f), hs(5000f, -2f))),
        AppVoiceStyle.MELLOW to Style(listOf(ls(200f, 3f), pk(2500f, -2f), hs(4000f, -4f))),
        AppVoiceStyle.CLEAR to Style(listOf(hp(100f), pk(300f, -3f), pk(3500f, 3f), hs(10000f, 2f))),
        AppVoiceStyle.RESOUNDING to Style(listOf(ls(180f, 3f), pk(1000f, 2f)), roomWet = 0.12f),
        AppVoiceStyle.RINGING to Style(listOf(hp(120f), pk(2000f, 5f, 2f), hs(6000f, 3f))),
        AppVoiceStyle.POP to Style(listOf(ls(100f, 2f), pk(350f, -2f), hs(8000f, 3f)), roomWet = 0.10f),
        AppVoiceStyle.RNB to Style(listOf(ls(120f, 4f), pk(300f, 2f), hs(7000f, 1f)), roomWet = 0.14f),
        AppVoiceStyle.AUTOTUNE to Style(listOf(hp(90f), hs(6000f, 2f)), roomWet = 0.10f, autotune = true),
    )

    /**
     * Positional arguments are feedback, damp, wet and preDelayMs; taps and pre-delays here stay
     * well under the delay line's 200 ms minimum.
     */
    val ROOMS: Map<AppAudioEffect, Room> = mapOf(
        AppAudioEffect.KTV to Room(.80f, .35f, .30f, 20, wetFilters = listOf(hp(200f))),
        AppAudioEffect.CONCERT to Room(.87f, .30f, .32f, 45,
            wetFilters = listOf(hp(180f)), taps = listOf(30 to .20f, 55 to .12f)),
        // Studio: short tail, wet path band-limited.
        AppAudioEffect.STUDIO to Room(.62f, .50f, .14f, 8,
            wetFilters = listOf(hp(250f), lp(8000f))),
        // Phonograph: narrow-band output with soft-clip drive.
        AppAudioEffect.PHONOGRAPH to Room(
            .55f, .6f, .08f, 0,
            outFilters = listOf(hp(300f), lp(3500f), pk(1200f, 4f)), drive = 1.8f),
        // Stereo: short multi-tap echoes over the reverb.
        AppAudioEffect.STEREO to Room(
            .72f, .4f, .22f, 10,
            wetFilters = listOf(hp(200f)),
            taps = listOf(7 to .35f, 13 to .28f, 19 to .20f)),
        AppAudioEffect.SPACIAL to Room(.90f, .25f, .36f, 60,
            wetFilters = listOf(hp(200f)), taps = listOf(40 to .18f, 80 to .12f)),
        // Ethereal: long, bright tail with reduced dry level.
        AppAudioEffect.ETHEREAL to Room(.94f, .15f, .45f, 30,
            wetFilters = listOf(hp(300f), hs(5000f, 3f)), dry = .85f),
        // 3D: slow orbit of the dry/wet balance + moderate tail.
        AppAudioEffect.VOICE_3D to Room(.78f, .35f, .26f, 15,
            wetFilters = listOf(hp(200f)), taps = listOf(11 to .30f, 23 to .20f),
            orbitHz = .25f, orbitDepth = .5f),
    )

    // Envelope-following compressor; gain is recomputed every 16 samples.
    class Compressor(rate: Int) {
        // One-pole smoothing coefficients with 5 ms attack and 120 ms release; at 48000 Hz att =
        // exp(-1/240) ≈ 0.9958.
        private val att = exp(-1.0 / (rate * 0.005)).toFloat()
        private val rel = exp(-1.0 / (rate * 0.12)).toFloat()
        private var env = 0f
        private var gain = 1f
        fun process(fs: FloatArray, n: Int) {
            for (i in 0 until n) {
                val a = abs(fs[i])
                env = if (a > env) att * env + (1 - att) * a else rel * env + (1 - rel) * a
                // (i and 15) == 0, so gain is refreshed at buffer indices 0, 16, 32… counted from
                // each call's start; samples in between reuse the last gain.
                if (i and 15 == 0) {
                    // The 1e-9 keeps log10 finite when the envelope is silent.
                    val db = 20f * log10(env + 1e-9f)
                    // Example: env at -12 dB is 12 dB over threshold, so reduction = (2/3)·-12 =
                    // -8 dB; with +4 dB makeup the gain is 10^(-4/20) ≈ 0.63. Below threshold the
                    // gain is ≈ 1.585.
                    val reduction = if (db > THRESHOLD) (1f - 1f / RATIO) * -(db - THRESHOLD) else 0f
                    gain = 10.0.pow(((reduction + MAKEUP) / 20f).toDouble()).toFloat()
                }
                fs[i] *= gain
            }
        }
        private companion object {
            const val THRESHOLD = -24f
            const val RATIO = 3f
            const val MAKEUP = 4f
        }
    }

    // Freeverb-style reverb (8 damped combs + 4 allpasses, lengths scaled to the sample rate).
    class Reverb(private val rate: Int) {
        private val scale = rate / 44100.0
        /**
         * At 48000 Hz scale ≈ 1.088, so the 1116-sample comb becomes 1214 samples; coerceAtLeast
         * keeps tiny rates from producing empty buffers.
         */
        private val combs = intArrayOf(1116, 1188, 1277, 1356, 1422, 1491, 1557, 1617)
            .map { FloatArray((it * scale).toInt().coerceAtLeast(8)) }
        private val combIdx = IntArray(8)
        /**
         * Per-comb low-pass state carried across ticks.
         */
        private val combStore = FloatArray(8)
        private val aps = intArrayOf(556, 441, 341, 225)
            .map { FloatArray((it * scale).toInt().coerceAtLeast(4)) }
        private val apIdx = IntArray(4)
        var feedback = 0.8f
        var damp = 0.3f

        /**
         * Clears every delay line and index so no tail from a previous preset leaks into the next
         * one.
         */
        fun reset() {
            combs.forEach { it.fill(0f) }; combIdx.fill(0)
            aps.forEach { it.fill(0f) }; apIdx.fill(0)
            combStore.fill(0f)
        }

        fun tick(x: Float): Float {
            // Input is attenuated to 0.03 before entering the combs.
            val inp = x * 0.015f * 2f
            val d1 = 1f - damp
            var out = 0f
            for (c in combs.indices) {
                val buf = combs[c]; var i = combIdx[c]
                val v = buf[i]
                // A higher damp weights the stored value more, so the feedback path gets darker.
                combStore[c] = combStore[c] * damp + v * d1
                buf[i] = inp + combStore[c] * feedback
                i = if (i + 1 == buf.size) 0 else i + 1
                combIdx[c] = i
                out += v
            }
            for (a in aps.indices) {
                val buf = aps[a]; var i = apIdx[a]
                val v = buf[i]
                // Allpass step: stores the input plus half the delayed value and outputs the
                // delayed value minus the input.
                buf[i] = out + v * 0.5f
                out = v - out
                i = if (i + 1 == buf.size) 0 else i + 1
                apIdx[a] = i
            }
            return out
        }
    }

    class RoomStage(private val rate: Int) {
        private var room: Room? = null
        private val reverb = Reverb(rate)
        /**
         * The size is a power of two, so dmask wraps indices; because highestOneBit(x)·2 > x it
         * always holds more than rate/5 samples (16384 at 48000 Hz).
         */
        private val delay = FloatArray(Integer.highestOneBit(rate / 5) * 2) // >=200ms
        private var w = 0
        private var phase = 0.0 // orbit LFO
        private val dmask = delay.size - 1
        private var wetFilters: List<Biquad> = emptyList()
        private var outFilters: List<Biquad> = emptyList()
        private var wetBuf = FloatArray(960)

        // Rational tanh-like soft clip on [-3, 3].
        private fun clip(v: Float): Float {
            // Odd and bounded: clip(3) = 108/108 = 1, clip(0) = 0.
            val x = v.coerceIn(-3f, 3f); val x2 = x * x; return (x2 + 27f) * x / (x2 * 9f + 27f)
        }

        fun process(fs: FloatArray, n: Int) {
            val room = room ?: return
            if (wetBuf.size < n) wetBuf = FloatArray(n)
            // The pre-delay in samples, for example 20 ms at 48000 Hz is 960; it is capped so it
            // never wraps past the line.
            val pre = (room.preDelayMs * rate / 1000).coerceAtMost(dmask)
            for (i in 0 until n) {
                val x = fs[i]
                // The current sample is written before any read, so reads use offsets back from w,
                // and the and-mask turns negative positions into wrapped ones.
                delay[w] = x
                var wet = 0f
                for ((ms, g) in room.taps) wet += delay[(w - ms * rate / 1000) and dmask] * g
                wet += reverb.tick(delay[(w - pre) and dmask])
                wetBuf[i] = wet
                w = (w + 1) and dmask
            }
            // Wet filters run over the whole block only after the delay loop has filled wetBuf.
            for (f in wetFilters) f.process(wetBuf, n)
            // The LFO advances in radians per sample; 0.25 Hz at 48000 Hz completes one sweep
            // every 192000 samples.
            val step = 2.0 * PI * room.orbitHz / rate
            for (i in 0 until n) {
                var dry = room.dry
                var wet = room.wet
                if (room.orbitDepth > 0f) {
                    val lfo = (0.5 + 0.5 * sin(phase)).toFloat()    // 0..1
                    val amt = room.orbitDepth * lfo                  // 0..depth
                    // At the VOICE_3D peak, amt = 0.5, which gives dry ×0.7 and wet ×1.5.
                    dry *= 1f - 0.6f * amt; wet *= 1f + amt
                    phase += step; if (phase > 2 * PI) phase -= 2 * PI
                }
                fs[i] = fs[i] * dry + wetBuf[i] * wet
            }
            if (room.drive > 0f) {
                // Divides by clip(drive) so an input of 1 still maps to 1; for drive 1.8, clip ≈
                // 0.969 and the makeup is ≈ 1.032.
                val out = 1f / clip(room.drive)
                for (i in 0 until n) fs[i] = clip(room.drive * fs[i]) * out
            }
            for (f in outFilters) f.process(fs, n)
        }

        fun set(room: Room?) {
            // Room is a data class, so an equal preset keeps the running tail; any change resets
            // the reverb, the delay line and the LFO phase, and rebuilds the filters.
            if (room == this.room) return
            this.room = room; reverb.reset(); delay.fill(0f); w = 0; phase = 0.0
            if (room != null) {
                reverb.feedback = room.feedback; reverb.damp = room.damp
                wetFilters = room.wetFilters.map { Biquad(it, rate) }
                outFilters = room.outFilters.map { Biquad(it, rate) }
            }
        }
    }

    class StyleStage(private val rate: Int) {
        private var style: Style? = null
        private var filters: List<Biquad> = emptyList()
        private val comp = Compressor(rate)
        private val tune = Psola(rate)
        private val room = RoomStage(rate)

        fun process(fs: FloatArray, n: Int) {
            val s = style ?: return
            // The order is pitch, then EQ, then compressor, then room.
            if (s.autotune) tune.process(fs, n, 1f, true)
            for (f in filters) f.process(fs, n)
            if (s.comp) comp.process(fs, n)
            room.process(fs, n)
        }

        fun set(style: Style?) {
            if (style == this.style) return
            // The Psola state is reset on every style change.
            this.style = style; tune.reset()
            if (style == null) { room.set(null); return }
            filters = style.filters.map { Biquad(it, rate) }
            // A fresh Room is built, but RoomStage compares by value, so POP → AUTOTUNE (both
            // 0.10) keeps the reverb tail rather than resetting it.
            room.set(if (style.roomWet > 0f) Room(.7f, .45f, style.roomWet, 12,
                listOf(hp(250f))) else null)
        }
    }
}
