/*
 * Holds one int constant, ZERO, assigned 0 in a static initializer.
 */
package unnamed;

public abstract class StartupConstants {

    public static final int ZERO;

    static {
        ZERO = 0;
        System.currentTimeMillis();
    }
}
