package unnamed;

/** Stands for the remote interface of a play-services binder proxy (ProxyStub); it adds no calls. */
public interface ProxyInterface {
}
