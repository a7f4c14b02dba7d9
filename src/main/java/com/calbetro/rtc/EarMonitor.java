/*
 * Plays fed mono samples back through an AudioTrack with little delay. feed copies samples into a
 * 16384-slot ring and publishes the write index. A daemon worker started by setEnabled(true)
 * drains the ring, keeps at most 30 ms of backlog, and writes to a track built for the current
 * sample rate. The onHeadphones callback is polled every 500 ms, and while it reports false the
 * audio is consumed but not played. release stops the worker for good, while setEnabled(false)
 * only lets the loop end.
 */
package com.calbetro.rtc;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;
import android.os.Build;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import unnamed.PlatformCompatUtils;

public final class EarMonitor {
  @Deprecated
  public static final int MASK = 16383;
  @Deprecated
  public static final int MAX_BACKLOG_MS = 30;
  @Deprecated
  public static final int RING = 16384;
  private static final Companion Companion = new Companion(null);
  private final Function0 onHeadphones;
  private final Function1 log;
  /**
   * Written from any thread and read by the worker once per chunk, hence volatile.
   */
  private volatile float volume;
  private final float[] ring;
  /**
   * Both indices grow without bound and are masked only when touching ring. writeIdx - readIdx
   * stays correct across int overflow because the subtraction wraps the same way.
   */
  private final AtomicInteger writeIdx;
  private final AtomicInteger readIdx;
  private volatile Thread thread;
  private volatile boolean released;
  private volatile boolean enabled;
  /**
   * Sample rate of the most recent feed. It stays 0 until the first feed, which keeps the worker
   * sleeping.
   */
  private volatile int rate;

  public EarMonitor(Function0 onHeadphones, Function1 log) {
    this.onHeadphones = onHeadphones;
    this.log = log;
    this.volume = 1.0F;
    this.ring = new float[16384];
    this.writeIdx = new AtomicInteger();
    this.readIdx = new AtomicInteger();
  }

  public final boolean getEnabled() {
    return enabled;
  }

  public final void setEnabled(boolean enabled) {
    this.enabled = enabled;
    if (enabled) {
      ensureThread();
    }

  }

  public final float getVolume() {
    return volume;
  }

  public final void setVolume(float volume) {
    this.volume = volume;
  }

  private final AudioTrack build(int rate) {
    int minBuf = AudioTrack.getMinBufferSize(rate, 4, 4);
    // The buffer is rate / 50 samples times 4, never less than the platform minimum; at 48000 Hz
    // that is 960 * 4 = 3840.
    AudioTrack.Builder builder = (new AudioTrack.Builder()).setAudioAttributes((new AudioAttributes.Builder()).setUsage(2).setContentType(1).build()).setAudioFormat((new AudioFormat.Builder()).setEncoding(4).setSampleRate(rate).setChannelMask(4).build()).setTransferMode(1).setBufferSizeInBytes(Math.max(minBuf, rate / 50 * 4));
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      PlatformCompatUtils.setLowLatencyMode(builder);
    }

