package unnamed;

/** Stands for the session store that ViewModelFactory, a copied library factory, takes as a dependency; nothing is read from it. */
public interface SessionStore {
}
