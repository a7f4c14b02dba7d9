package unnamed;

public abstract class SupplierProperty extends PropertyBase implements Supplier {
    @Override
    public final Object invoke() {
        return get();
    }

    public SupplierProperty(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
