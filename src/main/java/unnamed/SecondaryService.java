package unnamed;

/** Stands for the second service of a library component's setup (ServiceBundle casts SetupData's secondary to it); nothing is called on it. */
public interface SecondaryService {
}
