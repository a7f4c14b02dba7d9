/*
 * Easing whose interpolate ignores any per-type curve and passes t to InterpolatorUtils.lerp with
 * fixed bounds.
 */
package unnamed;

public final class EasingInterpolator extends EasingBase {
  private static final float FOLLOWER_FACTOR = 0.4f;

  public EasingInterpolator(byte typeEasing) {
    super(typeEasing);
  }

  @Override
  public final float interpolate(float t) {
    // Passes fixed bounds 0.4 and 1 with the input t.
    return InterpolatorUtils.lerp(FOLLOWER_FACTOR, 1f, t);
  }
}
