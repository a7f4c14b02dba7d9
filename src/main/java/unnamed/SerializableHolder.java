package unnamed;

import java.io.Serializable;

public final class SerializableHolder extends BaseHolder implements Serializable {
    /**
     * Transient fields are skipped by serialization, so a deserialized holder starts with a null
     * handler and zero retryCount.
     */
    public transient HolderHandler handler;
    public transient int retryCount;

    public SerializableHolder() {
        super(0);
    }
}
