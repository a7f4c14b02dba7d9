package unnamed;

public final class Vector2 {

    /**
     * Mask 3 has bit 0 set, so DEFAULT is (0, 0).
     */
    public static final Vector2 DEFAULT = new Vector2(3);

    public final float x;

    public final float y;

    // Bit 0 of the mask selects 0 instead of 1 for x.
    public Vector2(int i) {
        this((i & 1) != 0 ? 0.0f : 1.0f, 0.0f);
    }

    public Vector2(float f, float f2) {
        this.x = f;
        this.y = f2;
    }
}
