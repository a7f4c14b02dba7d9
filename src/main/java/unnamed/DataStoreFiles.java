/*
 * Returns datastore/<name> inside the application context's files directory for the given store
 * name.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public abstract class DataStoreFiles {
    public static final File datastoreFile(Context context, String name) {
        File file = new File(context.getApplicationContext().getFilesDir(), "datastore/".concat(name));
        return file;
    }
}
