package com.calbetro.rtc;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import lombok.Getter;
import lombok.Setter;
import org.jetbrains.annotations.NotNull;

import io.livekit.android.audio.AudioProcessorInterface;

import kotlin.ranges.RangesKt;

/**
 * Custom capture-side audio processor sitting on the send pipeline. All processing is inline on
 * the calling thread.
 *
 * Pipeline order:
 *   1. Clear Voice denoiser
 *   2. Sent probe feed (post-denoise): CaptureProbes.sent + AudioDump.sent
 *   3. Level metering (peak + RMS → dBFS)
 *   4. Smooth noise gate (gain eases toward 1.0 or 0.1)
 *   5. AGC (adapts only while the gate is open)
 *   6. Voice changer
 *   7. Mic gain + soft-knee ceiling limiter
 *   8. Headphone monitor feed (post-limiter) → EarMonitor
 *
 * Configuration fields are volatile so they can be changed from another thread while audio runs.
 */
public final class MicProcessor implements AudioProcessorInterface {

    /**
     * process uses these values as inline literals, so changing a constant here does not change
     * processing.
     */
    @Deprecated
    public static final float AGC_MAX = 8.0f;
    @Deprecated
    public static final float AGC_MIN = 0.25f;
    @Deprecated
    public static final float GATE_FLOOR = 0.1f;
    @Deprecated
    public static final float KNEE = 0.8f;
    @Deprecated
    public static final float S16 = 32768f;

    private static final Companion Companion = new Companion();

    /* ── Adjustable parameters (set by Settings UI / PrefStore load) ──────── */

    @Getter
    @Setter
    private volatile int gainPercent;

    /** Gate threshold in dBFS. */
    @Getter
    @Setter
    private volatile float gateThresholdDbfs;

    @Getter
    @Setter
    private volatile int agcTargetDbfs;  // 0 = off

    @Getter
    @Setter
    private volatile float fixedGain;  // manual mic-level multiplier

    @Getter
    @Setter
    private volatile float ceiling;  // amplitude ceiling, clamped to 0.1–1.0

    @Setter
    private volatile boolean clearVoice = false;  // Clear Voice denoiser on/off

    @Getter
    @Setter
    private volatile EarMonitor ear;  // null = off

    /** Set once the input peak shows 16-bit full-scale samples. */
    private volatile boolean s16Scale = false;

    /* ── State for AGC / gate smoothing ───────────────────────────────────── */

    private float gateGain = 1f;
    /**
     * Stays within 0.25–8 because it only eases toward clamped targets. It is reset to 1 when AGC
     * is off or on re-initialisation.
     */
    private float agcGain = 1f;

    /* ── Shared denoiser (stateful — one per processor, not per callback) ── */

    private final ClearVoiceDenoiser denoiser = new ClearVoiceDenoiser();

    /* ── VoiceChanger ─────────────────────────────────────────────────────── */

    private VoiceChanger voice;

    @Getter
    @Setter
    @NotNull
    private volatile AppVoiceChanger voicePreset = AppVoiceChanger.OFF;

    @Getter
    @Setter
    @NotNull
    private volatile AppVoiceStyle stylePreset = AppVoiceStyle.OFF;

    @Getter
    @Setter
    @NotNull
    private volatile AppAudioEffect roomPreset = AppAudioEffect.OFF;

    private volatile int rate = 48000;

    /** Reusable scratch buffer for the voice changer and the EarMonitor feed. */
    private float[] scratch = new float[960];

    public MicProcessor(final int gainPercent, final float gateThresholdDbfs, final int agcTargetDbfs,
            final float fixedGain, final float ceiling) {
        this.gainPercent = gainPercent;
        this.gateThresholdDbfs = gateThresholdDbfs;
        this.agcTargetDbfs = agcTargetDbfs;
        this.fixedGain = fixedGain;
        this.ceiling = ceiling;
    }

    /* ── AudioProcessor contract ─────────────────────────────────────────── */

    @Override
    public String getName() {
        return "calbetro-mic";
    }

    @Override
    public void initializeAudioProcessing(final int sampleRateHz, final int numChannels) {
        // Reset the gate/AGC smoothing and take the new sample rate.
        gateGain = 1f;
        agcGain = 1f;
        // A non-positive rate is ignored and the previous rate is kept.
        if (sampleRateHz > 0) rate = sampleRateHz;
    }

