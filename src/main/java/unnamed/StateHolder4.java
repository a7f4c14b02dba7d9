/*
 * Immutable wrapper around one StateCode that delegates equality, hashing and text to that code.
 * The shared EMPTY instance holds a StateCode built from byte 1.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class StateHolder4 {

    public static final ByteConstant DEFAULT_SIZE = new ByteConstant((byte) 20);
    public final StateCode state;

    public static final StateHolder4 EMPTY;

    static {
        List list = Collections.EMPTY_LIST;
        EMPTY = new StateHolder4(new StateCode((byte) 1));
    }

    public StateHolder4(StateCode state) {
        this.state = state;
    }

    public final boolean equals(Object o) {
        // Equality depends only on the wrapped state, so a non-StateHolder4 argument, including
        // null, gives false.
        return o instanceof StateHolder4 && ((StateHolder4) o).state.equals(this.state);
    }

    public final int hashCode() {
        // Complementing the state's hash keeps equal holders hashing alike. For example, a state
        // hash of 5 becomes -6.
        return ~state.hashCode();
    }

    public final String toString() {
        return this.state.toString();
    }
}
