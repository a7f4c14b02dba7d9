/*
 * Adds no behavior to LiveDataObserver and passes source and observer straight through.
 */
package unnamed;

public final class LifecycleViewModelFactory extends LiveDataObserver {
    public LifecycleViewModelFactory(androidx.lifecycle.b source, DataObserver observer) {
        super(source, observer);
    }
}
