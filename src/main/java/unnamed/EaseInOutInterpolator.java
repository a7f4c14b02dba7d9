/*
 * Models motion as a piecewise-linear velocity profile. configure picks one of three shapes from a
 * start velocity, a distance, an acceleration, a maximum velocity and a time bound, storing
 * segment durations, velocities and the positions where segments end. getInterpolation maps
 * elapsed time to a position offset from startValue, mirrored when reversed, and records input and
 * output for getVelocity and isStopped, so configure must run first. Phase 1 is a single linear
 * slow-down, phase 2 a speed change then a slow-down to zero, and phase 3 inserts a constant-speed
 * stretch at the maximum.
 */
package unnamed;

/**
 * Velocity-profile interpolator: accelerates from a start velocity, optionally coasts,
 * then decelerates until the target distance is covered.
 */
public final class EaseInOutInterpolator implements PhysicsInterpolator {
    public float accelTime;
    /**
     * Length of the second segment, which in phase 2 is a slow-down to zero, not a coast.
     */
    public float coastTime;
    public float decelTime;
    /**
     * Velocity at the end of the second segment: equal to the peak in phase 3, giving a constant
     * cruise, and zero in phase 2.
     */
    public float finalVelocity;
    public float lastInput;
    public float lastOutput;
    public float peakVelocity;
    /**
     * Number of segments in use: 1, 2 or 3.
     */
    public byte phase;
    public float positionAfterAccel;
    public float positionAfterCoast;
    public boolean reversed;
    public float startValue;
    public float startVelocity;
    public float targetDistance;

    @Override
    public final boolean isStopped() {
        // Both tests use a tolerance of 1e-5: speed near zero and the last position within 1e-5 of
        // targetDistance.
        return getVelocity() < 1.0E-5f && Math.abs(this.targetDistance - this.lastOutput) < 1.0E-5f;
    }

    @Override
    public final float getVelocity() {
        boolean z = this.reversed;
        float f = velocityAt(this.lastInput);
        return z ? -f : f;
    }

    /**
     * Linear interpolation inside whichever segment contains time f, and zero past the last
     * segment. With the phase 3 example from configure, accel 1, cruise 1, decel 3, f = 1.5 lands
     * in the cruise and gives 3.
     */
    public final float velocityAt(float f) {
        float f2 = this.accelTime;
        if (f <= f2) {
            float f3 = this.startVelocity;
            return ((this.peakVelocity - f3) * f) / f2 + f3;
        }
        if (this.phase != 1) {
            float f4 = f - f2;
            float f5 = this.coastTime;
            if (f4 < f5) {
                float f6 = this.peakVelocity;
                return ((this.finalVelocity - f6) * f4) / f5 + f6;
            }
            if (this.phase != 2) {
                float f7 = f4 - f5;
                float f8 = this.decelTime;
                if (f7 < f8) {
                    float f9 = this.finalVelocity;
                    return f9 - ((f9 * f7) / f8);
                }
            }
        }
        return 0.0f;
    }

