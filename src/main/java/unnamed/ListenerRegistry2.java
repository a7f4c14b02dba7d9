/*
 * Pairs a RegistryListener with a new, empty, untyped ArrayList of items that each instance
 * creates for itself.
 */
package unnamed;

import java.util.ArrayList;

public final class ListenerRegistry2 {
    public final RegistryListener listener;
    public final ArrayList items;

    public ListenerRegistry2(RegistryListener listener) {
        this.listener = listener;
        this.items = new ArrayList();
    }
}
