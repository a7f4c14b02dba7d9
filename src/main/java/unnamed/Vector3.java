package unnamed;

/** Stands for a library's three-float vector that Vector3Evaluator interpolates. */
public final class Vector3 {
    public float x;
    public float y;
    public float z;
}