    AudioTrack track = builder.build();
    return track;
  }

  /** Pushes mono samples into the ring buffer; non-blocking. */
  public final void feed(final float[] samples, final int count, final int sampleRate) {
    if (this.getEnabled() && !released) {
      rate = sampleRate;
      // The index is read, advanced and stored back without compare-and-set, so calls to feed must
      // come from one thread at a time. Over 16384 samples in one call overwrite the oldest slots.
      int write = this.writeIdx.get();

      for (int i = 0; i < count; ++i) {
        ring[write & 16383] = samples[i];
        ++write;
      }

      // Publishing the index after the loop lets the worker see only slots that are already
      // filled.
      writeIdx.set(write);
    }
  }

  private final void ensureThread() {
    if (this.thread == null && !released) {
      // The worker clears thread when it exits, so a later enable starts a fresh one.
      Thread worker = new Thread(this::run, "CalbeTroEarMonitor");
      worker.setDaemon(true);
      worker.start();
      thread = worker;
    }
  }

  private final void run() {
    // Sized to the whole ring, so one pass can copy every pending sample.
    float[] chunk = new float[16384];
    AudioTrack track = null;
    int trackRate = 0;
    long lastRouteCheckMs = 0L;
    boolean bluetooth = false;

    try {
      android.os.Process.setThreadPriority(-19);
      while (!released && this.getEnabled()) {
        long now = System.currentTimeMillis();
        // Throttles the route callback to once per 500 ms. Between checks, the last answer stands.
        if (now - lastRouteCheckMs > 500L) {
          lastRouteCheckMs = now;
          // a failing route query counts as no headphones
          bluetooth = false;

          try {
            bluetooth = (Boolean)this.onHeadphones.invoke();
          } catch (Throwable ignored) {
          }
        }

        int rate = this.rate;
        int backlog = this.writeIdx.get() - this.readIdx.get();
        if (rate > 0 && backlog > 0) {
          // drop the oldest samples so playback lags at most 30 ms
          int maxBacklogMs = 30;
          // At 48000 Hz maxBacklog is 48000 * 30 / 1000 = 1440 samples, so a backlog of 2000 skips
          // the oldest 560.
          int maxBacklog = rate * maxBacklogMs / 1000;
          if (backlog > maxBacklog) {
            readIdx.addAndGet(backlog - maxBacklog);
          }

          int read = this.readIdx.get();
          int n = Math.min(this.writeIdx.get() - read, 16384);

          for (int i = 0; i < n; ++i) {
            chunk[i] = ring[read + i & 16383];
          }

          // Samples are consumed even when not played, so a later switch to headphones does not
          // replay stale audio.
          readIdx.addAndGet(n);
          if (!bluetooth) {
            if (track != null) {
              try {
                // Pause and flush drop whatever the track still holds, for the same reason.
                track.pause();
                track.flush();
              } catch (Throwable ignored) {
              }
            }
          } else {
            // A rate change rebuilds the track, since its sample rate is fixed when it is built.
            if (track == null || trackRate != rate) {
              if (track != null) {
                try {
                  track.release();
                } catch (Throwable ignored) {
                }
              }

              track = build(rate);
              track.play();
              trackRate = rate;
            } else if (track.getPlayState() != 3) {
              // Resumes a track that was paused while the route was off.
              track.play();
            }

            float gain = this.volume;
            // Skipping unity gain saves a pass over the chunk.
            if (gain != 1.0F) {
              for (int i = 0; i < n; ++i) {
                chunk[i] *= gain;
              }
            }

            track.write(chunk, 0, n, 1);
          }
        } else {
          // Nothing to play yet, so the worker sleeps briefly instead of spinning.
          Thread.sleep(5L);
        }
      }
    } catch (InterruptedException interrupted) {
    } catch (Throwable error) {
      // Interruption from release ends the loop silently. Any other error is logged and disables
      // monitoring, so the finally block does not restart the worker.
      String errorType = error.getClass().getSimpleName();
      this.log.invoke("in-ear monitoring: stopped (" + errorType + ": " + error.getMessage() + "); the call continues");
      this.setEnabled(false);
    } finally {
      if (track != null) {
        try {
          track.release();
        } catch (Throwable ignored) {
        }
      }

      // Clearing thread before the check lets ensureThread start a replacement if setEnabled(true)
      // arrived while this worker was finishing.
      thread = null;
      if (this.getEnabled() && !released) {
        ensureThread();
      }

    }
  }

  public final void release() {
    // Setting released first stops feed, ensureThread and the worker's finally block from doing
    // more. The interrupt wakes the worker from its sleep.
    released = true;
    this.setEnabled(false);
    Thread current = this.thread;
    if (current != null) {
      current.interrupt();
    }

    thread = null;
  }

  public static final class Companion {
    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    private Companion() {
    }
  }
}
