/*
 * Combines BaseListener, ParameterSet and EventSource and adds no members of its own.
 */
package unnamed;

public interface CompositeListener2 extends BaseListener, ParameterSet, EventSource {
}
