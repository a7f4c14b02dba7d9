/*
 * Pairs a StorageComponent with a StorageSettings; both fields are fixed at construction.
 */
package unnamed;

public final class StorageHolder {
    public final StorageComponent first;
    public final StorageSettings second;

    public StorageHolder(StorageComponent first, StorageSettings second) {

        this.first = first;
        this.second = second;
    }
}
