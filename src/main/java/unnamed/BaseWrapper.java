package unnamed;

/** Base class: its subclasses add everything; callers use none of its members. */
public abstract class BaseWrapper {
    public final Object message;

    public BaseWrapper() {
        this(null);
    }

    public BaseWrapper(Object message) {
        this.message = message;
    }
}
