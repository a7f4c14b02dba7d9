/*
 * Mutable holder for a shadow's x and y offsets and an integer type.
 */
package unnamed;

public final class ShadowParams {
    public float offsetX;
    public float offsetY;
    public int type;
}
