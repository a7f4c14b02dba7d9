package unnamed;

import java.util.Comparator;

// Stands for a library's sorted key table: its keys, the offsets that cut them into ranges (RangeKeySet) and the order of the first range; kind 1 is the empty table.
public final class StateCode {
    public static final Comparator KEY_COMPARATOR = Comparator.naturalOrder();

    public final Object[] keys;
    public final int[] offsets;

    public StateCode(byte kind) {
        if (kind != 1) {
            throw new IllegalArgumentException("no key table of kind " + kind);
        }
        this.keys = new Object[0];
        this.offsets = new int[] {0};
    }
}
