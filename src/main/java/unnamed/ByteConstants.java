/*
 * Shares one ByteTag built from byte 20; loading this class also initializes ByteRegistry.
 */
package unnamed;

public abstract class ByteConstants {
    public static final ByteTag DEFAULT_VALUE = new ByteTag((byte) 20);

    static {
        ByteRegistry registry = ByteRegistry.DEFAULT;
    }
}
