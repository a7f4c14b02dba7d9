/*
 * Passes a single byte straight to the ExtendedSurfaceConfig constructor and adds nothing.
 */
package unnamed;

public final class ByteArgTask extends ExtendedSurfaceConfig {
    public ByteArgTask(byte v) {
        super(v);
    }
}
