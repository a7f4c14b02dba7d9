/*
 * Mutable holder for touch gesture state: start position, velocity, scale and two untyped
 * references.
 */
package unnamed;

public final class TouchState2 {
    public Object data;
    public Object target;
    public float scale;
    public float startX = 0.0f;
    public float startY = 0.0f;
    public float velocityX = 0.0f;
    public float velocityY = 0.0f;
}
