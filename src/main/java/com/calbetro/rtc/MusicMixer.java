/*
 * Plays a decoded music file into an outgoing audio capture stream and, at the same time, through
 * a local monitor track. play() starts a decode thread that pulls the file through MediaExtractor
 * and MediaCodec, converts its PCM to the capture rate and channel count, and blocks while putting
 * it into a shared ring. onBufferRequest applies mic gain to the captured buffer, takes music from
 * the ring, writes it to the monitor AudioTrack and returns it at publish volume. A pump thread
 * drains the same ring into the monitor only while capture callbacks have been absent for 200 ms.
 * Ring indices are guarded by one lock, and stop(), seek() and a capture format change each empty
 * the ring.
 */
package com.calbetro.rtc;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import io.livekit.android.audio.MixerAudioBufferCallback;

import kotlin.ranges.RangesKt;


/**
 * Mixes a background music track into the captured audio. A decode worker streams PCM into a
 * ring buffer; the capture callback takes it at the publish volume and hands it back for the
 * outgoing stream, and a monitor {@link AudioTrack} plays it locally.
 *
 * <p>When no capture callback has arrived for 200 ms, a pump thread keeps feeding the monitor
 * track from the ring so local playback continues.
 */
public final class MusicMixer extends MixerAudioBufferCallback {

    /**
     * Callbacks arrive on whichever thread raises them: the caller of play/stop, the decode thread
     * (finish and decode errors), or the capture or pump thread when the monitor track cannot be
     * built.
     */
    public interface Listener {
        void onMusicStateChanged(@NonNull AppMusicState state);
        void onMusicFinished();
        void onMusicError(@NonNull Throwable error);
    }

    @NonNull private final Listener listener;
    /**
     * Thread handles are set by play() and nulled by stop(); the threads themselves exit on
     * stopRequested or interrupt.
     */
    @Nullable private Thread decoder;
    @Nullable private Thread pump;

    /**
     * Read from the capture, pump and decode threads, hence volatile; setState is its only writer.
     */
    @NonNull private volatile AppMusicState state = AppMusicState.STOPPED;
    private volatile int publishVolume = 100;   // level the remote hears
    private volatile int playoutVolume = 100;   // monitor level
    private volatile int recordingVolume = 100; // mic gain
    private volatile boolean micMuted = false;
    /** AudioAttributes usage of the monitor track. */
    private volatile int playoutUsage = 2; // AudioAttributes.USAGE_VOICE_COMMUNICATION
    /**
     * While set, take() returns 0 under the lock, so both consumers stall and the decoder
     * eventually blocks in put() on a full ring.
     */
    private final AtomicBoolean paused = new AtomicBoolean(false);
    /**
     * Set by stop(); cleared only in play() after the old decoder has been joined, and checked by
     * every loop, including put()'s wait.
     */
    private final AtomicBoolean stopRequested = new AtomicBoolean(false);

    // Ring buffer guarded by [lock]: the decoder puts, the capture callback and the pump thread take.
    private final short[] ring = new short[384_000];
    /**
     * Positions wrap modulo ring.length and stored ranges from 0 to ring.length; the 384000
     * interleaved samples hold 8 s at 48 kHz mono or 4 s stereo.
     */
    private int readPos;
    private int writePos;
    private int stored;
    private final Object lock = new Object();

    // Capture format, adopted from the capture callback.
    private int targetRate = 48_000;
    /**
     * Written by the capture callback and read without the lock by the decode and pump threads and
     * by advancePosition.
     */
    private int targetChannels = 1;
    /**
     * decodeOnce waits up to 500 ms on this before converting its first output, so the ring is
     * filled in the real capture format.
     */
    private final AtomicBoolean formatKnown = new AtomicBoolean(false);

