package unnamed;

import com.google.android.datatransport.runtime.time.Clock;
import java.util.HashMap;

/** Configuration for the scheduler. */
public final class SchedulerConfig {

  /** The clock used to compute the effective backoff delay. */
  public final Clock clock;

  /** The backoff configuration per priority. */
  public final HashMap values;

  public SchedulerConfig(Clock clock, HashMap values) {
    this.clock = clock;
    this.values = values;
  }

  /**
   * Computes the next backoff delay for the given priority, last execution time or deadline,
   * attempt count, and whether the previous run was quick.
   */
  public final long computeDelay(
      TaskPriority priority, long actualEndOrDeadline, int attempt, boolean quickBefore) {
    long timeDelta = actualEndOrDeadline - clock.getTime();
    // A priority missing from values fails with NullPointerException on bc.
    BackoffConfig bc = (BackoffConfig) values.get(priority);
    long base = quickBefore ? 1 : bc.base;
    // attempt 1 gives log(0), which is negative infinity, so the ratio is -0.0 and logBase is 1.
    // With base 1000 at attempt 2, logBase is about 1.33 and the delay is about 4000.
    double logBase = Math.max(1.0, Math.log(10_000) / Math.log((base > 1 ? base : 2) * (attempt - 1)));
    long delay = (long) (Math.pow(3, attempt - 1) * base * logBase);
    // The result is never below timeDelta unless the cap is smaller, because the cap always wins.
    return Math.min(Math.max(delay, timeDelta), bc.cap);
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) return true;
    if (obj instanceof SchedulerConfig) {
      SchedulerConfig config = (SchedulerConfig) obj;
      return clock.equals(config.clock) && values.equals(config.values);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h = 1000003;
    h ^= clock.hashCode();
    h *= 1000003;
    h ^= values.hashCode();
    return h;
  }

  @Override
  public final String toString() {
    return "SchedulerConfig{clock=" + clock + ", values=" + values + "}";
  }
}
