/*
 * Computes a ramp level from a start time, an attack phase that rises to 0.5, and an optional
 * sustain phase.
 */
package unnamed;

import androidx.core.math.MathUtils;

public final class Envelope {

  public float startLevel;
  public float endLevel;
  public long startTime;
  public short attackTime;

  public short releaseTime;

  public long peakTime;

  public int sustainDuration;

  public float sustainLevel;
  public long sustainStartTime;

  /** Returns the ramp value at {@code time}; 0 before {@link #startTime}. */
  public final float envelopeAt(long time) {
    if (time < startTime) {
      return 0;
    }

    if (sustainStartTime >= 0 && time >= sustainStartTime) {
      long p = time - sustainStartTime;
      // Rises from 1 - sustainLevel to 1; with sustainLevel 0.4 and sustainDuration 100, p = 50
      // gives 0.5 * 0.4 + 0.6 = 0.8.
      return MathUtils.clamp(p / ((float) sustainDuration), 0, 1) * sustainLevel + (1 - sustainLevel);
    }
    long delta = time - startTime;
    return MathUtils.clamp(delta / ((float) attackTime), 0,
        1) * 0.5f;
  }
}
