/*
 * Holds a static lock object beside a static flag and counter.
 */
package unnamed;

public abstract class SharedState2 {
    public static final Object lock = new Object();
    public static boolean isSet;
    public static int count;
}
