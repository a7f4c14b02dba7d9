/*
 * Pairs a Class with its FileCallback; both are final and set once.
 */
package unnamed;

public final class ClassBinding {
    public final Class type;
    public final FileCallback binder;

    public ClassBinding(Class type, FileCallback binder) {
        this.type = type;
        this.binder = binder;
    }
}
