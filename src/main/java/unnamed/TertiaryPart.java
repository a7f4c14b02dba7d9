package unnamed;

/** Stands for the third part of a library component's setup (TripleHolder casts SetupData's tertiary to it); nothing is called on it. */
public interface TertiaryPart {
}
