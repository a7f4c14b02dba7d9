/*
 * Mutable holder for four int edges, all starting at zero.
 */
package unnamed;

public final class IntQuad {
    public int left;
    public int top;
    public int right;
    public int bottom;

    public IntQuad(){}
}
