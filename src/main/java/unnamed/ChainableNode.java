/*
 * Chain node exposing its value, the following node and a CoroutineContext.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface ChainableNode extends ChainElement {
    Object getValue();

    ChainableNode getNext();

    CoroutineContext getConfig();
}
