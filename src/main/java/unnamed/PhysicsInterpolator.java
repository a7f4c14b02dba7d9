package unnamed;

// Stands for constraintlayout's StopEngine: a motion's position at a time, its velocity, and whether it has stopped.
public interface PhysicsInterpolator {
    float getInterpolation(float time);

    float getVelocity();

    boolean isStopped();
}
