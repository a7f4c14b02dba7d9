/*
 * Extends EventSource with a getter for a max-forwards count.
 */
package unnamed;

public interface ForwardableHeader extends EventSource {
    int getMaxForwards();
}
