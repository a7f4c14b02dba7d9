/*
 * Describes a list type for kotlinx.serialization. One element descriptor serves every index,
 * element names are decimal indices, and the kind is always LIST. Subclasses supply getSerialName,
 * which equals, hashCode and toString combine with the element descriptor.
 */
package unnamed;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.List;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.descriptors.StructureKind;

public abstract class ListSerialDescriptor implements SerialDescriptor {
    public final SerialDescriptor elementDescriptor;

    public ListSerialDescriptor(SerialDescriptor serialDescriptor) {
        this.elementDescriptor = serialDescriptor;
    }

    @Override
    public final int getElementIndex(String name) {
        Integer integerOrNull = StringsKt.toIntOrNull(name);
        if (integerOrNull != null) {
            return integerOrNull.intValue();
        }
        ErrorLog.fail(name + " is not a valid list index");
        return 0;
    }

    @Override
    public final SerialKind getKind() {
        return StructureKind.LIST.INSTANCE;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ListSerialDescriptor) {
                ListSerialDescriptor listSerialDescriptor = (ListSerialDescriptor) obj;
                // Two list descriptors are equal only when both the element descriptor and getSerialName()
                // match. hashCode combines the same two values.
                if (Intrinsics.areEqual(this.elementDescriptor, listSerialDescriptor.elementDescriptor) && Intrinsics.areEqual(getSerialName(), listSerialDescriptor.getSerialName())) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int getElementsCount() {
        // A single element descriptor stands for all items, so the count is 1 however long the
        // list is.
        return 1;
    }

    @Override
    public final String getElementName(int i) {
        return String.valueOf(i);
    }

    @Override
    public final List getElementAnnotations(int i) {
        // Any non-negative index is accepted with no upper bound, because every list item shares
        // the same empty annotation list.
        if (i < 0) {
            throw new IllegalArgumentException(HashUtil.startMessage(i, "Illegal index ", ", ").append(getSerialName()).append(" expects only non-negative indices").toString().toString());
        }
        return EmptyList.INSTANCE;
    }

    @Override
    public final int hashCode() {
        // With a serial-name hash of 7 and an element hash of 2, the result is 7 + 2 * 31 = 69;
        // int overflow simply wraps.
        return getSerialName().hashCode() + (this.elementDescriptor.hashCode() * 31);
    }

    @Override
    public final SerialDescriptor getElementDescriptor(int i) {
        if (i < 0) {
            throw new IllegalArgumentException(HashUtil.startMessage(i, "Illegal index ", ", ").append(getSerialName()).append(" expects only non-negative indices").toString().toString());
        }
        // Every non-negative index, including one past any real list size, resolves to the one
        // shared element descriptor.
        return this.elementDescriptor;
    }

    @Override
    public final String toString() {
        // Renders as name(element); for example, a list named L over element E prints "L(E)".
        return getSerialName() + "(" + this.elementDescriptor + ")";
    }
}
