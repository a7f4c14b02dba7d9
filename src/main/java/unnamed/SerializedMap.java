/*
 * Externalizable serialization proxy for a Kotlin MapBuilder. writeExternal emits a zero flag
 * byte, the entry count, then each key and value as objects. readExternal checks the flag and the
 * count and rebuilds the map, and readResolve hands deserialization the rebuilt map in place of
 * this proxy.
 */
package unnamed;

import java.io.Externalizable;
import java.io.IOException;
import java.io.InvalidObjectException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Iterator;
import java.util.Map;
import kotlin.collections.builders.MapBuilder;
import kotlin.collections.builders.MapBuilderEntries;

public final class SerializedMap implements Externalizable {
    private static final long serialVersionUID = 0L;
    public MapBuilder map;

    /**
     * Java serialization calls this after readExternal, so the stream yields the map itself rather
     * than a SerializedMap.
     */
    private Object readResolve() {
        return map;
    }

    @Override
    public void readExternal(ObjectInput input) throws IOException, ClassNotFoundException {
        byte flags = input.readByte();
        // Only flag value 0 is accepted; any other value, or a negative count, raises
        // InvalidObjectException before any entry is read.
        if (flags != 0) {

            throw new InvalidObjectException(HashUtil.withNumber(flags, "Unsupported flags value: "));

        } else {
            int size = input.readInt();
            if (size < 0) {

                throw new InvalidObjectException(DataHelpers.join("Illegal size value: ", size, '.'));

            } else {
                // The count sizes the builder up front; a key read twice keeps the later value,
                // since put replaces it.
                MapBuilder builder = new MapBuilder(size);

                for (int index = 0; index < size; ++index) {
                    Object key = input.readObject();
                    Object value = input.readObject();
                    builder.put(key, value);
                }

                this.map = (MapBuilder) builder.build();
            }
        }
    }

    @Override
    public void writeExternal(ObjectOutput output) throws IOException {
        // The 0 written here is the only flag value readExternal accepts, and the count must equal
        // the number of pairs that follow; map must be non-null.
        output.writeByte(0);
        output.writeInt(map.size());
        MapBuilderEntries entries = (MapBuilderEntries) map.entrySet();
        Iterator iterator = ((Iterable) entries).iterator();

        while (iterator.hasNext()) {
            Map.Entry element = (Map.Entry) iterator.next();
            output.writeObject(element.getKey());
            output.writeObject(element.getValue());
        }
    }
}
