package com.calbetro.rtc;

import java.nio.FloatBuffer;
import java.util.Arrays;

import kotlin.ranges.RangesKt;

/** Spectral noise-suppression stage.
 *
 * Tracks a per-band noise estimate and applies a per-band gain with an absolute floor; the gain
 * rises immediately and falls smoothly.
 *
 * Operates on mono [FloatBuffer]s in the WebRTC pipeline convention ([-1,1] float PCM). 50% overlapped
 * sqrt-Hann windows with output overlap-add give click-free resynthesis.
 */
public final class ClearVoiceDenoiser {

    private static final float POWER_SMOOTH = 0.7f;
    private static final float RISE = 1.005f;
    private static final float FALL = 0.7f;
    private static final float OVER = 3.0f;
    private static final float FLOOR = 0.1f;

    private static final Companion Companion = new Companion();

    /**
     * Zero means not set up, and reset() relies on this to force setup on the next frame.
     */
    private int hop;
    private int fftSize;
    private int frames;

    private float[] window;
    private float[] inFrame;   // previous hop + current hop
    private float[] overlap;
    private float[] re, im;
    private float[] smoothPower, noise, gain;

    private void setup(int hopSize) {
        hop = hopSize;
        int n = hopSize * 2;
        // This is the smallest power of two not below 2*hop, so hop 480 gives 960, padded to 1024.
        fftSize = Integer.highestOneBit(n - 1) << 1;
        window = new float[n];
        // The periodic sqrt-Hann is applied at analysis and at synthesis, so the product is Hann,
        // which sums to one at 50% overlap.
        for (int i = 0; i < n; i++) window[i] = (float) Math.sqrt(0.5 - 0.5 * Math.cos(2.0 * Math.PI * i / n));
        inFrame = new float[n];
        overlap = new float[hopSize];
        re = new float[fftSize];
        im = new float[fftSize];
        int bins = fftSize / 2 + 1;
        smoothPower = new float[bins];
        noise = new float[bins];
        gain = new float[bins];
        for (int i = 0; i < bins; i++) gain[i] = 1f;
        frames = 0;
    }

    /** Denoise one [hopIn]-sample frame in place (mono); does nothing when hopIn <= 1. */
    public void process(FloatBuffer buf, int hopIn) {
        if (hopIn <= 1) return;
        // A new hop size discards the noise estimate, the gains and the overlap tail.
        if (hopIn != hop) setup(hopIn);
        final int winSize = hop * 2;

        // 1) slide the analysis frame: previous hop + the new input samples = 50% overlap.
        System.arraycopy(inFrame, hop, inFrame, 0, hop);
        // buf must hold at least hop samples, and the absolute reads leave its position alone.
        for (int i = 0; i < hop; i++) inFrame[hop + i] = buf.get(i);

        // 2) windowed forward FFT (zero-padded to fftSize).
        Arrays.fill(re, 0f);
        Arrays.fill(im, 0f);
        for (int i = 0; i < winSize; i++) re[i] = inFrame[i] * window[i];
        Companion.fft(re, im, false);

        int half = fftSize / 2;
        int bins = half + 1;

        // 3) per-band power with temporal smoothing.
        for (int i = 0; i < bins; i++) {
            float power = re[i] * re[i] + im[i] * im[i];
            smoothPower[i] = frames == 0 ? power : POWER_SMOOTH * smoothPower[i] + (1f - POWER_SMOOTH) * power;
        }

        // 4) on the first frame the median band power seeds the noise estimate.
        float initial = 0f;
        if (frames == 0) {
            float[] sorted = Arrays.copyOf(smoothPower, smoothPower.length);
            Arrays.sort(sorted);
            // The median is used so that a few loud bands do not set the starting noise level.
            initial = sorted[bins / 2];
        }

        // 5) per-band gain: OVER-scaled noise subtraction mask, absolute FLOOR, hysteresis.
        for (int i = 0; i < bins; i++) {
            // light local smoothing (3-tap) across neighbouring bins.
            float avg = (smoothPower[Math.max(0, i - 1)] + smoothPower[i] + smoothPower[Math.min(half, i + 1)]) / 3f;

            // noise: falls quickly toward lower power (FALL), rises slowly (RISE per frame).
            noise[i] = frames == 0 ? initial
                : avg < noise[i] ? FALL * noise[i] + (1f - FALL) * avg
                : noise[i] <= 0f ? avg : Math.min(noise[i] * RISE, avg);

            // gain rises immediately, falls smoothly.
            float exposure = avg <= 0f ? FLOOR : RangesKt.coerceIn(1f - OVER * noise[i] / avg, FLOOR, 1f);
            // With avg at 6x noise the mask is 1 - 3/6 = 0.5, and at or below about 3.3x noise it
            // hits FLOOR. A falling gain keeps 0.6 of its last value.
            gain[i] = exposure > gain[i] ? exposure : 0.4f * exposure + 0.6f * gain[i];

            re[i] *= gain[i];
            im[i] *= gain[i];
            // Bins are mirrored as complex conjugates so the inverse is real, and bins 0 and half
            // have no mirror.
            if (i >= 1 && i < fftSize / 2) {
                re[fftSize - i] = re[i];
                im[fftSize - i] = -im[i];
            }
        }

        // 6) inverse FFT + window + overlap-add resynthesis.
        Companion.fft(re, im, true);
        // Output is the previous tail plus the new head, so the signal lags the input by one hop.
        // Samples past 2*hop are discarded.
        for (int i = 0; i < hop; i++) {
            buf.put(i, overlap[i] + re[i] * window[i]);
            overlap[i] = re[hop + i] * window[hop + i];
        }
        frames++;
    }

    public void reset() {
        hop = 0; // re-setup on next call
    }

    /** Radix-2 Cooley-Tukey FFT (in place, power-of-two length). [inverse] = true for the inverse + 1/N scaling. */
    public static final class Companion {
        private Companion() {}

        public void fft(float[] re, float[] im, boolean inverse) {
            // The length must be a power of two, im must be as long as re, and the bit-reversal
            // reorder runs first.
            int n = re.length;
            for (int i = 1, j = 0; i < n; i++) {
                int bit = n >> 1;
                for (; (j & bit) != 0; j ^= bit, bit >>= 1) {
                    // j advance
                }
                j ^= bit;
                if (i < j) {
                    float tr = re[i]; re[i] = re[j]; re[j] = tr;
                    float ti = im[i]; im[i] = im[j]; im[j] = ti;
                }
            }
            for (int len = 2; len <= n; len <<= 1) {
                double ang = 2.0 * Math.PI / len * (inverse ? 1 : -1);
                double wRe = Math.cos(ang), wIm = Math.sin(ang);
                for (int i = 0; i < n; i += len) {
                    double cRe = 1.0, cIm = 0.0;
                    for (int k = 0; k < len / 2; k++) {
                        int ui = i + k, vi = i + k + len / 2;
                        float tRe = (float) (re[vi] * cRe - im[vi] * cIm);
                        float tIm = (float) (re[vi] * cIm + im[vi] * cRe);
                        re[vi] = re[ui] - tRe;
                        im[vi] = im[ui] - tIm;
                        re[ui] += tRe;
                        im[ui] += tIm;
                        double nRe = cRe * wRe - cIm * wIm;
                        cIm = cRe * wIm + cIm * wRe;
                        cRe = nRe;
                    }
                }
            }
            if (inverse) {
                for (int i = 0; i < n; i++) {
                    re[i] /= n; im[i] /= n;
                }
            }
        }
    }
}
