package unnamed;

/** Stands for the first service of a library component's setup (ServiceBundle casts SetupData's primary to it); nothing is called on it. */
public interface PrimaryService {
}
