/*
 * Contract for saving a file reference with its parameters and resolving a reference to a local
 * File.
 */
package unnamed;

import java.io.File;

public interface FileStore {
    void save(FileRef fileRef, ParametersBuilder parameters);

    File fileFor(FileRef fileRef);
}