    /**
     * From the arithmetic: f is the start velocity, f2 the distance, f3 the acceleration rate for
     * both speeding up and slowing down, f4 the maximum velocity, and f5 a time bound deciding
     * whether cruising at the start velocity is acceptable.
     */
    public final void configure(float f, float f2, float f3, float f4, float f5) {
        this.targetDistance = f2;
        // A zero start velocity is replaced by a tiny one so the divisions below stay finite
        if (f == 0.0f) {
            f = 1.0E-4f;
        }
        // f7 is the time to stop from f at rate f3, and f8 the distance covered while stopping,
        // v²/(2a).
        float f7 = f / f3;
        float f8 = (f7 * f) / 2.0f;
        if (f < 0.0f) {
            // Peak speed p when accelerating from f and then stopping within f2 satisfies p² =
            // f3·f2 + f²/2, the same value computed for positive starts below.
            float f9 = (f2 - (((-f) / f3) * f) / 2.0f) * f3;
            f9 = (float) Math.sqrt(f9);
            if (f9 < f4) {
                this.phase = (byte) 2;
                this.startVelocity = f;
                this.peakVelocity = f9;
                this.finalVelocity = 0.0f;
                float f10 = (f9 - f) / f3;
                this.accelTime = f10;
                this.coastTime = f9 / f3;
                this.positionAfterAccel = ((f + f9) * f10) / 2.0f;
                this.positionAfterCoast = f2;
                this.targetDistance = f2;
                return;
            } else {
                this.phase = (byte) 3;
                this.startVelocity = f;
                this.peakVelocity = f4;
                this.finalVelocity = f4;
                float f11 = (f4 - f) / f3;
                this.accelTime = f11;
                float f12 = f4 / f3;
                this.decelTime = f12;
                float f13 = ((f + f4) * f11) / 2.0f;
                float f14 = (f12 * f4) / 2.0f;
                this.coastTime = (f2 - f13 - f14) / f4;
                this.positionAfterAccel = f13;
                this.positionAfterCoast = f2 - f14;
                this.targetDistance = f2;
                return;
            }
        }
        // Stopping at rate f3 would reach or pass the target, so a single linear slow-down of
        // 2·f2/f is used; its mean speed f/2 covers exactly f2, e.g. f = 4, f2 = 2 gives accelTime
        // 1, braking harder than f3.
        if (f8 >= f2) {
            this.phase = (byte) 1;
            this.startVelocity = f;
            this.peakVelocity = 0.0f;
            this.positionAfterAccel = f2;
            this.accelTime = (f2 * 2.0f) / f;
            return;
        }
        // Time spent cruising at f before braking; with f = 2, f2 = 10, f3 = 1, stopping needs 2
        // units over distance 2, so cruising lasts 4.
        float f15 = (f2 - f8) / f;
        // If cruising then braking, 4 + 2 = 6 in the example, fits under f5, the start speed is
        // kept as the peak.
        if (f15 + f7 < f5) {
            this.phase = (byte) 2;
            this.startVelocity = f;
            this.peakVelocity = f;
            this.finalVelocity = 0.0f;
            this.positionAfterAccel = f2 - f8;
            this.positionAfterCoast = f2;
            this.accelTime = f15;
            this.coastTime = f7;
            return;
        }
        // Otherwise accelerate to the peak and brake: the example gives sqrt(4/2 + 1·10) ≈ 3.46,
        // accelTime ≈ 1.46, braking time ≈ 3.46.
        float f16 = (float) Math.sqrt((f * f) / 2.0f + f3 * f2);
        float f17 = (f16 - f) / f3;
        this.accelTime = f17;
        float f22 = f16 / f3;
        this.coastTime = f22;
        if (f16 < f4) {
            this.phase = (byte) 2;
            this.startVelocity = f;
            this.peakVelocity = f16;
            this.finalVelocity = 0.0f;
            this.accelTime = f17;
            this.coastTime = f22;
            this.positionAfterAccel = ((f + f16) * f17) / 2.0f;
            this.positionAfterCoast = f2;
            return;
        }
        // The peak would exceed f4, so speed is capped and a cruise is inserted; with f4 = 3 the
        // example gives accel 1 covering 2.5, decel 3 covering 4.5.
        this.phase = (byte) 3;
        this.startVelocity = f;
        this.peakVelocity = f4;
        this.finalVelocity = f4;
        float f18 = (f4 - f) / f3;
        this.accelTime = f18;
        float f19 = f4 / f3;
        this.decelTime = f19;
        float f20 = ((f + f4) * f18) / 2.0f;
        float f21 = (f19 * f4) / 2.0f;
        // Cruise time is the distance left after both ramps over the capped speed: (10 − 2.5 −
        // 4.5) / 3 = 1, so positionAfterCoast is 5.5.
        this.coastTime = (f2 - f20 - f21) / f4;
        this.positionAfterAccel = f20;
        this.positionAfterCoast = f2 - f21;
        this.targetDistance = f2;
    }

    @Override
    public final float getInterpolation(float f) {
        float f2;
        float f3 = this.accelTime;
        if (f <= f3) {
            float f4 = this.startVelocity;
            // Position under a linear velocity ramp, v0·t + (p − v0)·t²/(2T); at t = T it equals
            // positionAfterAccel.
            f2 = (f * f4) + (((this.peakVelocity - f4) * f * f) / (f3 * 2.0f));
        } else if (this.phase == 1) {
            // A single-segment profile holds its end position once its time is up.
            f2 = this.positionAfterAccel;
        } else {
            float f5 = f - f3;
            float f6 = this.coastTime;
            if (f5 < f6) {
                float f7 = this.positionAfterAccel;
                float f8 = this.peakVelocity;
                // Same ramp formula for the second segment, starting from positionAfterAccel.
                f2 = (f7 + (f8 * f5)) + (((this.finalVelocity - f8) * f5 * f5) / (f6 * 2.0f));
            } else if (this.phase == 2) {
                f2 = this.positionAfterCoast;
            } else {
                f5 -= f6;
                float f9 = this.decelTime;
                if (f5 <= f9) {
                    f2 = this.positionAfterCoast + (this.finalVelocity * f5);
                    // Braking from finalVelocity to zero over decelTime, ending at
                    // positionAfterCoast + finalVelocity·decelTime/2, which is targetDistance.
                    f2 -= ((this.finalVelocity * f5) * f5) / (f9 * 2.0f);
                } else {
                    f2 = this.targetDistance;
                }
            }
        }
        // Stored for getVelocity and isStopped, so they reflect the most recent input.
        this.lastOutput = f2;
        this.lastInput = f;
        // When reversed, the position counts down from startValue instead of up.
        return this.reversed ? this.startValue - f2 : (f2 - 0.0f) + this.startValue;
    }
}
