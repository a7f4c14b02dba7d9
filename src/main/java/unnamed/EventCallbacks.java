/*
 * Joins ParameterSet and EventSource into one type that adds no members.
 */
package unnamed;

public interface EventCallbacks extends ParameterSet, EventSource {
}
