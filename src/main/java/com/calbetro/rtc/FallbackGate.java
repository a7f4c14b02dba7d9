package com.calbetro.rtc;

/**
 * A one-shot latch with no synchronization; the first tryAcquire after reset wins.
 */
public final class FallbackGate {
  private boolean used;

  /** Returns true exactly once per reset. */
  public final boolean tryAcquire() {
    if (used) {
      return false;
    } else {
      used = true;
      return true;
    }
  }

  public final void reset() {
    used = false;
  }
}
