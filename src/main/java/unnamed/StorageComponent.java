package unnamed;

/** Stands for a library's storage component, the first half of a StorageHolder. */
public class StorageComponent {
}
