package unnamed;

/** Base class: holds the message a subclass wraps; its subclasses add everything else. */
public abstract class BaseWrapper {
    public final Object message;

    public BaseWrapper() {
        this(null);
    }

    public BaseWrapper(Object message) {
        this.message = message;
    }
}
