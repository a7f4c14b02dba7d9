/*
 * Provides a camera provider future and binds use cases to a lifecycle owner through one
 * ShutdownHolder. Under the holder's lock, getCameraProvider picks a lifecycle scope per device id
 * from a shared cache. It builds the provider initialization chain once and stores it in
 * providerFuture, so later calls reuse it. Each call then maps that shared future through one more
 * async step. bindToLifecycle reads the runtime resolver's closed flag, sets the holder to mode 1
 * and passes the copied use cases to ShutdownHolder.bind inside a trace section.
 */
package unnamed;

import android.os.Build;
import android.os.Trace;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

public final class CameraXBinder {
    /**
     * A process-wide instance that wraps one ShutdownHolder and is read by the static
     * getCameraProvider.
     */
    public static final CameraXBinder INSTANCE = new CameraXBinder(new ShutdownHolder((byte) 2));
    public final ShutdownHolder initializer;

    public CameraXBinder(ShutdownHolder initializer) {
        this.initializer = initializer;
    }

    public static final CameraFuture getCameraProvider(BaseActivity activity) {
        ShutdownHolder shutdownHolder = INSTANCE.initializer;
        FutureValue currentFuture;
        // The holder lock makes the providerFuture check and its creation one step, so concurrent
        // callers build at most one initialization chain.
        synchronized (shutdownHolder.lock) {
            Object lock = CameraInitLock.LOCK;
            // On API 34 and above the cache key is the activity's device id; below that, every
            // call shares key 0.
            int deviceId = Build.VERSION.SDK_INT >= 34 ? DeviceIdHelper.getDeviceId(activity) : 0;
            LinkedHashMap cache = LifecycleScopeCache.SCOPES;
            androidx.camera.lifecycle.a scope;

            // One lifecycle scope per device id, created on first use.
            synchronized (cache) {
                Integer key = Integer.valueOf(deviceId);
                Object scopeCandidate = cache.get(key);
                if (scopeCandidate == null) {
                    scopeCandidate = new androidx.camera.lifecycle.a();
                    cache.put(key, scopeCandidate);
                }
                scope = (androidx.camera.lifecycle.a) scopeCandidate;
            }
            // lifecycleScope is overwritten on every call with the scope for the current device
            // id, even when the provider future already exists.
            shutdownHolder.lifecycleScope = scope;

            // A non-null providerFuture must be a ChainedFuture, or this cast throws
            // ClassCastException.
            currentFuture = (ChainedFuture) shutdownHolder.providerFuture;
            if (currentFuture == null) {
                CameraRuntime cameraRuntime = new CameraRuntime(activity, null);
                FutureValue initTask = (FutureValue) shutdownHolder.previousTask;

                // previousTask is wrapped in a ChainedFuture unless it already is one, so
                // transformAsync can chain on it.
                ChainedFuture nextTask = initTask instanceof ChainedFuture ? (ChainedFuture) initTask : new ChainedFuture(initTask);
                RuntimeCallback runtimeCallback = new RuntimeCallback(cameraRuntime, (byte) 7);
                InlineExecutor exec1 = InlineExecutor.instance();
                // Step one runs runtimeCallback once previousTask completes, using the executor
                // from InlineExecutor.instance().
                CameraFuture cameraFuture = FutureOps.transformAsync(nextTask, new PhotoPickerCallback(runtimeCallback, (byte) 3), exec1);

                ProviderInitTask initStep = new ProviderInitTask(shutdownHolder, cameraRuntime, activity, (byte) 2);
                PhotoPickerCallback nextCallback = new PhotoPickerCallback(initStep, (byte) 4);
                InlineExecutor exec2 = InlineExecutor.instance();
                // Step two runs ProviderInitTask with the holder, runtime and activity after step
                // one. Its future is stored before the listener is attached.
                ChainedFuture cameraProviderFuture = FutureOps.transformAsync(cameraFuture, new StableIdConfig(nextCallback, (byte) 15), exec2);
                shutdownHolder.providerFuture = cameraProviderFuture;

                LibraryTypedDispatcher cleanupCallback = new LibraryTypedDispatcher(shutdownHolder, (byte) 16);
                InlineExecutor exec3 = InlineExecutor.instance();
                // When the chain completes, the listener hands the finished future and the holder
                // to the cleanup dispatcher.
                cameraProviderFuture.addListener(new DelayedRunnable(cameraProviderFuture, cleanupCallback, (byte) 0), exec3);
                // Callers get the FutureOps.nonCancellable wrapper; the stored providerFuture
                // itself is never returned.
                currentFuture = FutureOps.nonCancellable(cameraProviderFuture);
            }
        }

        // This step runs outside the lock, and every call adds its own transform on the shared
        // future.
        ValueSupplier retrySupplier = new ValueSupplier((byte) 20);
        FunctionAdapter mappedFunction = new FunctionAdapter(retrySupplier);
        InlineExecutor executor = InlineExecutor.instance();
        return FutureOps.transformAsync(currentFuture, new StableIdConfig(mappedFunction, (byte) 15), executor);
    }

    public final void bindToLifecycle(LifecycleHost owner, CameraChooser cameraSelector, CameraUseCase... useCases) {
        // getClass() throws NullPointerException for a null selector before any work starts.
        cameraSelector.getClass();
        ShutdownHolder shutdownHolder = this.initializer;
        // Copying the varargs array keeps later changes to the caller's array out of the binding.
        CameraUseCase[] useCasesArray = Arrays.copyOf(useCases, useCases.length);

        // Trace.endSection in finally closes this section on every exit, including the exceptions
        // thrown below.
        TraceHelper.beginSection("CX:bindToLifecycle");
        boolean isUnbinding = false;
        try {
            CameraRuntime runtime = (CameraRuntime) shutdownHolder.runtime;
            // isUnbinding stays false when no runtime exists yet. When a runtime exists but its
            // playerViews is null, binding fails with IllegalStateException.
            if (runtime != null) {
                runtime.getClass();
                PlayerViews cameraProvider = runtime.playerViews;
                if (cameraProvider != null) {
                    ConcurrentCameraResolver resolver = (ConcurrentCameraResolver) cameraProvider.resolver;
                    synchronized (resolver.lock) {
                        isUnbinding = resolver.closed;
                    }
                } else {
                    throw new IllegalStateException("CameraX not initialized yet.");
                }
            }

            int sessionState = isUnbinding ? 1 : 0;
            if (sessionState == 2) {
                throw new UnsupportedOperationException("bindToLifecycle for single camera is not supported in concurrent camera mode, call unbindAll() first");
            }

            shutdownHolder.setMode(1);
            List useCasesList = ArrayUtil.asList(useCasesArray);
            ViewStateHolder viewStateHolder = new ViewStateHolder(useCasesList, EmptyItems.INSTANCE);
            ShutdownHolder.bind(shutdownHolder, owner, cameraSelector, viewStateHolder);
            return;
        } finally {
            Trace.endSection();
        }
    }


}
