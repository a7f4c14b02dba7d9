/*
 * Wraps the application context and carries the objects that Glide image loads share: the engine,
 * array pool, experiments object, image-view target factory, request-options factory and a
 * component list, all fixed at construction. The Registry is not built up front: getRequestManager
 * gets it from a memoized supplier on first call and returns that same instance afterwards.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.GlideExperiments;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.engine.Engine;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ImageViewTargetFactory;
import com.bumptech.glide.util.GlideSuppliers;

import java.util.List;
import java.util.Map;

public final class AppGlideContext extends ContextWrapper {
    public static final GenericTransitionOptions DEFAULT_TRANSITION = new GenericTransitionOptions();
    public final Engine engine;
    public final ArrayPool arrayPool;
    public final GlideExperiments registry;
    public final ImageViewTargetFactory targetFactory;
    public final Glide.RequestOptionsFactory requestOptionsFactory;
    public final List componentList;
    public final GlideSuppliers.GlideSupplier requestManagerHolder;
    public RequestOptions defaultRequestOptions;

    public AppGlideContext(Context context, Engine engine, GlideSuppliers.GlideSupplier moduleRegistry, GlideExperiments registry, Map moduleList, ArrayPool arrayPool, List sizers, ImageViewTargetFactory targetFactory, Glide.RequestOptionsFactory requestOptionsFactory) {
        // The base is the application context of the argument, so this wrapper does not keep the
        // context it was given.
        super(context.getApplicationContext());
        this.engine = engine;
        this.registry = registry;
        this.componentList = sizers;
        this.arrayPool = arrayPool;
        this.targetFactory = targetFactory;
        this.requestOptionsFactory = requestOptionsFactory;
        // memorize makes the wrapped supplier run at most once, on the first get(), and caches its
        // result.
        this.requestManagerHolder = GlideSuppliers.memorize(moduleRegistry);
    }

    public final Registry getRequestManager() {
        return (Registry) requestManagerHolder.get();
    }
}
