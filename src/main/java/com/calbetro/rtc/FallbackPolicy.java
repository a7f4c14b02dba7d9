/*
 * Decides when to enter and leave a fallback mode, with hysteresis over timed network samples.
 * Callers classify each sample with Companion.isPoor and isGood and pass both flags to onSample.
 * onSample returns true on entering, false on leaving and null otherwise. The mode is entered
 * after enterMs of continuous poor samples and left after exitMs of continuous good ones.
 */
package com.calbetro.rtc;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FallbackPolicy {
  public static final Companion Companion = new Companion(null);
  public static final float POOR_LOSS = 0.1F;
  private final long enterMs;
  private final long exitMs;
  private boolean active;
  private long poorSince;
  private long goodSince;

  public FallbackPolicy() {
    // Mask 3 sets both default bits, giving 4000 ms to enter and 10000 ms to leave.
    this(0L, 0L, 3, null);
  }

  public FallbackPolicy(long enterMs, long exitMs, int defaultsMask, DefaultConstructorMarker marker) {
    this((defaultsMask & 1) != 0 ? 4000L : enterMs, (defaultsMask & 2) != 0 ? 10000L : exitMs);
  }

  public FallbackPolicy(long enterMs, long exitMs) {
    this.enterMs = enterMs;
    this.exitMs = exitMs;
    this.poorSince = -1L;
    this.goodSince = -1L;
  }

  public final boolean getActive() {
    return active;
  }

  public final Boolean onSample(long nowMs, boolean poor, boolean good) {
    if (poor) {
      goodSince = -1L;
      if (poorSince < 0L) {
        poorSince = nowMs;
      }
      // With defaults, poor samples at 0, 2000 and 4000 ms return true at 4000. Further poor
      // samples return null because active is already set.
      if (!active && nowMs - poorSince >= enterMs) {
        active = true;
        return true;
      }
      return null;
    } else if (good) {
      poorSince = -1L;
      if (goodSince < 0L) {
        goodSince = nowMs;
      }
      // Leaving needs a full exitMs of good samples, so good samples from 5000 to 15000 ms return
      // false at 15000.
      if (active && nowMs - goodSince >= exitMs) {
        active = false;
        return false;
      }
      return null;
    } else {
      // A sample that is neither poor nor good restarts both runs. A GOOD quality with 0.08 loss
      // is such a sample.
      poorSince = -1L;
      goodSince = -1L;
      return null;
    }
  }

  public final void reset() {
    active = false;
    poorSince = -1L;
    goodSince = -1L;
  }

  /** Classifies network quality and packet loss as poor or good. */
  public static final class Companion {
    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    private Companion() {
    }

    public static boolean isPoor(AppNetworkQuality quality, float loss) {
      return quality == AppNetworkQuality.POOR || quality == AppNetworkQuality.LOST || loss > 0.1F;
    }

    public static boolean isGood(AppNetworkQuality quality, float loss) {
      return (quality == AppNetworkQuality.EXCELLENT || quality == AppNetworkQuality.GOOD) && loss <= 0.05F;
    }
  }
}
