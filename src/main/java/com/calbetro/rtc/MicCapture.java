/*
 * Configures a WebRTC JavaAudioDeviceModule.Builder from an AudioProfileSettings, letting Android
 * system properties override individual choices. apply reads each property through prop, which
 * returns null when a property is unset, blank or unreadable, so any override falls back to the
 * profile's value. flag and mediaMode use the same lookup for boolean keys and the audio mode.
 * apply also installs a playback callback that logs the playout rate and channel count whenever
 * they change.
 */
package com.calbetro.rtc;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import livekit.org.webrtc.audio.JavaAudioDeviceModule;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Mic pipeline knobs. Env-gated via setprop:
 *   - `debug.calbetro.micsource`   = mic | camcorder | voice (default from profile)
 *   - `debug.calbetro.micrate`     = 8000..48000
 *   - `debug.calbetro.stereoin`    = 1 capture L+R, 0 single-mic (default from profile)
 *   - `debug.calbetro.stereoout`   = 1 stereo playback, 0 mono  (default from profile)
 *   - `debug.calbetro.audiostyle`  = audio style
 *   - `debug.calbetro.playmode`    = normal, anything else is in-communication
 *   - `debug.calbetro.outrate`     = 8000..48000
 */
public final class MicCapture {
  /**
   * Single shared instance; the constructor is private, and the methods reach prop through it.
   */
  public static final MicCapture INSTANCE = new MicCapture();

  private MicCapture() {}

  // Last logged playout shape, so the log only fires when it changes.
  private static volatile int lastPlayoutRate;
  private static volatile int lastPlayoutChannels;

  /**
   * Both fields start at zero, so the first callback with a real rate logs. After that, repeated
   * 48000 Hz stereo buffers stay quiet until, for example, a 44100 Hz or mono buffer arrives.
   */
  private static void logPlayoutTrack(int tag, JavaAudioDeviceModule.AudioSamples samples) {
    // Logs only when the playout rate or channel count changes.
    if (samples.getSampleRate() == lastPlayoutRate && samples.getChannelCount() == lastPlayoutChannels) return;
    lastPlayoutRate = samples.getSampleRate();
    lastPlayoutChannels = samples.getChannelCount();
    AppEngine.Companion.debug("playout track rate=" + samples.getSampleRate() +
      " channels=" + samples.getChannelCount() + " requested=" + tag);
  }