    private final AtomicLong positionMs = new AtomicLong(0);
    private final AtomicLong durationMs = new AtomicLong(0);
    /**
     * A value of -1 means no pending seek; decodeOnce consumes a pending value with getAndSet(-1).
     */
    private final AtomicLong seekToMs = new AtomicLong(-1);
    private final AtomicLong lastCallbackNs = new AtomicLong(0); // time of the last capture callback

    // Local monitor output, created lazily.
    private AudioTrack playout;
    /**
     * Integer.MAX_VALUE stands for endless looping, because decodeLoop never counts it down.
     */
    private final AtomicInteger loops = new AtomicInteger(1);

    public MusicMixer(@NonNull Listener listener) { this.listener = listener; }

    // Playback control
    /**
     * Start playing [path]. [loops] is the decode repeat count (1 = once, 0 or less = loop forever).
     */
    public final void play(@NonNull String path, int loops, int seekMs) {
        // stop() interrupts the previous threads and empties the ring. stopRequested is cleared
        // only afterwards, because stop() sets it, and only once the old decoder has exited.
        Thread oldDecoder = decoder;
        // The decoder is read before stop() because stop() nulls the field; stop() also sets
        // stopRequested so the old loops exit.
        stop();
        if (oldDecoder != null) {
            // Waits with no timeout until the old decode thread returns; an interrupt here
            // restores the flag and playback still starts.
            try { oldDecoder.join(); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
        }
        stopRequested.set(false);
        paused.set(false);
        // For example loops = 0 becomes Integer.MAX_VALUE (repeat forever), while loops = 3 gives
        // three full passes.
        this.loops.set(loops <= 0 ? Integer.MAX_VALUE : loops);
        // A seekMs of 0 or less means start from the beginning without seeking.
        seekToMs.set(seekMs > 0 ? seekMs : -1);
        // Emptied again after the join, so nothing the old decoder queued before it exited is
        // played.
        synchronized (lock) { readPos = 0; writePos = 0; stored = 0; }
        // State becomes PLAYING before the threads start, so the capture callback and pump can
        // take audio as soon as it is queued.
        setState(AppMusicState.PLAYING);
        Thread decode = new Thread(() -> runDecodeLoop(this, path), "calbetro-music-decode");
        decode.setDaemon(true); decode.start(); this.decoder = decode;
        // The pump computes its chunk size once, from the capture format known when it starts.
        Thread pumpThread = new Thread(() -> runPumpLoop(this), "calbetro-music-pump");
        pumpThread.setDaemon(true); pumpThread.start(); this.pump = pumpThread;
    }

    public final void pause() {
        // Only a playing mixer can pause; calling it while paused or stopped does nothing.
        if (state != AppMusicState.PLAYING) return;
        paused.set(true);
        // The monitor track may not exist yet if nothing has been written to it.
        if (playout != null) playout.pause();
        setState(AppMusicState.PAUSED);
    }

    public final void resume() {
        if (state != AppMusicState.PAUSED) return;
        paused.set(false);
        if (playout != null) playout.play();
        setState(AppMusicState.PLAYING);
    }

    public final void stop() {
        // Returns early only when already stopped and no decode thread is recorded.
        if (state == AppMusicState.STOPPED && decoder == null) return;
        stopRequested.set(true);
        paused.set(false);
        // The interrupt wakes the decoder from sleep or wait; the resulting InterruptedException
        // ends decodeLoop without any listener callback.
        if (decoder != null) decoder.interrupt(); decoder = null;
        if (pump != null) pump.interrupt(); pump = null;
        // notifyAll wakes a decoder waiting in put() for space so it sees stopRequested.
        synchronized (lock) { readPos = 0; writePos = 0; stored = 0; lock.notifyAll(); }
        releasePlayout();
        // Position is reset, but durationMs keeps the last file's value.
        positionMs.set(0);
        setState(AppMusicState.STOPPED);
    }

    /**
     * The decode thread applies the seek on its next loop pass; a seek made while stopped is
     * overwritten by the next play().
     */
    public final void seek(int positionMs) {
        seekToMs.set(Math.max(0, positionMs));
        // Drain queued audio so the seek takes effect promptly.
        synchronized (lock) { readPos = 0; writePos = 0; stored = 0; lock.notifyAll(); }
    }

    // Volume knobs
    /**
     * Volume the remote hears (scales the music handed back from the capture callback), in
     * percent.
     */
    public final void setPublishVolume(int percent) { this.publishVolume = percent; }
    /**
     * Local monitor volume, in percent.
     */
    public final void setPlayoutVolume(int percent) { this.playoutVolume = percent; }
    /**
     * Microphone gain in percent, applied in place to the captured buffer.
     */
    public final void setRecordingVolume(int percent) { this.recordingVolume = percent; }
    /**
     * Silences the captured microphone buffer (as a recording volume of 0) without changing the
     * stored recording volume.
     */
    public final void setMicMuted(boolean muted) { this.micMuted = muted; }

    /**
     * Sets the AudioAttributes usage used when the monitor [AudioTrack] is next created.
     */
    public final void setPlayoutUsage(int usage) {
        // Has effect only when ensurePlayout builds a new track, after stop, finish or a capture
        // format change released the old one.
        this.playoutUsage = usage;
    }

    public final int getPublishVolume() { return publishVolume; }


    public final int getPlayoutVolume() { return playoutVolume; }

    public final int getRecordingVolume() { return recordingVolume; }
    public final boolean getMicMuted() { return micMuted; }
    public final int getPlayoutUsage() { return playoutUsage; }

    /**
     * Both values are narrowed from long to int milliseconds.
     */
    public final int getPosition() { return (int) positionMs.get(); }
    public final int getDuration() { return (int) durationMs.get(); }
    @NonNull public final AppMusicState getCurrentState() { return state; }

    // --- AudioProcessor (mic) -------------------------------------------------------------
    @Nullable
    @Override
    public MixerAudioBufferCallback.BufferResponse onBufferRequest(@NonNull ByteBuffer buffer, int audioFormat, int channelCount, int sampleRate, int bytesRead, long captureTimeNs) {
        // This timestamp keeps the pump thread idle for the next 200 ms.
        lastCallbackNs.set(System.nanoTime());
        // The probes receive the buffer as captured, before mic gain or mute is applied.
        CaptureProbes.INSTANCE.getRaw().feed(buffer, sampleRate, channelCount, bytesRead); AudioDump.INSTANCE.raw(buffer, sampleRate, channelCount, bytesRead);

        // Adopt the capture format; queued audio in the old format is dropped.
        if (targetRate != sampleRate || targetChannels != channelCount) {
            // Queued samples were converted for the old format, so they are dropped and the
            // monitor track is released to be rebuilt at the new rate.
            targetRate = sampleRate; targetChannels = channelCount;
            synchronized (lock) { readPos = 0; writePos = 0; stored = 0; }
            releasePlayout();
        }
        // Setting this releases a decoder waiting in decodeOnce for the capture format.
        formatKnown.set(true);

        // Mic gain/mute: scale the captured buffer in place.
        int rv = micMuted ? 0 : recordingVolume;
        // Runs whether or not music is playing; mute gives factor 0 and zeroes the buffer, and 50
        // halves every sample.
        if (rv != 100 && bytesRead > 0) {
            scaleInPlace(buffer, bytesRead, rv / 100f);
        }

        // Returning null means no music is mixed into this buffer.
        if (state != AppMusicState.PLAYING) return null;
        // Counts interleaved 16-bit samples across all channels: 10 ms of 48 kHz stereo is 1920
        // bytes, giving 960 samples.
        int sampleCount = bytesRead / 2; // 16-bit samples
        if (sampleCount <= 0) return null;
        short[] buf = new short[sampleCount];
        // take may return fewer samples than requested; the rest of the output is padded with
        // silence.
        int got = take(buf);
        if (got == 0) return null;

        // Monitor locally through the app output.
        writePlayout(buf, got);

        // Hand the music back at the publish gain.
        float vol = publishVolume / 100f;
        // The returned buffer has the same byte length as the captured data, in native byte order.
        java.nio.ByteBuffer out = ByteBuffer.allocateDirect(sampleCount * 2).order(ByteOrder.nativeOrder());
        // Publish gain is applied per sample and saturated, for example 30000 at 150 percent gives
        // 45000, clipped to 32767.
        for (int i = 0; i < sampleCount; i++) out.putShort(i < got ? clip(buf[i] * vol) : (short) 0);
        out.flip();
        // Position advances by samples actually taken, not by the padded length.
        advancePosition(got);
        return new MixerAudioBufferCallback.BufferResponse(out, captureTimeNs);
    }

    /** The decode and pump threads' bodies. */
    public static void runDecodeLoop(MusicMixer mixer, String path) {
        mixer.decodeLoop(path);
    }

    public static void runPumpLoop(MusicMixer mixer) {
        mixer.pumpLoop();
    }

    private void pumpLoop() {
        int frameMs = 10;
        // Ten milliseconds of interleaved samples, for example 48000 / 100 * 2 = 960 for stereo.
        int chunk = (targetRate / 100) * targetChannels;
        while (!stopRequested.get()) {
            // An interrupt from stop() ends the pump thread.
            try { Thread.sleep(frameMs); } catch (InterruptedException ignored) { return; }
            if (state != AppMusicState.PLAYING) { continue; }
            // Skips while capture callbacks are recent so the pump and the callback do not both
            // drain the ring; before the first callback the timestamp is 0, so the pump runs.
            if (System.nanoTime() - lastCallbackNs.get() < 200_000_000L) continue;
            short[] buf = new short[chunk];
            int got = take(buf);
            if (got == 0) continue;
            writePlayout(buf, got);
            advancePosition(got);
        }
    }

    // --- internals ------------------------------------------------------------------------
    private void advancePosition(int frames) {
        // The argument counts interleaved samples, so channels are divided out; 960 stereo samples
        // at 48 kHz give 960000 / 2 / 48000 = 10 ms, and integer division truncates, so 100 mono
        // samples add 2 ms.
        positionMs.addAndGet((long) frames * 1000 / targetChannels / targetRate);
    }

    private void decodeLoop(@NonNull String path) {
        // The repeat count is read once at the start of decoding.
        int remaining = loops.get();
        try {
            while (!stopRequested.get() && remaining > 0) {
                decodeOnce(path);
                if (stopRequested.get()) return;
                // Integer.MAX_VALUE is never decremented, so that case loops until stopped.
                if (remaining != Integer.MAX_VALUE) remaining -= 1;
                // The position is rewound only when another pass follows.
                if (remaining > 0) positionMs.set(0); // rewind for the next pass
            }
            // Let the pump drain the tail, then finish.
            while (!stopRequested.get()) {
                int left;
                synchronized (lock) { left = stored; }
                if (left <= 0) break;
                Thread.sleep(20);
            }
            // Finish callbacks fire only if stop() did not arrive during the drain.
            if (!stopRequested.get()) {
                releasePlayout();
                setState(AppMusicState.STOPPED);
                listener.onMusicFinished();
            }
        } catch (InterruptedException ignored) {
        } catch (Throwable t) {
            // Any other failure, including a file with no audio track, stops playback and reports
            // the error without releasing the monitor track.
            setState(AppMusicState.STOPPED);
            listener.onMusicError(t);
        }
    }

    private void decodeOnce(@NonNull String path) throws java.io.IOException, InterruptedException {
        android.media.MediaExtractor ex = new android.media.MediaExtractor();
        android.media.MediaCodec codec = null;
        try {
            ex.setDataSource(path);
            int trackIndex = -1;
            // Iterates track indices 0 to count - 1 and picks the first with an audio/ MIME type.
            for (int i : RangesKt.until(0, ex.getTrackCount())) {
                android.media.MediaFormat f = ex.getTrackFormat(i);
                String mime = f.getString(android.media.MediaFormat.KEY_MIME);
                if (mime != null && mime.startsWith("audio/")) {
                    trackIndex = i; break;
                }
            }
            if (trackIndex < 0) {
                throw new IllegalArgumentException("No audio track in " + path);
            }
            ex.selectTrack(trackIndex);
            android.media.MediaFormat format = ex.getTrackFormat(trackIndex);
            if (format.containsKey(android.media.MediaFormat.KEY_DURATION)) {
                // KEY_DURATION is in microseconds, so it is divided by 1000 to get milliseconds.
                durationMs.set(format.getLong(android.media.MediaFormat.KEY_DURATION) / 1000);
            }
            String mime = format.getString(android.media.MediaFormat.KEY_MIME);
            codec = android.media.MediaCodec.createDecoderByType(mime);
            codec.configure(format, null, null, 0);
            codec.start();
            // The source format can change once decoding starts; INFO_OUTPUT_FORMAT_CHANGED
            // updates these values.
            int srcRate = format.getInteger(android.media.MediaFormat.KEY_SAMPLE_RATE);
            int srcChannels = format.getInteger(android.media.MediaFormat.KEY_CHANNEL_COUNT);
            android.media.MediaCodec.BufferInfo info = new android.media.MediaCodec.BufferInfo();
            boolean inputDone = false;
            boolean outputDone = false;

            while (!outputDone && !stopRequested.get()) {
                // getAndSet(-1) consumes the pending seek so each request is applied once.
                long seek = seekToMs.getAndSet(-1);
                if (seek >= 0) {
                    // The extractor takes microseconds and lands on a sync sample; flush discards
                    // queued codec buffers, and inputDone is reset so reading resumes even after
                    // end of stream.
                    ex.seekTo(seek * 1000, android.media.MediaExtractor.SEEK_TO_CLOSEST_SYNC);
                    codec.flush();
                    positionMs.set(seek);
                    inputDone = false;
                }
                if (!inputDone) {
                    // The 10 ms timeouts here and below let the loop keep checking stopRequested
                    // and pending seeks.
                    int inIndex = codec.dequeueInputBuffer(10_000);
                    if (inIndex >= 0) {
                        java.nio.ByteBuffer inBuf = codec.getInputBuffer(inIndex);
                        int size = ex.readSampleData(inBuf, 0);
                        if (size < 0) {
                            // A negative size means the extractor is exhausted, so an empty
                            // end-of-stream buffer is queued.
                            codec.queueInputBuffer(inIndex, 0, 0, 0, android.media.MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                            inputDone = true;
                        } else {
                            codec.queueInputBuffer(inIndex, 0, size, ex.getSampleTime(), 0);
                            ex.advance();
                        }
                    }
                }
                int outIndex = codec.dequeueOutputBuffer(info, 10_000);
                if (outIndex == android.media.MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    android.media.MediaFormat nf = codec.getOutputFormat();
                    srcRate = nf.getInteger(android.media.MediaFormat.KEY_SAMPLE_RATE);
                    srcChannels = nf.getInteger(android.media.MediaFormat.KEY_CHANNEL_COUNT);
                } else if (outIndex >= 0) {
                    java.nio.ByteBuffer outBuf = codec.getOutputBuffer(outIndex);
                    if (info.size > 0) {
                        // Wait for the capture format so we resample to it.
                        int waited = 0;
                        // Waits in 10 ms steps for at most 500 ms; after that the default 48000 Hz
                        // mono target is used.
                        while (!formatKnown.get() && waited < 500 && !stopRequested.get()) {
                            Thread.sleep(10); waited += 10;
                        }
                        // The decoder output is read as 16-bit samples.
                        int sampleCount = info.size / 2;
                        short[] src = new short[sampleCount];
                        // Positions at info.offset so the short view starts at this buffer's data.
                        outBuf.order(ByteOrder.nativeOrder()).position(info.offset);
                        outBuf.asShortBuffer().get(src);
                        short[] converted = convert(src, srcRate, srcChannels, targetRate, targetChannels);
                        // The ring's back-pressure paces decoding to the rate the consumers take
                        // audio.
                        put(converted); // blocks when the ring is full (real-time pacing)
                    }
                    // Output buffers are released even when empty, returning them to the codec.
                    codec.releaseOutputBuffer(outIndex, false);
                    if ((info.flags & android.media.MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                        outputDone = true;
                    }
                }
            }
        } finally {
            // Teardown errors are swallowed so the extractor is still released.
            if (codec != null) { try { codec.stop(); codec.release(); } catch (Throwable ignored) {} }
            ex.release();
        }
    }

    // -- ring --
    private void put(@NonNull short[] pcm) throws InterruptedException {
        int written = 0;
        // Writes in pieces, dropping the lock between them so consumers can take samples.
        while (written < pcm.length && !stopRequested.get()) {
            synchronized (lock) {
                // The ring counts as full one slot early, at ring.length - 1 stored samples.
                while (stored >= ring.length - 1 && !stopRequested.get()) {
                    lock.wait(20); // back-pressure while the ring is full
                }
                // When the wait ends because of a stop, space may be small and the outer loop then
                // exits.
                int space = ring.length - stored;
                int n = Math.min(space, pcm.length - written);
                for (int i = 0; i < n; i++) {
                    ring[writePos] = pcm[written + i];
                    writePos = (writePos + 1) % ring.length;
                }
                stored += n; written += n;
                lock.notifyAll();
            }
        }
    }

    private int take(@NonNull short[] out) {
        synchronized (lock) {
            // Paused consumers get nothing, and the ring is left untouched.
            if (paused.get()) return 0;
            // Takes at most what is stored, so a partial or empty result is normal.
            int n = Math.min(stored, out.length);
            for (int i = 0; i < n; i++) {
                out[i] = ring[readPos];
                readPos = (readPos + 1) % ring.length;
            }
            stored -= n;
            // Wakes a decoder waiting in put() for free space.
            lock.notifyAll();
            return n;
        }
    }

    // -- monitor output --
    private void writePlayout(@NonNull short[] samples, int count) {
        // The track is created on first use, at the current capture format.
        AudioTrack t = ensurePlayout();
        if (t == null) return;
        float g = playoutVolume / 100f;
        short[] scaled = new short[count];
        for (int i = 0; i < count; i++) scaled[i] = clip(samples[i] * g);
        // Non-blocking write: samples that do not fit in the track's buffer are dropped rather
        // than stalling the caller.
        t.write(scaled, 0, count, AudioTrack.WRITE_NON_BLOCKING);
    }

    @Nullable
    private AudioTrack ensurePlayout() {
        AudioTrack existing = playout;
        // An existing track is reused until releasePlayout clears it.
        if (existing != null) return existing;
        try {
            // Any channel count other than 2 is played as mono.
            int channel = targetChannels == 2 ? AudioFormat.CHANNEL_OUT_STEREO : AudioFormat.CHANNEL_OUT_MONO;
            int minBuf = AudioTrack.getMinBufferSize(targetRate, channel, AudioFormat.ENCODING_PCM_16BIT);
            // The buffer holds at least 200 ms: 48000 * 2 * 2 / 5 = 38400 bytes for 48 kHz stereo.
            AudioTrack t = new AudioTrack.Builder()
                    .setAudioAttributes(new AudioAttributes.Builder()
                            .setUsage(playoutUsage)
                            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build())
                    .setAudioFormat(new AudioFormat.Builder()
                            .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                            .setSampleRate(targetRate).setChannelMask(channel).build())
                    // At least 200 ms of 16-bit audio.
                    .setBufferSizeInBytes(Math.max(minBuf, targetRate * targetChannels * 2 / 5))
                    .setTransferMode(AudioTrack.MODE_STREAM).build();
            // The track starts immediately, so writes are heard without a separate play call.
            t.play();
            playout = t;
            AppEngine.Companion.debug("music monitor track rate=" + t.getSampleRate()
                    + " channels=" + t.getChannelCount() + " usage=" + playoutUsage);
            return t;
        } catch (Throwable t) { listener.onMusicError(t); return null; }
    }

    private void releasePlayout() {
        if (playout != null) {
            // Release errors are ignored, and the field is cleared so the next write builds a
            // fresh track.
            try { playout.stop(); playout.release(); } catch (Throwable ignored) {} playout = null;
        }
    }

    // -- conversion --
    @NonNull
    private short[] convert(@NonNull short[] src, int srcRate, int srcChannels, int dstRate, int dstChannels) {
        // Counts frames, each holding one sample per source channel.
        int srcFrames = src.length / srcChannels;
        // For example 1024 frames at 44100 Hz become 1024 * 48000 / 44100 = 1114 frames at 48000
        // Hz, and ratio is then about 0.919.
        int dstFrames = (srcRate == dstRate) ? srcFrames : (int) ((long) srcFrames * dstRate / srcRate);
        short[] out = new short[dstFrames * dstChannels];
        double ratio = (double) srcFrames / dstFrames;
        for (int f = 0; f < dstFrames; f++) {
            double srcPos = f * ratio;
            // Both neighbours are clamped to the last frame so the final output frames do not read
            // past the end.
            int i0 = Math.min((int) srcPos, srcFrames - 1);
            int i1 = Math.min(i0 + 1, srcFrames - 1);
            float frac = (float) (srcPos - i0);
            for (int c = 0; c < dstChannels; c++) {
                // Equal channel counts map directly, a mono source is copied to every output
                // channel, and any other mismatch (such as stereo to mono) averages all source
                // channels.
                int chS = (srcChannels == dstChannels) ? c : (srcChannels == 1 ? 0 : -1);
                float a, b;
                if (chS >= 0) {
                    a = src[i0 * srcChannels + chS]; b = src[i1 * srcChannels + chS];
                } else {
                    a = avg(src, i0 * srcChannels, srcChannels); b = avg(src, i1 * srcChannels, srcChannels);
                }
                // Linear interpolation between the two neighbouring frames, saturated to 16 bits.
                out[f * dstChannels + c] = clip(a + (b - a) * frac);
            }
        }
        return out;
    }

    private float avg(@NonNull short[] src, int base, int channels) {
        float s = 0; for (int i = 0; i < channels; i++) s += src[base + i]; return s / channels;
    }

    // -- misc --
    private void scaleInPlace(@NonNull java.nio.ByteBuffer buf, int bytes, float factor) {
        // The duplicate has its own position and limit but shares content, so absolute puts change
        // the caller's buffer in place.
        java.nio.ByteBuffer dup = buf.duplicate().order(ByteOrder.nativeOrder());
        int samples = bytes / 2;
        for (int i = 0; i < samples; i++) {
            int idx = i * 2;
            short v = dup.getShort(idx);
            dup.putShort(idx, clip(v * factor));
        }
    }

    private short clip(float v) {
        // Saturates to the 16-bit range; the cast truncates toward zero.
        int c = (int) Math.max(-32768f, Math.min(32767f, v)); return (short) c;
    }

    private void setState(@NonNull AppMusicState s) {
        // The listener is told only about real transitions, so repeated setState calls with the
        // same value are silent.
        if (state != s) { state = s; listener.onMusicStateChanged(s); }
    }
}
