/*
 * Builds a value on demand when invoked, with the kind given at construction choosing what is
 * built; only kind 17 is handled, and invoke never reads owner.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.StructureKind;

// Stands for kotlinx-serialization's lazy initializer lambdas, told apart by kind: 17 builds EmptySerializer's object descriptor.
public final class Thunk implements Function0 {
    public final Object owner;
    public final byte kind;

    public Thunk(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 17:
                // The descriptor is named kotlin.Unit and has no type parameters. Its builder
                // lambda adds no elements, so it describes an object with no fields.
                return SerialDescriptorsKt.buildSerialDescriptor("kotlin.Unit", StructureKind.OBJECT.INSTANCE,
                        new SerialDescriptor[0], builder -> kotlin.Unit.INSTANCE);
            default:
                // Any other kind fails at first use instead of returning null.
                throw new IllegalStateException("kind " + kind);
        }
    }
}
