/*
 * Single-method callback whose run returns a boolean result.
 */
package unnamed;

public interface Condition2 {
    boolean run();
}
