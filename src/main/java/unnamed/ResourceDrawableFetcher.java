package unnamed;

import android.content.res.Resources;

import java.io.IOException;

public final class ResourceDrawableFetcher implements DataFetcherBase {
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
                this.loader.write(obj);
            } catch (IOException unused) {
            }
        }
    }

    @Override
    public final void cancel() {
    }

    @Override
    public final int getDataSource() {
        return 1;
    }

    @Override
    public final void loadData(LoadPriority priority, DataReadyCallback callback) {
        try {
            Object load = this.loader.load(this.resId, this.theme, this.resources);
            this.data = load;
            callback.onDataReady(load);
        } catch (Resources.NotFoundException e) {
            callback.onLoadFailed(e);
        }
    }
}
