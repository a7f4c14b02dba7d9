package unnamed;

import android.animation.TimeInterpolator;

/**
 * A {@link TimeInterpolator} that reverses the interpolation of a delegated {@code
 * TimeInterpolator}.
 */
public final class InvertedInterpolator implements TimeInterpolator {

  public static TimeInterpolator wrapInverted(boolean useSameInterpolator, TimeInterpolator interpolator) {
    return useSameInterpolator ? interpolator : new InvertedInterpolator(interpolator);
  }

  /**
   * The interpolator being inverted by this {@code TimeInterpolator}.
   */
  public final TimeInterpolator delegate;

  public InvertedInterpolator(TimeInterpolator delegate) {
    this.delegate = delegate;
  }

  @Override
  public float getInterpolation(float interpolatedValue) {
    return 1 - delegate.getInterpolation(interpolatedValue);
  }
}
