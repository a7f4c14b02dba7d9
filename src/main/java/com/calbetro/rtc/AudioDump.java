/*
 * Writes debug copies of two audio stages to disk as headerless 16-bit little-endian mono PCM, one
 * file per stage. raw keeps the first channel of interleaved 16-bit bytes, and sent accepts floats
 * on either the unit or the 16-bit scale. Both turn their input into unit-scale floats and pass it
 * to one shared static Sink while holding that sink's monitor. A Sink opens its file on the first
 * write after dir is set and closes itself once the sample cap is reached.
 */
package com.calbetro.rtc;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.ranges.RangesKt;

/** Debug: dumps two audio stages (raw and sent) as 16-bit little-endian
 *  mono PCM files into dir. Each file holds about the first 20 s written
 *  to it. Does nothing unless the dumpaudio flag is on. */
@Keep
public final class AudioDump {

    @Keep
    private AudioDump() { }

    @Keep
    public static final AudioDump INSTANCE = new AudioDump();

    @Keep
    public static boolean isDumpEnabled() {
        // Queries the flag on every call, while getEnabled caches its first answer through the
        // lazy delegate.
        return isEnabledByFlag();
    }

    /**
     * While this is null, every Sink.write returns before opening a file or counting samples, so a
     * dump starts only once a directory is set.
     */
    @Keep
    private static volatile @Nullable File dir;

    public final @Nullable File getDir() {
        return dir;
    }

    public final void setDir(@Nullable File d) {
        dir = d;
    }

    /**
     * Evaluated on the first getEnabled call; raw and sent never see later changes to the flag.
     */
    private static final Lazy<Boolean> enabledDelegate = LazyKt.lazy(() -> isEnabledByFlag());

    private static boolean isEnabledByFlag() {
        return MicCapture.INSTANCE.flag("dumpaudio", false);
    }

    public final boolean getEnabled() {
        return enabledDelegate.getValue();
    }

    /**
     * Cap in seconds. At rate 48000 a sink stops after 20 × 48000 = 960000 samples.
     */
    private static final int MAX_SECONDS = 20;
    @Keep
    public static final class Sink {
        private final @NonNull String name;
        private @Nullable java.io.FileOutputStream out;
        /**
         * Set by the first write only. The cap and the log line use it even if later writes pass
         * another rate.
         */
        private int rate;
        private long written;
        private boolean done;
        public Sink(@NonNull String name) {
            super();
            this.name = name;
        }

        /** true once the ~20s cap is reached; write() stops accumulating from
         *  then on, letting callers skip costly conversion work. */
        @Keep
        public boolean getDone() {
            return done;
        }

        public void setDone(boolean value) {
            done = value;
        }

        public @NonNull String getName() {
            return name;
        }

        public @Nullable java.io.FileOutputStream getOut() {
            return out;
        }

        public void setOut(@Nullable java.io.FileOutputStream value) {
            out = value;
        }

        public int getRate() {
            return rate;
        }

        public void setRate(int value) {
            rate = value;
        }

        public long getWritten() {
            return written;
        }

        public void setWritten(long value) {
            written = value;
        }

        public void write(@NonNull float[] samples, int valid, int sampleRate) {
            try {
                if (getDone()) return;
                File d = dir;
                if (d == null) return;
                if (out == null) {
                    rate = sampleRate;
                    out = new java.io.FileOutputStream(new File(d, name + ".pcm"));
                }
                java.nio.ByteBuffer buf = java.nio.ByteBuffer.allocate(valid * 2).order(java.nio.ByteOrder.LITTLE_ENDIAN);
                for (int i = 0; i < valid; i++) {
                    // Clamps to [-1, 1], scales by 32767 and truncates toward zero: 0.5 becomes
                    // 16383, and 1.5 is clipped to 32767.
                    buf.putShort((short) (RangesKt.coerceIn(samples[i], -1f, 1f) * 32767));
                }
                java.io.FileOutputStream o = out;
                if (o != null) o.write(buf.array());
                written += valid;
                // The chunk that crosses the cap is written whole. At rate 16000 with 3000-sample
                // chunks, the file closes at 321000 samples, not 320000.
                if (written >= (long) MAX_SECONDS * rate) {
                    java.io.FileOutputStream o2 = out;
                    if (o2 != null) o2.close();
                    done = true;
                    AppEngine.Companion.debug("audio dump " + name + ".pcm rate=" + rate + " samples=" + written);
                }
            } catch (java.io.IOException e) {
                throw rethrow(e);
            }
        }

        // rethrows a checked exception without declaring it
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

    }

    private static final @NonNull Sink raw = new Sink("raw");
    private static final @NonNull Sink sent = new Sink("sent");
    /** Dumps the first channel of interleaved 16-bit PCM as mono. */
    @Keep
    public final void raw(@NonNull java.nio.ByteBuffer pcm16le, int sampleRate, int channels, int byteCount) {
        if (!getEnabled()) return;
        if (raw.getDone()) return;
        // duplicate leaves the caller's position and byte order untouched. Reading always starts
        // at index 0, whatever position the caller's buffer is at.
        java.nio.ByteBuffer p = pcm16le.duplicate().order(java.nio.ByteOrder.LITTLE_ENDIAN);
        ((Buffer) p).position(0);
        // For 3840 bytes of stereo, 3840 / 2 / 2 = 960 frames. A channel count below 1 is divided
        // as 1.
        int frames = byteCount / 2 / (channels >= 1 ? channels : 1);
        float[] mono = new float[frames];
        for (int f = 0; f < frames; f++) {
            // If the buffer holds fewer bytes than byteCount claims, the loop stops early. The
            // remaining frames stay 0f but are still written.
            if (p.remaining() < channels * 2) break;
            // Dividing by 32768 maps -32768 to exactly -1.0. write later multiplies by 32767, so
            // 16384 comes back as 16383.
            mono[f] = p.getShort() / 32768f;
            for (int c = 1; c < channels; c++) {
                p.getShort();
            }
        }
        {
            @NonNull Sink sink = raw;
            synchronized (sink) {
                sink.write(mono, frames, sampleRate);
            }
        }
    }

    /** Dumps float samples; a peak above 2 means they are on the 16-bit scale. */
    @Keep
    public final void sent(@NonNull java.nio.FloatBuffer chunk, int valid, int sampleRate) {
        if (!getEnabled()) return;
        if (sent.getDone()) return;
        float peak = 0f;
        for (int i = 0; i < valid; i++) {
            float v = Math.abs(chunk.get(i));
            if (v > peak) peak = v;
        }
        // The peak is taken over the first valid samples, read by absolute index. A peak of 12000
        // selects 32768, turning 12000 into about 0.366; a peak of 0.8 leaves the values
        // unchanged.
        float scale = peak > 2f ? 32768f : 1f;
        float[] buf = new float[valid];
        for (int i = 0; i < valid; i++) {
            buf[i] = chunk.get(i) / scale;
        }
        {
            @NonNull Sink sink = sent;
            synchronized (sink) {
                sink.write(buf, valid, sampleRate);
            }
        }
    }

}
