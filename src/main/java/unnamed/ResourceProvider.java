package unnamed;

/** Stands for the resource provider that ViewModelFactory, a copied library factory, takes as a dependency; nothing is read from it. */
public interface ResourceProvider {
}
