/*
 * Holds a volatile active listener and a copy-on-write listener set, both readable across threads.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArraySet;

public final class ListenerRegistry {

    public volatile RegisteredListener activeListener;
    public final CopyOnWriteArraySet listeners = new CopyOnWriteArraySet();
}