    @Override
    public void resetAudioProcessing(final int newRate) {
        gateGain = 1f;
        agcGain = 1f;
        if (newRate > 0) rate = newRate;
    }

    public boolean isEnabled() {
        // Active whenever any effect, monitor, probe or non-default setting is in use.
        return voicePreset != AppVoiceChanger.OFF || stylePreset != AppVoiceStyle.OFF || roomPreset != AppAudioEffect.OFF
                || (voice != null && voice.getActive())
                || (ear != null && ear.getEnabled())
                || CaptureProbes.INSTANCE.getSent().getActive()
                || AudioDump.INSTANCE.getEnabled()
                || clearVoice
                || gainPercent != 100
                || fixedGain != 1f
                || ceiling < 1f
                || gateThresholdDbfs > Float.NEGATIVE_INFINITY
                || agcTargetDbfs != 0;
    }

    @Override
    public void processAudio(final int numSamples, final int numChannels,
            final ByteBuffer buffer) {
        // Best-effort processor: any failure is swallowed so the audio keeps flowing.
        try {
            // Every step writes in place, so a failure part-way leaves the buffer partly
            // processed.
            process(numSamples, numChannels, buffer);
        } catch (Throwable ignored) {
        }
    }

    private void process(final int numSamples, final int numChannels,
            final ByteBuffer buffer) {
        // The buffer may wrap native memory. Never call .array() on it; use absolute float
        // indexing instead.
        final FloatBuffer floats = buffer.order(ByteOrder.nativeOrder()).asFloatBuffer();
        final int totalSamples = numSamples * numChannels;
        final int avail = floats.limit();
        // Never read past the float limit, even if numSamples * numChannels claims more.
        final int end = Math.min(totalSamples, avail);
        // Empty input returns here, which also keeps the RMS division below off zero.
        if (end <= 0) return;

        // ── 1. Clear Voice denoiser ──────────────────────────────────────────
        if (clearVoice) {
            denoiser.process(floats, end);
        } else {
            denoiser.reset();
        }

        // ── 1.5. SENT probe — post-denoise ──────────────────────────────────
        if (CaptureProbes.INSTANCE.getSent().getActive()) {
            CaptureProbes.INSTANCE.getSent().feedFloat(floats, Math.min(end, numChannels), numChannels * 100);
        }
        // ── 1.6. AudioDump SENT — when dumping is enabled ───────────────────
        if (AudioDump.INSTANCE.getEnabled()) {
            AudioDump.INSTANCE.sent(floats, Math.min(end, numChannels), numChannels * 100);
        }

        // ── 2. Peak + RMS level measurement (pre-gain) ──────────────────────
        float peak = 0f;
        double sumSq = 0.0;
        for (int i = 0; i < end; i++) {
            final float v = floats.get(i);
            final float a = Math.abs(v);
            if (a > peak) peak = a;
            sumSq += v * v;
        }

        // Samples above 2.0 mean the input is s16-scaled.
        if (!s16Scale && peak > 2.0f) s16Scale = true;
        final float scale = s16Scale ? S16 : 1f;
        // RMS level in dBFS, used for gate and AGC decisions.
        final double rms = Math.sqrt(sumSq / end) / scale;
        // The 1e-9 floor keeps log10 finite on digital silence, which reads as -180 dBFS.
        final float lufs = (float) (20 * Math.log10(rms + 1e-9));

        // ── 3. Noise gate ───────────────────────────────────────────────────
        final boolean open = lufs >= gateThresholdDbfs;
        final float gTarget = open ? 1f : 0.1f;
        // The gate opens fast and closes slowly. Toward 1.0 it covers half the gap per buffer (0.1
        // → 0.55); toward 0.1 it covers only 5% (1.0 → 0.955).
        gateGain += (gTarget - gateGain) * (gTarget > gateGain ? 0.5f : 0.05f);

        // ── 4. AGC ──────────────────────────────────────────────────────────
        if (agcTargetDbfs != 0 && open) {
            // The dB shortfall is converted to an amplitude factor. Target -20 with level -32
            // gives 10^(12/20) ≈ 3.98, then clamped to 0.25–8.
            final float aTarget = RangesKt.coerceIn((float) Math.pow(10, (agcTargetDbfs - lufs) / 20.0), 0.25f, 8f);
            // Gain falls quickly (30% of the gap) and rises slowly (2%). While the gate is closed
            // the gain is held, so pauses do not pump it up.
            agcGain += (aTarget - agcGain) * (aTarget < agcGain ? 0.3f : 0.02f);
        } else if (agcTargetDbfs == 0) {
            agcGain = 1f;
        }

        // ── 5. VoiceChanger ─────────────────────────────────────────────────
        if (voice == null || voice.getRate() != rate) {
            voice = new VoiceChanger(rate);
        }
        voice.set(voicePreset);
        voice.setStyle(stylePreset);
        voice.setRoom(roomPreset);
        float[] voiceOut = null;
        if (voice.getBusy()) {
            // scratch only grows. It is shared with the monitor feed, so voiceOut must be written
            // back before step 7 overwrites it.
            if (scratch.length < end) scratch = new float[end];
            for (int i = 0; i < end; i++) {
                scratch[i] = floats.get(i) / scale;
            }
            voice.process(scratch, end);
            voiceOut = scratch;
        }

        // ── 6. Mic gain + ceiling limiter ───────────────────────────────────
        // Gate, AGC, manual gain and fixed gain combine into one multiplier.
        final float g = (gateGain * agcGain) * (gainPercent / 100f) * fixedGain;
        // Write the voice-changed samples back.
        if (voiceOut != null) {
            for (int i = 0; i < end; i++) {
                floats.put(i, voiceOut[i] * scale);
            }
        }

        // The negated comparison also runs the limiter when ceiling is NaN.
        if (g != 1f || !(ceiling >= 1f)) {
            final float c = RangesKt.coerceIn(ceiling, 0.1f, 1f);
            // Knee at 80% of the ceiling; louder samples are soft-clipped toward the ceiling.
            final float knee = 0.8f * c;
            // This is the headroom between knee and ceiling. Ceiling 1.0 gives knee 0.8 and 0.2 of
            // headroom.
            final float remaining = c - knee;
            for (int i = 0; i < end; i++) {
                // Limiting works in normalised units, so knee and ceiling mean the same for float
                // and s16 input.
                float v = floats.get(i) / scale;
                v *= g;
                // Exponential soft clip above the knee
                final float av = Math.abs(v);
                if (av > knee) {
                    final float clipped = (1f - (float) Math.exp(-(av - knee) / remaining)) * remaining + knee;
                    v = v < 0 ? -clipped : clipped;
                }
                floats.put(i, v * scale);
            }
        }

        // ── 7. Headphone monitor feed (post-all-effects) ────────────────────
        // Feed the same processed audio that gets sent to the headphone monitor.
        final EarMonitor ear = this.ear;
        if (ear != null && ear.getEnabled()) {
            if (scratch.length < end) scratch = new float[end];
            for (int i = 0; i < end; i++) {
                scratch[i] = floats.get(i) / scale;
            }
            // The monitor receives normalised samples after gain and limiting, at the current
            // rate.
            ear.feed(scratch, end, rate);
        }
    }

