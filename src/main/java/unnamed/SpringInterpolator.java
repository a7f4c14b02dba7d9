/*
 * Moves a spring's position toward target by integrating its motion between calls to
 * getInterpolation. The position can bounce off 0 and 1, and it snaps to target once at rest.
 * Callers set the public fields directly. lastTime carries the previous time between calls.
 */
package unnamed;

public final class SpringInterpolator implements PhysicsInterpolator {
    public float velocity;
    public float position;
    public double target;
    public float stiffness;
    public double damping;
    public double mass;
    public float lastTime;
    public float restThreshold;
    public int bounceFlags;

    @Override
    public final boolean isStopped() {
        double d = position - target;
        // The stop test computes sqrt((mass·d² + stiffness·v²) / mass). For example, with mass 1,
        // d = 0.003 and v = 0, the result is 0.003.
        return Math.sqrt((mass * d * d + (double) velocity * velocity * stiffness) / mass) <= restThreshold;
    }

    @Override
    public final float getVelocity() {
        return 0.0F;
    }

    @Override
    public final float getInterpolation(float time) {
        double dt = time - lastTime;
        // If dt is zero or negative, integration is skipped, but lastTime still moves to time.
        if (!(dt <= 0.0)) {
            double naturalPeriod = Math.sqrt(mass / stiffness) * dt * 4.0;
            // For example, with mass equal to stiffness and dt = 0.5, naturalPeriod is 2, which
            // gives steps = (int) 5.5 = 5 and stepDt = 0.1.
            int steps = (int) (1.0 + 9.0 / naturalPeriod);
            double stepDt = dt / steps;
            for (int i = 0; i < steps; i++) {
                float v = velocity;
                float p = position;
                // Midpoint step: the acceleration is (−mass·(p − target) − damping·v) / stiffness.
                // It is evaluated at a half-step velocity, and the full-step change comes from
                // that.
                double midVelocity = (-mass * (p - target) - damping * v) / stiffness * stepDt / 2.0 + v;
                double deltaV = (-(stepDt * midVelocity / 2.0 + p - target) * mass - midVelocity * damping)
                        / stiffness * stepDt;
                velocity = v + (float) deltaV;
                position = p + (float) ((deltaV / 2.0 + v) * stepDt);
                // Bit 1 mirrors the position at 0 and bit 2 mirrors it at 1, and each reflection
                // reverses the velocity.
                if (bounceFlags > 0) {
                    if (position < 0.0F && (bounceFlags & 1) == 1) {
                        position = -position;
                        velocity = -velocity;
                    }
                    if (position > 1.0F && (bounceFlags & 2) == 2) {
                        position = 2.0F - position;
                        velocity = -velocity;
                    }
                }
            }
        }
        lastTime = time;
        if (isStopped()) position = (float) target;
        return position;
    }
}
