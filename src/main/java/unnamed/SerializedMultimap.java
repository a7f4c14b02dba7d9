package unnamed;

// Stands in for the Facebook SDK's app event internals: the serialized form of persisted events, read back as the map it held.
import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.HashMap;

public final class SerializedMultimap implements Serializable {
    private static final long serialVersionUID = 20160629001L;
    public final HashMap entries;

    public SerializedMultimap(HashMap entries) {
        this.entries = entries;
    }

    private Object readResolve() throws ObjectStreamException {
        return new SerializableMultimap(this.entries);
    }
}