    public EarMonitor getEar() {
        return ear;
    }

    public void setEar(final EarMonitor value) {
        ear = value;
    }

    public boolean getClearVoice() {
        return clearVoice;
    }

    public int getGainPercent() {
        return gainPercent;
    }

    // Written out: AppEngine (Kotlin) is compiled before Lombok runs, so it can't see generated accessors.
    public void setGainPercent(final int value) { gainPercent = value; }

    public float getGateThresholdDbfs() { return gateThresholdDbfs; }

    public void setGateThresholdDbfs(final float value) { gateThresholdDbfs = value; }

    public int getAgcTargetDbfs() { return agcTargetDbfs; }

    public void setAgcTargetDbfs(final int value) { agcTargetDbfs = value; }

    public void setClearVoice(final boolean value) { clearVoice = value; }

    @NotNull public AppVoiceChanger getVoicePreset() { return voicePreset; }

    public void setVoicePreset(@NotNull final AppVoiceChanger value) { voicePreset = value; }

    @NotNull public AppVoiceStyle getStylePreset() { return stylePreset; }

    public void setStylePreset(@NotNull final AppVoiceStyle value) { stylePreset = value; }

    @NotNull public AppAudioEffect getRoomPreset() { return roomPreset; }

    public void setRoomPreset(@NotNull final AppAudioEffect value) { roomPreset = value; }

    public static final class Companion {
        private Companion() {
        }
    }
}
