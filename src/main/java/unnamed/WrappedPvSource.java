package unnamed;

public final class WrappedPvSource extends ForwardingSource {
    public WrappedPvSource(DelegateSource source) {
        super(source);
    }
}
