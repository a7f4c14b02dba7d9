/*
 * Functional contract that takes a FlowCollector and a Continuation and returns an Object.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public interface SequenceCreator {
    Object create(FlowCollector scopeLike, Continuation continuation2);
}
