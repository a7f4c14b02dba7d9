/*
 * Keeps a silent AudioTrack looping while the call wants it and no playout is running. Each public
 * entry point changes flags under one lock and then calls apply. apply compares the wanted state
 * (enabled, started, no playout) with playing and builds, plays or pauses the track to match. The
 * track is built on first need and afterwards only paused. Failures go through giveUp, which sets
 * the static refused flag and keeps every instance off for the rest of the process.
 */
package com.calbetro.rtc;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;
import android.os.Build;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.nio.ByteBuffer;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

/**
 * Audio-session keep-alive: while enabled, started and no playout is
 * running, loops one silent frame through an AudioTrack. Enabled only in
 * communication mode on API 30+.
 *
 * Any failure logs once, turns the keep-alive off for the rest of the
 * process and never aborts the call.
 */
@Keep
public final class AudioKeepAlive {

    // one silent frame at 16 kHz mono 16-bit
    private static final int SAMPLE_RATE = 16000;

    /**
     * Static, so one failure turns off every instance. start reads it when it computes enabled,
     * and only Companion.setRefused clears it.
     */
    @Keep
    private static volatile boolean refused;

    public static final class Companion {

        private Companion() {
        }

        public final boolean getRefused() {
            return refused;
        }

        public final void setRefused(boolean value) {
            refused = value;
        }

    }

    public static final Companion Companion = new Companion();

    private final boolean communicationMode;
    private final Function1 log;
    /**
     * start compares this against 30. The five-argument constructor puts Build.VERSION.SDK_INT
     * here when mask bit 4 is set.
     */
    private final int sdkInt;
    /**
     * Guards started, playoutRunning, enabled, playing and track; apply and build expect the
     * caller to hold it.
     */
    private final java.lang.Object lock;
    private boolean started;
    private boolean playoutRunning;
    private boolean enabled;
    private boolean playing;
    private @Nullable AudioTrack track;
    /**
     * Read in build. When true, the next build throws, goes through giveUp and turns the
     * keep-alive off for the whole process.
     */
    private volatile boolean forceFailure;

    public AudioKeepAlive(boolean communicationMode, Function1 log, int sdkInt) {
        super();
        this.communicationMode = communicationMode;
        this.log = log;
        this.sdkInt = sdkInt;
        this.lock = new java.lang.Object();
    }

    public final boolean getForceFailure() {
        return forceFailure;
    }

    public final void setForceFailure(boolean value) {
        forceFailure = value;
    }

    public final boolean isPlaying() {
        synchronized (lock) {
            return playing;
        }
    }

    // playout is running: the keep-alive pauses
    public final void onPlayoutStarted() {
        try {
            synchronized (lock) {
                playoutRunning = true;
                apply();
            }
        } catch (Throwable e) {
            giveUp("update", e);
        }
    }

    public final void onPlayoutStopped() {
        try {
            synchronized (lock) {
                playoutRunning = false;
                apply();
            }
        } catch (Throwable e) {
            giveUp("update", e);
        }
    }

    // the keep-alive may now play, if enabled
    public final void start(boolean enable) {
        try {
            synchronized (lock) {
                started = true;
                // With enable and communicationMode true but sdkInt 29, enabled becomes false and
                // nothing is logged. With refused set, enabled is false and the next line logs
                // why.
                enabled = enable && communicationMode && sdkInt >= 30 && !refused;
                if (enable && communicationMode && refused) {
                    log.invoke("audio keep-alive: skipped (refused earlier in this process)");
                }
                apply();
            }
        } catch (Throwable e) {
            giveUp("update", e);
        }
    }

    public final void stop() {
        try {
            synchronized (lock) {
                // Keeps the track. apply pauses it, so a later start can play it again without
                // rebuilding it.
                started = false;
                apply();
            }
        } catch (Throwable e) {
            giveUp("update", e);
        }
    }

    // teardown: drop the track
    public final void release() {
        // Clears the flags directly instead of calling apply, so no pause happens before release.
        // A later start builds a new track because track is null.
        synchronized (lock) {
            started = false;
            playing = false;
            try {
                AudioTrack tr = track;
                if (tr != null) tr.release();
            } catch (Throwable e) {
                giveUp("release", e);
            }
            track = null;
        }
    }

