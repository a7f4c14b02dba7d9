/*
 * Combines EventSource and ParameterSet into one type that adds no members.
 */
package unnamed;

public interface DisplayCallbacks extends EventSource, ParameterSet {
}
