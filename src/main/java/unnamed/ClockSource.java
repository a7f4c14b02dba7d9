package unnamed;

/** Stands for the clock that ViewModelFactory, a copied library factory, takes as a dependency; nothing is read from it. */
public interface ClockSource {
}
