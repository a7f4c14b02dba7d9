package unnamed;

/** Stands for the settings of a library's storage component, the second half of a StorageHolder. */
public class StorageSettings {
}
