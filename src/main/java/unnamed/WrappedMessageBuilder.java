package unnamed;

final public class WrappedMessageBuilder extends ForwardingSource {
    public WrappedMessageBuilder(DelegateSource DelegateSource) {
        super(DelegateSource);
    }
}
