package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

import java.util.List;

public final class AppGlideContext extends ContextWrapper {
    public static final DefaultTransitions DEFAULT_TRANSITION = new DefaultTransitions();
    public final LoadEngine engine;
    public final PooledArrays arrayPool;
    public final TypeTag registry;
    public final TargetFactory targetFactory;
    public final LibraryMultiTypeHolder2 requestOptionsFactory;
    public final List componentList;
    public final LazyValue2 requestManagerHolder;
    public LoadOptions defaultRequestOptions;

    public AppGlideContext(Context context, LoadEngine engine, ModuleRegistry moduleRegistry, TypeTag registry, ModuleList moduleList, PooledArrays arrayPool, List sizers, TargetFactory targetFactory, LibraryMultiTypeHolder2 requestOptionsFactory) {
        super(context.getApplicationContext());
        this.engine = engine;
        this.registry = registry;
        this.componentList = sizers;
        this.arrayPool = arrayPool;
        this.targetFactory = targetFactory;
        this.requestOptionsFactory = requestOptionsFactory;
        this.requestManagerHolder = new LazyValue2(moduleRegistry);
    }

    public final RequestManagerBase getRequestManager() {
        return (RequestManagerBase) requestManagerHolder.get();
    }
}
