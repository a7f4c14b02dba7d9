/*
 * Loads data for a MediaStore uri by handing off to one of two model loaders. Under legacy
 * external storage it queries the uri's DATA column for a file path and passes that to fileLoader;
 * otherwise it passes the uri to uriLoader. The chosen loader's fetcher is stored as delegate,
 * does the actual load, and receives the forwarded cleanup and cancel calls. Both cancelled and
 * delegate are volatile, so a write made on one thread is seen by loadData or cancel on another.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import java.io.File;
import java.io.FileNotFoundException;

// Stands for glide's QMediaStoreUriLoader.QMediaStoreUriFetcher: loads a MediaStore uri through its file path on legacy storage, else through the uri.
public final class MediaStoreFetcher implements DataFetcher {
    public final Context context;
    public final ModelLoader fileLoader;
    public final ModelLoader uriLoader;
    public final Uri uri;
    public final int width;
    public final int height;
    public final Options options;
    public final Class dataClass;
    public volatile boolean cancelled;
    public volatile DataFetcher delegate;

    public MediaStoreFetcher(Context context, ModelLoader fileLoader, ModelLoader uriLoader, Uri uri, int width, int height, Options options, Class dataClass) {
        // The application context is kept instead of the caller's, so a fetcher that outlives the
        // caller holds no reference to it.
        this.context = context.getApplicationContext();
        this.fileLoader = fileLoader;
        this.uriLoader = uriLoader;
        this.uri = uri;
        this.width = width;
        this.height = height;
        this.options = options;
        this.dataClass = dataClass;
    }

    @Override
    public void loadData(Priority priority, DataCallback callback) {
        try {
            ModelLoader.LoadData data = Environment.isExternalStorageLegacy()
                    ? fileLoader.buildLoadData(filePath(), width, height, options)
                    : uriLoader.buildLoadData(uri, width, height, options);
            // A null LoadData means the chosen loader cannot handle this model; it is reported
            // through the callback as a failure.
            if (data == null) {
                callback.onLoadFailed(new IllegalArgumentException("Failed to build fetcher for: " + uri));
                return;
            }
            // delegate is set before cancelled is checked. If cancel ran earlier it found no
            // delegate, so cancel is called again here to reach the new fetcher, and loading does
            // not start.
            delegate = data.fetcher;
            if (cancelled) {
                cancel();
            } else {
                data.fetcher.loadData(priority, callback);
            }
        } catch (FileNotFoundException e) {
            callback.onLoadFailed(e);
        }
    }

    private File filePath() throws FileNotFoundException {
        // try-with-resources closes the cursor on both return and throw, and a null cursor is
        // simply not closed.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[] {MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor == null || !cursor.moveToFirst()) {
                throw new FileNotFoundException("Failed to media store entry for: " + uri);
            }
            String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
            // A null or empty path counts as not found, the same as a missing row.
            if (TextUtils.isEmpty(path)) {
                throw new FileNotFoundException("File path was empty in media store for: " + uri);
            }
            return new File(path);
        }
    }

    @Override
    public void cleanup() {
        // delegate is read once into a local so that the null check and the call act on the same
        // fetcher.
        DataFetcher local = delegate;
        if (local != null) {
            local.cleanup();
        }
    }

    @Override
    public void cancel() {
        cancelled = true;
        DataFetcher local = delegate;
        if (local != null) {
            local.cancel();
        }
    }

    @Override
    public Class getDataClass() {
        return dataClass;
    }

    @Override
    public DataSource getDataSource() {
        return DataSource.LOCAL;
    }
}
