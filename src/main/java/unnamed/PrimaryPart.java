package unnamed;

/** Stands for the first part of a library component's setup (TripleHolder casts SetupData's primary to it); nothing is called on it. */
public interface PrimaryPart {
}
