/*
 * Steps a video height ladder down when the frame rate stays low, and steps it back up once when
 * the frame rate stays high, working from timed fps samples. Callers build the ladder with
 * Companion.ladderFrom, feed each sample to onSample, and apply getHeight whenever a level comes
 * back. reset clears the level, both timers and the single up-step allowance. Level 0 is the first
 * ladder entry, and larger levels are later, lower entries.
 */
package com.calbetro.rtc;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CpuTierController {
  public static final Companion Companion = new Companion(null);
  private final List<Integer> ladder;
  private final int lowFps;
  private final int upFps;
  private final long downAfterMs;
  private final long upAfterMs;
  /**
   * Index into ladder. It moves by one per change and stays between 0 and the last index.
   */
  private int level;
  /**
   * Time the current low-fps run started, or -1 when no run is in progress. goodSince works the
   * same way for the high-fps run.
   */
  private long lowSince;
  private long goodSince;
  /**
   * Up-steps taken since construction or the last reset. onSample allows only one.
   */
  private int upsUsed;

  /**
   * Each set bit in defaultsMask replaces its argument with a default: bit 2 sets lowFps to 12,
   * bit 4 sets upFps to 18, bit 8 sets downAfterMs to 10000 and bit 16 sets upAfterMs to 60000.
   */
  public CpuTierController(List ladder, int lowFps, int upFps, long downAfterMs, long upAfterMs, int defaultsMask, DefaultConstructorMarker marker) {
    this(ladder, (defaultsMask & 2) != 0 ? 12 : lowFps, (defaultsMask & 4) != 0 ? 18 : upFps,
        (defaultsMask & 8) != 0 ? 10000L : downAfterMs, (defaultsMask & 0x10) != 0 ? 60000L : upAfterMs);
  }

  public CpuTierController(List<Integer> ladder, int lowFps, int upFps, long downAfterMs, long upAfterMs) {
    this.ladder = ladder;
    this.lowFps = lowFps;
    this.upFps = upFps;
    this.downAfterMs = downAfterMs;
    this.upAfterMs = upAfterMs;
    this.lowSince = -1L;
    this.goodSince = -1L;
  }

  public final int getLevel() {
    return level;
  }

  public final int getHeight() {
    return ((Number)ladder.get(level)).intValue();
  }

  /**
   * Feed one fps sample. Returns the new ladder level index when
   * a change occurred (apply [getHeight]), otherwise null.
   */
  public final Integer onSample(long nowMs, int fps, boolean prevDecodeFailed) {
    if (fps < lowFps) {
      goodSince = -1L;
      if (lowSince < 0L) {
        lowSince = nowMs;
      }
      // With default timing, fps 10 sampled at 0, 5000 and 10000 ms steps down at 10000, since
      // 10000 - 0 >= 10000. Clearing lowSince means a further step needs another full run. At the
      // last level the run keeps timing but nothing changes.
      if (nowMs - lowSince >= downAfterMs && level < ladder.size() - 1) {
        ++level;
        lowSince = -1L;
        return level;
      }
      return null;
    } else {
      lowSince = -1L;
      // A decode failure, or a sample between lowFps and upFps, falls through to clearing
      // goodSince below. The high run then restarts from scratch.
      if (fps >= upFps && !prevDecodeFailed && level > 0 && upsUsed < 1) {
        if (goodSince < 0L) {
          goodSince = nowMs;
        }
        if (nowMs - goodSince >= upAfterMs) {
          --level;
          ++upsUsed;
          goodSince = -1L;
          return level;
        }
        return null;
      }
      goodSince = -1L;
      return null;
    }
  }

  public final void reset() {
    level = 0;
    lowSince = -1L;
    goodSince = -1L;
    upsUsed = 0;
  }

  public static final class Companion {
    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    private Companion() {
    }

    /** Ladder of the native height plus the 540/360 steps that lie below it. */
    public static List<Integer> ladderFrom(int nativeHeight) {
      // ladderFrom(720) gives [720, 540, 360], ladderFrom(540) gives [540, 360] and
      // ladderFrom(300) gives [300].
      Collection nativeOnly = CollectionsKt.listOf(nativeHeight);
      Iterable steps = CollectionsKt.listOf(new Integer[]{540, 360});
      ArrayList below = new ArrayList<>();
      for (Object step : steps) {
        if (((Number) step).intValue() < nativeHeight) {
          below.add(step);
        }
      }
      return CollectionsKt.plus(nativeOnly, below);
    }
  }
}
