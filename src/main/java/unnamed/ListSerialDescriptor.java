package unnamed;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlinx.serialization.descriptors.SerialDescriptor;

/**
 * Describes a list whose every index maps to the one element descriptor given here. The list
 * length is not part of the descriptor, so any non-negative index is accepted.
 */
public abstract class ListSerialDescriptor implements SerialDescriptor {
    public final SerialDescriptor elementDescriptor;

    public ListSerialDescriptor(SerialDescriptor serialDescriptor) {
        this.elementDescriptor = serialDescriptor;
    }

    @Override
    public final int d(String name) {
        // Element names are decimal index text, so this parses them back. A non-numeric name goes
        // to ErrorLog.fail, and if that returns, 0 is the result.
        Integer integerOrNull = StringParsing.toIntOrNull(name);
        if (integerOrNull != null) {
            return integerOrNull.intValue();
        }
        ErrorLog.fail(name + " is not a valid list index");
        return 0;
    }

    @Override
    public final ho8 e() {
        return ic5.c;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ListSerialDescriptor) {
                ListSerialDescriptor listSerialDescriptor = (ListSerialDescriptor) obj;
                // Two list descriptors are equal only when both the element descriptor and a()
                // match. hashCode combines the same two values.
                if (Intrinsics.areEqual(this.elementDescriptor, listSerialDescriptor.elementDescriptor) && Intrinsics.areEqual(a(), listSerialDescriptor.a())) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int f() {
        // Always 1, since all elements share one descriptor.
        return 1;
    }

    @Override
    public final String g(int i) {
        return String.valueOf(i);
    }

    @Override
    public final List h(int i) {
        // Only negative indices are rejected. Every other index gets an empty list.
        if (i < 0) {
            throw new IllegalArgumentException(HashUtil.startMessage(i, "Illegal index ", ", ").append(a()).append(" expects only non-negative indices").toString().toString());
        }
        return EmptyList.INSTANCE;
    }

    @Override
    public final int hashCode() {
        return a().hashCode() + (this.elementDescriptor.hashCode() * 31);
    }

    @Override
    public final SerialDescriptor i(int i) {
        if (i < 0) {
            throw new IllegalArgumentException(HashUtil.startMessage(i, "Illegal index ", ", ").append(a()).append(" expects only non-negative indices").toString().toString());
        }
        return this.elementDescriptor;
    }

    @Override
    public final String toString() {
        return a() + "(" + this.elementDescriptor + ")";
    }
}
