/*
 * Function that writes the captured timestamp under AttributeKeys.TIMESTAMP into the
 * AttributeStore it is called with, then returns null.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class TimestampCallback implements Function1 {
    public final long timestamp;

    public TimestampCallback(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public final Object invoke(Object obj) {
        long value = this.timestamp;
        // An argument that is not an AttributeStore fails here with ClassCastException.
        AttributeStore store = (AttributeStore) obj;
        store.set(AttributeKeys.TIMESTAMP, value);
        return null;
    }
}
