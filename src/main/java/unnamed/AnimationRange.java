package unnamed;

/**
 * Float division: if x equals y this gives infinity or NaN, never an exception.
 */
public abstract class AnimationRange {
    public float min, max;

    static public float inverseLerp(float x, float y, float value)  {
        return (value - x) / (y - x);
    }
}
