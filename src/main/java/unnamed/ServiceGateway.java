package unnamed;

/** Stands for the gateway over a service binding that ViewModelFactory, a copied library factory, hands to a TaskHandler; kind picks its role. */
public final class ServiceGateway {
    public final Object binding;
    public final byte kind;

    public ServiceGateway(Object binding, byte kind) {
        this.binding = binding;
        this.kind = kind;
    }
}
