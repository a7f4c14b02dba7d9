/*
 * Glide model loader for content URIs that point into MediaStore. Each request produces load data
 * whose fetcher receives both the file loader and the stream loader, together with the requested
 * size, options and data class. The cache key depends only on the URI, not on width, height or
 * options.
 */
package unnamed;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;
import com.bumptech.glide.signature.ObjectKey;

import com.bumptech.glide.load.model.ModelLoader.LoadData;
import com.bumptech.glide.load.model.ModelLoader;
import android.content.Context;
import android.net.Uri;
import android.os.Build;

public final class MediaStoreUriLoader implements ModelLoader {
    public final Context appContext;
    public final Class dataClass;
    public final ModelLoader fileLoader;
    public final ModelLoader streamLoader;

    public MediaStoreUriLoader(Context context, ModelLoader fileLoader, ModelLoader streamLoader, Class dataClass) {
        // Keeps the application context rather than the context passed in, so the loader does not
        // hold a short-lived one such as an activity.
        this.appContext = context.getApplicationContext();
        this.fileLoader = fileLoader;
        this.streamLoader = streamLoader;
        this.dataClass = dataClass;
    }

    @Override
    public final LoadData buildLoadData(Object model, int width, int height, Options options) {
        Uri uri = (Uri) model;
        return new LoadData(new ObjectKey(uri), new MediaStoreFetcher(this.appContext, this.fileLoader, this.streamLoader, uri, width, height, options, this.dataClass));
    }

    @Override
    public final boolean handles(Object model) {
        // The model must be a Uri, or this cast throws ClassCastException.
        Uri uri = (Uri) model;
        // Only MediaStore URIs on API 29 and later are handled
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && MediaStoreUtil.isMediaStoreUri(uri);
    }
}
