/*
 * Lazily builds one of two camera objects when invoked, and the kind byte stored by each
 * constructor picks which one. Kind 0 puts the context, the executor config, a device handle, a
 * resolver and a session config from PlayerViews, plus the TaggedHolder, into an
 * AppComponentConfig and returns a new CameraProvider. Every other kind, which only the
 * SessionFactory constructor sets, resolves an application context, wraps the configured executor,
 * builds backend settings and returns the pipe from CameraPipeFactory.createCameraPipe. Both
 * branches run inside a systrace section and time their work when the CXCP debug tag is enabled.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import android.content.Context;
import android.os.SystemClock;
import android.os.Trace;

import java.util.Arrays;
import java.util.concurrent.Executor;

public final class CameraPipeFactory2 implements Function0 {

    /**
     * Sets kind 1, so invoke takes the default branch and creates a camera pipe; source holds the
     * session factory and extra holds the interop settings.
     */
    public CameraPipeFactory2(SessionFactory sessionFactory, Context context, ExecutorConfig executorConfig, CameraInteropSettings interopSettings) {
        this.kind = 1;
        this.source = sessionFactory;
        this.context = context;
        this.config = executorConfig;
        this.extra = interopSettings;
    }

    /**
     * Sets kind 0, so invoke builds a CameraProvider; source holds the PlayerViews and extra holds
     * the TaggedHolder that becomes the backend config.
     */
    public CameraPipeFactory2(Context context, ExecutorConfig provideCameraControllerConfigSystem, PlayerViews controllerMiddleware, TaggedHolder defaultFrameappSystem) {
        this.kind = 0;
        this.context = context;
        this.config = provideCameraControllerConfigSystem;
        this.source = controllerMiddleware;
        this.extra = defaultFrameappSystem;
    }

    @Override
    public final Object invoke() {
        byte mode = this.kind;
        Object extraArg = this.extra;
        ExecutorConfig executorConfig = this.config;
        Context baseContext = this.context;
        Object sourceArg = this.source;
        // Each branch casts source and extra back to the types that its own constructor stored, so
        // the two cases never share argument types.
        switch (mode) {
            case 0: {
                PlayerViews controllerMiddleware = (PlayerViews) sourceArg;
                TaggedHolder customAppComponentManager = (TaggedHolder) extraArg;
                Trace.beginSection("CameraFactoryAdapter#appComponent");
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                CameraDeviceHandle deviceHandle = (CameraDeviceHandle) ((LazyHolder) controllerMiddleware.cameraDeviceState).getValue();
                ConcurrentCameraResolver closeableListProviderImpl = (ConcurrentCameraResolver) controllerMiddleware.resolver;
                SessionConfigHolder uiExecutorImpl = (SessionConfigHolder) controllerMiddleware.sessionConfig;
                // getClass is called only so that a null device handle or resolver throws
                // NullPointerException here, before either goes into the config.
                deviceHandle.getClass();
                closeableListProviderImpl.getClass();
                AppComponentConfig componentConfig = new AppComponentConfig();
                componentConfig.appContext = baseContext;
                componentConfig.threadConfig = executorConfig;
                componentConfig.cameraMetadataConfig = deviceHandle;
                componentConfig.cameraBackendConfig = customAppComponentManager;
                componentConfig.cameraInteropConfig = closeableListProviderImpl;
                componentConfig.flags = uiExecutorImpl;
                CameraProvider provider = new CameraProvider(componentConfig);
                if (DebugFlags.isTagEnabled("CXCP")) {
                    // Elapsed nanoseconds are divided by one million to get milliseconds, so
                    // 2,500,000 ns formats as "2.500 ms".
                    String.format(null, "%.3f ms", Arrays.copyOf(new Object[]{Double.valueOf(((double) (SystemClock.elapsedRealtimeNanos() - elapsedRealtimeNanos)) / 1000000.0d)}, 1));
                }
                Trace.endSection();
                return provider;
            }
            default: {
                SessionFactory sessionFactory = (SessionFactory) sourceArg;
                CameraInteropSettings interopSettings = (CameraInteropSettings) extraArg;
                // endSection sits in finally, so the trace section is closed even when context
                // resolution or pipe creation throws.
                try {
                    Trace.beginSection("Create CameraPipe");
                    long elapsedRealtimeNanos2 = SystemClock.elapsedRealtimeNanos();
                    Context appContext = ContextResolver.resolve(baseContext);
                    // A null resolved context throws NullPointerException here, before any
                    // settings are built.
                    appContext.getClass();
                    Executor executor = executorConfig.executor;
                    // The configured executor is wrapped in a SerialExecutor before it goes into
                    // the pipe settings.
                    ExecutorProvider executorProvider2 = new ExecutorProvider(new SerialExecutor(executor), 119);
                    // The session factory's holder supplies the thread pools as primary and the
                    // platform scope as secondary, and both are combined with the interop settings
                    // into BackendSettings.
                    TaggedHolder defaultCameraPipeboxConfigSystem = sessionFactory.lock;
                    CameraThreadPools threads = (CameraThreadPools) defaultCameraPipeboxConfigSystem.primary;
                    Scope2 cameraPlatform = (Scope2) defaultCameraPipeboxConfigSystem.secondary;
                    BackendSettings backendSettings = new BackendSettings(threads, cameraPlatform, interopSettings);
                    CameraDeviceHandle cameraPipe = CameraPipeFactory.createCameraPipe(new PipeSettings(appContext, executorProvider2, backendSettings));
                    if (DebugFlags.isTagEnabled("CXCP")) {
                        String.format((String) null, "%.3f ms", Arrays.copyOf(new Object[]{Double.valueOf(((double) (SystemClock.elapsedRealtimeNanos() - elapsedRealtimeNanos2)) / 1000000.0d)}, 1));
                    }
                    return cameraPipe;
                } finally {
                    Trace.endSection();
                }
            }
        }
    }

    /**
     * Set once by the constructor: 0 selects the CameraProvider branch and 1 selects the camera
     * pipe branch.
     */
    public final byte kind;
    public final Object source;
    public final Object extra;
    public final ExecutorConfig config;
    public final Context context;
}
