/*
 * A Serializable BaseHolder built with 0 whose map and count fields are transient, so default
 * serialization skips them.
 */
package unnamed;

import java.io.Serializable;
import java.util.Map;

public final class SerializableHolder extends BaseHolder implements Serializable {
    public transient Map handler;
    public transient int retryCount;

    public SerializableHolder() {
        super(0);
    }
}
