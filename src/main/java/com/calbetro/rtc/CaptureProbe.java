/*
 * Measures how much high-frequency energy a capture stream carries. start() arms a run, and feed()
 * and feedFloat() append mono samples into a shared 2048-sample buffer under the object's lock.
 * Each full buffer goes to analyse(), which copies a loud enough block to the single worker
 * thread; the busy flag lets only one spectrum run at a time. spectrum() adds windowed DFT power
 * into the low-band and high-band totals. The fortieth analysed block sets done and logs the band
 * ratio once.
 */
package com.calbetro.rtc;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Checks whether the capture delivers full-band audio.
 *  Measures the energy above 8 kHz against the 300-4000 Hz band on a buffer and logs the ratio in dB;
 *  band-limited capture sits many dB lower, full-band speech stays within a few dB. */
public final class CaptureProbe {

    /**
     * Samples per analysed block; at 48000 Hz one DFT bin spans 48000/2048 = 23.4375 Hz.
     */
    private static final int N = 2048;
    /**
     * Only blocks that reach spectrum() count toward this; silent or skipped buffers do not.
     */
    private static final int WANT_BLOCKS = 40;

    private final String label;
    private final float[] buf = new float[N];
    /**
     * A daemon thread, so a pending analysis does not keep the process alive.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "examplertc-probe");
        t.setDaemon(true);
        return t;
    });

    private int fill;
    private int blocks;
    private double low;
    private double high;
    private int rate;
    private volatile boolean busy;
    /**
     * Starts true so that samples fed before start() are ignored.
     */
    private volatile boolean done = true;

    public CaptureProbe(String label) { this.label = label; }

    /** Arm one report; the following analysed blocks of capture are measured. */
    public void start() { synchronized (this) { fill = 0; blocks = 0; low = high = 0; rate = 0; done = false; } }

    public boolean getActive() { return !done; }

    /** Feed interleaved PCM16 from a capture adapter buffer. */
    public void feed(ByteBuffer data, int sampleRate, int channels, int bytesRead) {
        // This unlocked check lets idle calls return without taking the monitor; it is repeated
        // inside the lock because start() or a finished report can change done in between.
        if (done) return;
        synchronized (this) {
            if (done) return;
            rate = sampleRate;
            // The duplicate leaves the caller's buffer position and byte order untouched.
            ByteBuffer bb = data.duplicate().order(ByteOrder.LITTLE_ENDIAN);
            bb.position(0);
            // For example, 1920 bytes of stereo PCM16 give 1920/2/2 = 480 frames.
            int frames = bytesRead / 2 / Math.max(1, channels);
            for (int f = 0; f < frames && bb.remaining() >= channels * 2; f++) {
                float mono = bb.getShort() / 32768f;
                for (int c = 1; c < channels; c++) bb.getShort();     // keep only the first channel
                buf[fill++] = mono;
                if (fill == N) { fill = 0; analyse(); }
                if (done) return;
            }
        }
    }

    /** Feed [count] float samples (libwebrtc's processed buffer). Int16-range samples are normalised to [-1,1]. */
    public void feedFloat(FloatBuffer f, int count, int sampleRate) {
        if (done) return;
        synchronized (this) {
            if (done) return;
            rate = sampleRate;
            float max = 0;
            for (int i = 0; i < count; i++) {
                float a = Math.abs(f.get(i));
                if (a > max) max = a;
            }
            // A peak above 2 marks int16-scale input, so 16384 becomes 0.5; the whole call uses
            // this one scale.
            float scale = max > 2f ? 32768f : 1f;             // int16-range floats -> [-1,1]
            for (int i = 0; i < count; i++) {
                buf[fill++] = f.get(i) / scale;
                if (fill == N) { fill = 0; analyse(); }
                if (done) return;
            }
        }
    }

    private void analyse() {
        double rms = 0;
        for (float v : buf) rms += v * v;
        rms = Math.sqrt(rms / N);
        // An RMS below 0.01 (-40 dBFS) carries too little signal for a meaningful ratio.
        if (rms < 0.01 || busy) return;                       // skip near-silence; never stack analyses
        busy = true;
        final float[] copy = Arrays.copyOf(buf, buf.length);
        final int sampleRate = rate;
        worker.execute(() -> runSpectrum(this, copy, sampleRate));
    }

    public static void runSpectrum(CaptureProbe probe, float[] x, int sampleRate) {
        try { probe.spectrum(x, sampleRate); } finally { probe.busy = false; }
    }

    private void spectrum(float[] x, int sampleRate) {
        // Takes every eighth bin, a 187.5 Hz step at 48000 Hz; k=17 (398 Hz) is the first bin in
        // the low band.
        for (int k = 1; k < N / 2; k += 8) {
            double freq = (double) k * sampleRate / N;
            double re = 0, im = 0;
            for (int n = 0; n < N; n++) {
                double win = 0.5 - 0.5 * Math.cos(2 * Math.PI * n / (N - 1));
                double ang = 2 * Math.PI * k * n / N;
                re += x[n] * win * Math.cos(ang);
                im -= x[n] * win * Math.sin(ang);
            }
            double p = re * re + im * im;
            if (freq >= 300 && freq <= 4000) low += p;
            else if (freq > 8500 && freq < 16_000) high += p;
        }
        boolean report = false;
        synchronized (this) {
            // Counting and setting done under the lock lets only one worker run produce the
            // report.
            if (!done && ++blocks >= WANT_BLOCKS) { done = true; report = true; }
        }
        if (report) {
            // The 1e-12 terms keep the logarithm finite when a band has no energy.
            double top = 10 * Math.log10((high + 1e-12) / (low + 1e-12));
            AppEngine.Companion.debug("mic probe " + label + " rate=" + sampleRate + "Hz hf8k="
                + String.format("%.1f", top) + "dB (above -35 dB = full band; far below = band-limited)");
        }
    }
}