  public final void apply(JavaAudioDeviceModule.Builder builder, AudioProfileSettings defaults) {
    String src = INSTANCE.prop("debug.calbetro.micsource");
    int audioSource;
    // Only the three exact lowercase words pick a source; unset, blank or any other value uses the
    // profile's source.
    switch (src != null ? src : "") {
      case "mic":         audioSource = MediaRecorder.AudioSource.MIC; break;
      case "voice":       audioSource = MediaRecorder.AudioSource.VOICE_COMMUNICATION; break;
      case "camcorder":   audioSource = MediaRecorder.AudioSource.CAMCORDER; break;
      default:            audioSource = defaults.getAudioSource(); break;
    }
    builder.setAudioSource(audioSource);

    String rateProp = INSTANCE.prop("debug.calbetro.micrate");
    // toIntOrNull yields null for non-numbers, and an out-of-range number is cleared as well, so
    // "96000" and "abc" both fall back to the profile rate.
    Number rate = rateProp != null
      ? StringsKt.toIntOrNull(rateProp)
      : null;
    if (rate != null && (rate.intValue() < 8000 || rate.intValue() > 48_000)) {
      rate = null;
    }
    if (rate == null) {
      rate = defaults.getInputSampleRate();
    }
    // The profile rate may itself be null; then setInputSampleRate is not called and the builder
    // keeps its own input rate.
    if (rate != null) {
      builder.setInputSampleRate(rate.intValue());
    }

    // Stereo input only where the profile asks for it and the device accepts it;
    // both directions can be overridden via setprop.
    boolean useStereoIn = defaults.getStereoInput() && stereoInputSupported(
      defaults.getInputSampleRate() != null ? defaults.getInputSampleRate() : 48_000);
    // The probe above uses the profile's input rate, or 48000 when the profile has none, rather
    // than a micrate override.
    builder.setUseStereoInput(flag("stereoin", useStereoIn));
    builder.setUseStereoOutput(flag("stereoout", defaults.getStereoOutput()));

    String outProp = INSTANCE.prop("debug.calbetro.outrate");
    Number outRateOpt = outProp != null
      ? StringsKt.toIntOrNull(outProp)
      : null;
    // Unlike the input rate, the output rate is always set: a valid 8000..48000 override,
    // otherwise the profile value. outRate is assigned only once, so the lambda below can capture
    // it.
    int outRate = (outRateOpt != null && outRateOpt.intValue() >= 8000 && outRateOpt.intValue() <= 48_000)
      ? outRateOpt.intValue()
      : defaults.getOutputSampleRate();
    builder.setOutputSampleRate(outRate);
    // Logs the actual playout shape against the requested output rate.
    builder.setPlaybackSamplesReadyCallback(samples -> logPlayoutTrack(outRate, samples));

    String ns = INSTANCE.prop("debug.calbetro.ns");
    String aec = INSTANCE.prop("debug.calbetro.aec");
    String agc = INSTANCE.prop("debug.calbetro.agc");
    String playmode = INSTANCE.prop("debug.calbetro.playmode");
    String ours = INSTANCE.prop("debug.calbetro.outrate");
    AppEngine.Companion.debug("mic capture source=" + (src != null ? src : "default")
      + " rate=" + (rateProp != null ? rateProp : "default")
      + " ns=" + (ns != null ? ns : "default")
      + " aec=" + (aec != null ? aec : "default")
      + " agc=" + (agc != null ? agc : "default")
      + " playmode=" + (playmode != null ? playmode : "default")
      + " outrate=" + (ours != null ? ours : "default"));
  }

  /**
   * Only an exact "0" or "1" decides the result. Anything else, including an unset property,
   * returns fallback; for example, flag("stereoout", true) with the value "yes" returns true.
   */
  public final boolean flag(String key, boolean fallback) {
    String v = INSTANCE.prop("debug.calbetro." + key);
    if (Intrinsics.areEqual(v, "0")) return false;
    if (Intrinsics.areEqual(v, "1")) return true;
    return fallback;
  }

  /**
   * Only the exact value normal selects MODE_NORMAL; an unset property or any other value gives
   * MODE_IN_COMMUNICATION.
   */
  public final int mediaMode() {
    String s = INSTANCE.prop("debug.calbetro.playmode");
    return Intrinsics.areEqual(s, "normal") ? AudioManager.MODE_NORMAL : AudioManager.MODE_IN_COMMUNICATION;
  }

  /**
   * Calls SystemProperties.get through reflection. A lookup failure, a non-string result or a
   * blank value all become null, which callers treat as "use the default".
   */
  public final String prop(String key) {
    try {
      Class<?> c = Class.forName("android.os.SystemProperties");
      Object result = c.getMethod("get", String.class).invoke(null, key);
      String r = result instanceof String ? (String) result : null;
      return (r != null && !StringsKt.isBlank(r)) ? r : null;
    } catch (Throwable ignored) {
      return null;
    }
  }

  /**
   * AudioRecord.getMinBufferSize returns a negative error code for unsupported parameters, so only
   * a positive size counts as support, and an exception counts as unsupported.
   */
  private final boolean stereoInputSupported(int sampleRate) {
    // Checks whether the device accepts stereo capture at this rate.
    try {
      int minBuf = AudioRecord.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_IN_STEREO, AudioFormat.ENCODING_PCM_16BIT);
      return minBuf > 0;
    } catch (Throwable ignored) {
      return false;
    }
  }

  /**
   * Returns the raw audiostyle value, or null when it is unset or blank, without validating it.
   */
  public final String style() {
    return prop("debug.calbetro.audiostyle");
  }
}
