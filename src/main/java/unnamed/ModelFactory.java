package unnamed;

/** Stands for the event callback that ViewModelFactory, a copied library factory, implements: it is told event codes. */
public interface ModelFactory {
    void onEvent(int code);
}
