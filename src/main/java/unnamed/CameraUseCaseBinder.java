/*
 * Checks whether a request's use cases can be combined on the named camera. It builds a
 * CameraUseCaseAdapter from the shared static provider, copies effects and the frame-rate range
 * onto it under its lock, and runs its configuration calculation. The computed result is
 * discarded, so an impossible combination surfaces only as CameraUseCaseException.
 */
package unnamed;

import androidx.camera.core.internal.CameraUseCaseAdapter;

import android.util.Range;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;

public abstract class CameraUseCaseBinder {
    /**
     * Shared source of camera info and helpers; while it is null, bindUseCases only logs and
     * returns.
     */
    public static PagerAdapterHolder cameraUseCaseAdapterProvider;

    public static final void bindUseCases(CameraRequest request, ViewStateHolder config,
                                          LibraryMultiRoleHolder useCaseConfig)
            throws CameraUseCaseException {
        if (cameraUseCaseAdapterProvider == null) {
            ErrorLog.report("mCameraUseCaseAdapterProvider must be initialized first!");
            return;
        }
        PagerAdapterHolder provider = cameraUseCaseAdapterProvider;
        String cameraId = request.getCameraId();
        // A request with no camera id fails here with a NullPointerException, before any adapter
        // is built.
        cameraId.getClass();
        CameraInfoSource cameraInfoSource = (CameraInfoSource) provider.cameraInfoSource;
        ResultCallback cameraInfoInternal = cameraInfoSource.getCamera(cameraId);
        AdapterConfig adapterConfig = new AdapterConfig(cameraInfoInternal.getCameraInfo(), CameraDefaults.DEFAULT);
        TaggedHolder emptyCameraConfig = TaggedHolder.DEFAULT;
        CameraUseCaseAdapter adapter = new CameraUseCaseAdapter(cameraInfoInternal,
                null, adapterConfig, null, emptyCameraConfig, emptyCameraConfig,
                (ConcurrentCameraResolver) provider.concurrentResolver, (SecondFactorInfo) provider.secondFactorInfo,
                (CaptureConfigProvider) provider.captureConfigProvider);
        synchronized (adapter.lock) {
        }
        List effects = (List) config.effects;
        synchronized (adapter.lock) {
            adapter.effects = effects;
        }
        synchronized (adapter.lock) {
        }
        Range frameRateRange = (Range) config.frameRateRange;
        synchronized (adapter.lock) {
            adapter.frameRateRange = frameRateRange;
        }

        Collection useCases = (Collection) (List) config.useCases;
        Objects.toString(useCases);
        Objects.toString(useCaseConfig);
        DebugFlags.isEnabled("CameraUseCaseAdapter");
        UseCaseConfigResult result;
        synchronized (adapter.lock) {
            DelegatingSession delegatingSession = adapter.primarySession;
            ConfigSource configSource = adapter.config;
            // Both sessions receive the same adapter config; the secondary one is skipped when
            // absent.
            delegatingSession.applyConfig(configSource);
            DelegatingSession delegatingSession2 = adapter.secondarySession;
            if (delegatingSession2 != null) {
                delegatingSession2.applyConfig(configSource);
            }
            // Attached use cases come first and the new ones are appended; the set drops any that
            // are already attached and keeps the order.
            LinkedHashSet linkedHashSet = new LinkedHashSet(adapter.attachedUseCases);
            linkedHashSet.addAll(useCases);
            // The snapshot is restored in the finally block, so the use cases return to their
            // earlier state whether the calculation succeeds or throws.
            HashMap savedState = CameraUseCaseAdapter.snapshotUseCases(linkedHashSet, useCaseConfig);
            try {
                // The flag tells the calculation whether a secondary session is present.
                result = adapter.calculateConfig(linkedHashSet, adapter.secondarySession != null);
            } catch (IllegalArgumentException e) {
                throw new CameraUseCaseException(e);
            } finally {
                CameraUseCaseAdapter.restoreUseCases(savedState);
            }
        }
        result.getClass();
    }
}
