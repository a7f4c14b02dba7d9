/*
 * Glide DataFetcher that loads one resource id through a ResourceAdapter, using the given theme
 * and Resources. loadData produces the object synchronously and keeps it in data, so cleanup can
 * later pass it back to the adapter's write method. The adapter also supplies the data class Glide
 * expects.
 */
package unnamed;

import android.content.res.Resources;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;

import java.io.IOException;

public final class ResourceDrawableFetcher implements DataFetcher {
    public Object data;
    public final ResourceAdapter loader;
    public final int resId;
    public final Resources resources;
    public final Resources.Theme theme;

    public ResourceDrawableFetcher(Resources.Theme theme, Resources resources, ResourceAdapter resourceDrawableDecoder, int i) {
        this.theme = theme;
        this.resources = resources;
        this.loader = resourceDrawableDecoder;
        this.resId = i;
    }

    @Override
    public final Class getDataClass() {
        return this.loader.getType();
    }

    @Override
    public final void cleanup() {
        Object obj = this.data;
        if (obj != null) {
            try {
                // An IOException here is swallowed, so cleanup itself never throws it.
                this.loader.write(obj);
            } catch (IOException unused) {
            }
        }
    }

    /**
     * Nothing to stop, because loading finishes inside loadData before that method returns.
     */
    @Override
    public final void cancel() {
    }

    @Override
    public final DataSource getDataSource() {
        // LOCAL tells Glide the data came from the device rather than from a remote source.
        return DataSource.LOCAL;
    }

    @Override
    public final void loadData(Priority priority, DataFetcher.DataCallback callback) {
        try {
            Object load = this.loader.load(this.resId, this.theme, this.resources);
            this.data = load;
            callback.onDataReady(load);
        } catch (Resources.NotFoundException e) {
            // Only a missing resource is reported as a failure; other unchecked exceptions from
            // load propagate to the caller.
            callback.onLoadFailed(e);
        }
    }
}
