/*
 * Map entry holding a fixed key and a GroupedValues value, both set once in the constructor.
 * getKey and getValue return these fields, and setValue always throws
 * UnsupportedOperationException, so the entry cannot be changed.
 */
package unnamed;

import java.io.Serializable;

public final class ReadOnlyEntry extends AbstractEntry implements Serializable {

    public final Object key;

    public final GroupedValues value;

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final Object setValue(Object value) {
        throw new UnsupportedOperationException();
    }

    public ReadOnlyEntry(Object key, GroupedValues value) {
        super((byte) 0, false);
        this.key = key;
        this.value = value;
    }

}