    private final boolean safely(@NonNull String what, @NonNull Function0 block) {
        try {
            block.invoke();
            return true;
        } catch (Throwable e) {
            giveUp(what, e);
            return false;
        }
    }

    // runs block under the lock, then reconciles playing with the requested state
    private final void update(Function0 block) {
        try {
            synchronized (lock) {
                block.invoke();
                apply();
            }
        } catch (Throwable e) {
            giveUp("update", e);
        }
    }

    private final void apply() {
        // For example, enabled and started both true while playout is running gives want false, so
        // a playing track is paused.
        boolean want = enabled && started && !playoutRunning;
        if (want == playing) return;
        if (want) {
            AudioTrack t = track;
            if (t == null) {
                t = build();
                // A null result means build has already called giveUp, so playing stays false and
                // refused is set.
                if (t == null) return;
            }
            track = t;
            // Any state other than 1 is reported as not initialised and ends the keep-alive
            // instead of calling play.
            if (t.getState() != 1) {
                giveUp("play", new IllegalStateException("track not initialized (state=" + t.getState() + ")"));
                return;
            }
            try {
                t.play();
            } catch (Throwable e) {
                giveUp("play", e);
                return;
            }
            playing = true;
        } else {
            // playing drops before the pause, so it reads false even if pause throws and giveUp
            // runs.
            playing = false;
            AudioTrack s = track;
            if (s != null) {
                try {
                    if (s.getState() == 1) s.pause();
                } catch (Throwable e2) {
                    giveUp("pause", e2);
                }
            }
        }
    }

    // caller holds lock
    private final @Nullable AudioTrack build() {
        try {
            if (forceFailure) {
                throw new UnsupportedOperationException("Cannot create AudioTrack (forced by debug.acmeapp.keepalivefail)");
            }
            // 320 bytes hold 160 zero-valued 16-bit mono samples, which is 10 ms at 16000 Hz. The
            // buffer size is set to exactly this.
            ByteBuffer silence = ByteBuffer.allocateDirect(320);
            AudioTrack.Builder builder = new AudioTrack.Builder()
                    .setAudioFormat(new AudioFormat.Builder()
                            .setEncoding(2)
                            .setSampleRate(SAMPLE_RATE)
                            .setChannelMask(4)
                            .build())
                    .setAudioAttributes(new AudioAttributes.Builder()
                            .setUsage(2)
                            .setContentType(1)
                            .build())
                    .setBufferSizeInBytes(silence.capacity())
                    .setTransferMode(0);
            builder.setSessionId(0);
            AudioTrack track = builder.build();
            track.write(silence, silence.remaining(), 0);
            // Loop points 0 to 159 cover all 160 written frames, and a loop count of -1 repeats
            // the loop without end.
            track.setLoopPoints(0, 159, -1);
            return track;
        } catch (Throwable e) {
            giveUp("create", e);
            return null;
        }
    }

    private final void giveUp(String stage, Throwable e) {
        // Only the first failure in the process is logged. Later failures are silent but still
        // reset the state and release the track.
        if (!refused) {
            log.invoke(new StringBuilder().append("audio keep-alive: ").append(stage).append(" failed (")
                    .append(e.getClass().getSimpleName()).append(": ")
                    .append(e.getMessage()).append("); turned off, the call continues")
                    .toString());
        }
        refused = true;
        enabled = false;
        playing = false;
        try {
            AudioTrack t = track;
            if (t != null) t.release();
        } catch (Throwable ignored) {
        }
        track = null;
    }

    @Keep
    public AudioKeepAlive(boolean communicationMode, Function1 log, int sdkInt, int mask, DefaultConstructorMarker marker) {
        // Mask bit 4 replaces sdkInt with the device's Build.VERSION.SDK_INT; the other arguments
        // pass through unchanged.
        this(communicationMode, log, (mask & 4) != 0 ? Build.VERSION.SDK_INT : sdkInt);
    }

}
