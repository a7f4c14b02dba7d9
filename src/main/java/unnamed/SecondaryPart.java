package unnamed;

/** Stands for the second part of a library component's setup (TripleHolder casts SetupData's secondary to it); nothing is called on it. */
public interface SecondaryPart {
}
