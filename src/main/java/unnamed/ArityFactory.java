package unnamed;

/** Stands for firebase-encoders' field-number property that the registrars' static blocks nest: a number over the mapping before it. */
public final class ArityFactory {
    public final int tag;
    public final Object inner;

    public ArityFactory(int tag) {
        this(tag, null);
    }

    public ArityFactory(int tag, Object inner) {
        this.tag = tag;
        this.inner = inner;
    }
}
