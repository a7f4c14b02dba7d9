/*
 * Base event handler whose defaults do nothing: onEvent ignores its input, priority is 0 and the
 * key set is empty.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;

public abstract class AbstractEventHandler {
    public static final NoOpEventHandler INSTANCE = new NoOpEventHandler();

    public void onEvent(Event event, EventContext context) {
    }

    public int getPriority() {
        return 0;
    }

    public Set getKeys() {
        return Collections.EMPTY_SET;
    }
}
