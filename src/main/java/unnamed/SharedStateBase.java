/*
 * Base class holding two distinct sentinel objects shared by all subclasses; reset does nothing
 * here.
 */
package unnamed;

public abstract class SharedStateBase {
    public static final SentinelValue DEFAULT = new SentinelValue();
    public static final SentinelValue EMPTY = new SentinelValue();

    public void reset() {
    }
}
