/*
 * Compares Comparable values either in natural or reverse order, chosen by a byte flag. Two shared
 * instances cover both directions, and reversed() returns the other shared instance.
 */
package unnamed;

import java.util.Comparator;

public final class OrderingComparator implements Comparator {
    public static final OrderingComparator NATURAL = new OrderingComparator((byte) 0);
    public static final OrderingComparator REVERSE = new OrderingComparator((byte) 1);
    public final byte order;

    public OrderingComparator(byte order) {
        this.order = order;
    }

    // Order 0 compares naturally, any other value compares in reverse.
    @Override
    public final int compare(Object o1, Object o2) {
        int result;
        switch (order) {
            case 0:
                Comparable comparable1 = (Comparable) o1;
                Comparable comparable2 = (Comparable) o2;
                // The getClass() calls make a null argument throw NullPointerException before any
                // comparison.
                comparable1.getClass();
                comparable2.getClass();
                result = comparable1.compareTo(comparable2);
                break;
            default:
                Comparable comparable1b = (Comparable) o1;
                Comparable comparable2b = (Comparable) o2;
                comparable1b.getClass();
                comparable2b.getClass();
                // The operands are swapped, so comparing 1 with 2 gives a positive result and 2
                // sorts first.
                result = comparable2b.compareTo(comparable1b);
                break;
        }
        return result;
    }

    @Override
    public final Comparator reversed() {
        // Any non-zero order counts as reverse, so reversing it gives NATURAL.
        switch (order) {
            case 0:
                return REVERSE;
            default:
                return NATURAL;
        }
    }
}
