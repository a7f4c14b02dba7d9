package unnamed;

/** Stands for the repository that ViewModelFactory, a copied library factory, takes as a dependency; nothing is read from it. */
public interface Repository {
}
