/*
 * Searches the disk cache for a stored file that matches the current load and starts a fetch from
 * it, reporting results to a FetcherCallback. isCancelled does the search: it resolves which
 * resource classes can turn the model into the transcode class, then walks every source key
 * against every such class. For each pair it builds a cache key and looks up a file, and on a hit
 * it tries that file's model loaders one at a time. It returns true once a fetcher has started
 * loading and false when all combinations are used up. The position fields persist between calls,
 * so a later call resumes after the last attempt. cancel and the data callbacks act on the
 * LoadData started last.
 */
package unnamed;

import com.bumptech.glide.load.model.ModelLoaderRegistry;

import com.bumptech.glide.load.model.ModelLoader.LoadData;
import com.bumptech.glide.load.model.ModelLoader;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class LoadPathFetcher implements Cancellable, DataCallback {
    public final FetcherCallback callback;
    /**
     * Source key whose cached file is being loaded, reported back in onDataReady.
     */
    public SourceKey currentModel;
    public List<ModelLoader> modelLoaders;
    /**
     * Volatile so that cancel, possibly on another thread, sees the fetcher started last.
     */
    public volatile LoadData loadData;
    public File cacheFile;
    /**
     * Next loader to try in modelLoaders, reset to 0 for each newly found cache file.
     */
    public int loaderIndex;
    public final LoadContext loadContext;
    public CacheFileKey request;
    /**
     * Starts at -1 so the first pre-increment in the search loop selects resource class 0.
     */
    public int pathIndex = -1;
    public int modelIndex;

    public LoadPathFetcher(LoadContext loadContext, FetcherCallback callback) {
        this.loadContext = loadContext;
        this.callback = callback;
    }

    @Override // unnamed.Cancellable
    public boolean isCancelled() {
        List<SourceKey> sourceKeys = loadContext.getSourceKeys();
        if (sourceKeys.isEmpty()) {
            return false;
        }

        RequestManagerBase requestManager = loadContext.services.getRequestManager();
        Class<?> targetClass = loadContext.model.getClass();
        Class<?> transcodeClass = loadContext.transcodeClass;
        Class<?> resourceClass = loadContext.resourceClass;
        LibraryMultiTypeHolder multiTypeHolder = requestManager.resourceClassCache;
        // Borrows a pooled key by swapping it out for null, so concurrent callers never mutate the
        // same key; if the pool is empty a new key is made.
        ClassTripleKey actualKey = (ClassTripleKey) ((AtomicReference) multiTypeHolder.primary).getAndSet(null);
        if (actualKey == null) {
            actualKey = new ClassTripleKey(targetClass, resourceClass, transcodeClass);
        } else {
            actualKey.modelClass = targetClass;
            actualKey.resourceClass = resourceClass;
            actualKey.transcodeClass = transcodeClass;
        }
        List<Class<?>> registeredResourceClasses;
        synchronized ((KeyedMap) multiTypeHolder.secondary) {
            registeredResourceClasses = (List<Class<?>>) ((KeyedMap) multiTypeHolder.secondary).get(actualKey);
        }
        ((AtomicReference) multiTypeHolder.primary).set(actualKey);
        if (registeredResourceClasses == null) {
            registeredResourceClasses = new ArrayList<>();
            ModelLoaderRegistry modelLoaderRegistry = requestManager.modelLoaderRegistry;
            ArrayList<Class<?>> modelClasses;
            synchronized (modelLoaderRegistry) {
                modelClasses = ((LoaderFactoryRegistry) modelLoaderRegistry.factoryRegistry).getRegisteredClasses(targetClass);
            }
            for (Class<?> modelClass : modelClasses) {
                ArrayList<Class<?>> decoders = requestManager.decoderRegistry.getResourceClasses(modelClass, resourceClass);
                for (Class<?> decoder : decoders) {
                    if (!requestManager.transcoderRegistry.getTranscodeClasses(decoder, transcodeClass).isEmpty()) {
                        if (!registeredResourceClasses.contains(decoder)) {
                            registeredResourceClasses.add(decoder);
                        }
                    }
                }
            }
            LibraryMultiTypeHolder multiTypeHolder2 = requestManager.resourceClassCache;
            // The result is stored as an unmodifiable list so cached entries cannot be altered by
            // later callers.
            List<Class<?>> unmodifiableList = Collections.unmodifiableList(registeredResourceClasses);
            synchronized ((KeyedMap) multiTypeHolder2.secondary) {
                ((KeyedMap) multiTypeHolder2.secondary).put(new ClassTripleKey(targetClass, resourceClass, transcodeClass), unmodifiableList);
            }
        }
        // No usable resource class is an error unless the target is File itself. A File target
        // just reports that nothing was started.
        if (registeredResourceClasses.isEmpty()) {
            if (!File.class.equals(loadContext.transcodeClass)) {
                throw new IllegalStateException("Failed to find any load path from " + loadContext.model.getClass() + " to " + loadContext.transcodeClass);
            }
            return false;
        }
        while (true) {
            List<ModelLoader> currentLoaders = modelLoaders;
            // Loaders remain from an earlier cache hit, so those are tried before the search moves
            // on.
            if (currentLoaders != null && loaderIndex < currentLoaders.size()) {
                loadData = null;
                boolean loaded = false;
                while (!loaded && loaderIndex < modelLoaders.size()) {
                    ModelLoader loader = modelLoaders.get(loaderIndex++);
                    File file = cacheFile;
                    LoadContext ctx = loadContext;
                    loadData = loader.buildLoadData(file, ctx.width, ctx.height, ctx.options);
                    // A loader counts only if it produced LoadData and the load context has a load
                    // path for its data class. Otherwise the next loader is tried, and running out
                    // returns false.
                    if (loadData != null && loadContext.getLoadPath(loadData.fetcher.getDataClass()) != null) {
                        loadData.fetcher.startLoad(loadContext.priority, this);
                        loaded = true;
                    }
                }
                return loaded;
            }
            // Resource classes advance first, then source keys. With 2 source keys and 3 classes,
            // the visits are (0,0), (0,1), (0,2), (1,0), (1,1), (1,2), and the next step returns
            // false.
            if (++pathIndex >= registeredResourceClasses.size()) {
                if (++modelIndex >= sourceKeys.size()) {
                    return false;
                }
                pathIndex = 0;
            }
            SourceKey sourceKey = sourceKeys.get(modelIndex);
            Class<?> transcodeCls = registeredResourceClasses.get(pathIndex);
            Transformation transformation = loadContext.getTransformation(transcodeCls);
            LoadContext ctx = loadContext;
            request = new CacheFileKey(ctx.services.bufferPool, sourceKey, ctx.signature,
                    ctx.width, ctx.height, transformation, transcodeCls, ctx.options);
            // A miss leaves modelLoaders as it was, so the loop continues to the next combination.
            cacheFile = loadContext.diskCacheProvider.getDiskCache().get(request);
            if (cacheFile != null) {
                currentModel = sourceKey;
                modelLoaders = loadContext.services.getRequestManager().getModelLoaders(cacheFile);
                loaderIndex = 0;
            }
        }
    }

    @Override
    public void cancel() {
        // Read once into a local so the null check and the cancel act on the same LoadData, even
        // if the field changes meanwhile.
        LoadData currentLoadData = loadData;
        if (currentLoadData != null) {
            currentLoadData.fetcher.cancel();
        }
    }

    @Override
    public void onDataReady(Object data) {
        // Reports the source key and cache key of the hit along with the fetcher that produced the
        // data.
        callback.onFetcherReady(currentModel, data, loadData.fetcher, 4, request);
    }

    @Override
    public void onLoadFailed(Exception ex) {
        callback.onFetcherFailed(request, ex, loadData.fetcher, 4);
    }
}
