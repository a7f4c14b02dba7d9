/*
 * A marker interface that adds no members to EventSource.
 */
package unnamed;

public interface Callback2
    extends EventSource {
}
