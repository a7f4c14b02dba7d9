/*
 * Merges BaseCallbacks, ParameterSet and EventSource into one type, adding no members.
 */
package unnamed;

public interface CombinedCallbacks extends BaseCallbacks, ParameterSet, EventSource{

}
