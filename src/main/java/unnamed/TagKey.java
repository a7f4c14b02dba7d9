/*
 * Describes a typed key: a validated identifier, the value class, nullable and multi-valued flags,
 * and a 64-bit mask with up to five bits set from the object's identity hash. Construction rejects
 * an empty identifier, or any identifier not made of an ASCII letter followed by ASCII letters,
 * digits or underscores, reporting through ErrorLog before throwing. forEachItem hands each
 * iterator element to dispatch, which passes it with the identifier to the visitor.
 */
package unnamed;

import java.util.Iterator;

public class TagKey<T> {
    public final long hashBits;
    public final String identifier;
    public final Class type;
    public final boolean multiValued;
    public final boolean nullable;

    public TagKey(String identifier, Class type, boolean nullable, boolean multiValued) {

        if (identifier.isEmpty()) {
            ErrorLog.fail("identifier must not be empty");
            // throw null raises a NullPointerException, so a failed check never yields a
            // constructed key.
            throw null;
        }
        char first = identifier.charAt(0);
        if (!((first >= 'a' && first <= 'z') || (first >= 'A' && first <= 'Z'))) {
            ErrorLog.fail("identifier must start with an ASCII letter: " + identifier);
            throw null;
        }
        for (int i = 1; i < identifier.length(); i++) {
            char t = identifier.charAt(i);
            if (!((t >= 'a' && t <= 'z') || (t >= 'A' && t <= 'Z') || (t >= '0' && t <= '9') || (t == '_'))) {
                ErrorLog.fail("identifier must contain only ASCII letters, digits or underscore: " + identifier);
                throw null;
            }
        }
        this.identifier = identifier;
        this.type = type;
        this.nullable = nullable;
        this.multiValued = multiValued;

        // set five bits chosen from the identity hash, six hash bits per pick
        int hash = System.identityHashCode(this);
        int shift = 6;
        long bits = 0L;
        for (int i = 0; i < 5; i++) {
            // Each pick uses six hash bits as a bit index from 0 to 63; low bits 000101 set bit 5.
            // Picks can repeat, so fewer than five bits may be set.
            bits |= 1L << (hash & ((1 << shift) - 1));
            hash >>>= shift;
        }
        this.hashBits = bits;
    }

    public void forEachItem(Iterator iterator, TagVisitor visitor) {
        while (iterator.hasNext()) {
            this.dispatch(iterator.next(), visitor);
        }
    }
    public void dispatch(Object arg, TagVisitor visitor) {
        visitor.visit(arg, identifier);
    }

    @Override
    public final String toString() {
        String name = this.getClass().getName();
        String typeName = this.type.getName();
        // Result is the class name, a slash, the identifier, then the value class name in
        // brackets.
        return StringHelper.builderOf(name, "/").append(this.identifier)
                .append("[").append(typeName).append("]").toString();
    }
}
