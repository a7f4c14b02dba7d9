package unnamed;

/** Stands for a library's proxy base, which keeps the target it forwards to. */
public abstract class ProxyBase {
    public final ProxyTarget target;

    public ProxyBase(ProxyTarget target) {
        this.target = target;
    }
}
