/*
 * Holds two distinct shared Sentinel instances and an empty, overridable onReset hook.
 */
package unnamed;

public abstract class AbstractSingletons {
    public static final Sentinel defaultInstance = new Sentinel();
    public static final Sentinel fallbackInstance = new Sentinel();

    public void onReset() {
    }
}
