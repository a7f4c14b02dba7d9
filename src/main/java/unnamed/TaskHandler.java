package unnamed;

/** Stands for the handler that ViewModelFactory, a copied library factory, wraps a gateway or listener in. */
public final class TaskHandler {
    public final Object target;

    public TaskHandler(Object target) {
        this.target = target;
    }
}
