package unnamed;

public final class ProtoWrapper3 extends pv6 {

    /**
     * Only forwards the delegate source to pv6 and adds no behavior.
     */
    public ProtoWrapper3(DelegateSource delegateSource) {
        super(delegateSource);
    }

}
