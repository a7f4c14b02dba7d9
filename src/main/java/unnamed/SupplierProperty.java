/*
 * Kotlin property reference that is also a Supplier: invoke returns get(), and the constructor
 * passes every reference detail to PropertyReference0.
 */
package unnamed;

import kotlin.jvm.internal.PropertyReference0;

public abstract class SupplierProperty extends PropertyReference0 implements Supplier {
    @Override
    public final Object invoke() {
        return get();
    }

    public SupplierProperty(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
