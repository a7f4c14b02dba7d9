/*
 * Camera handle placed in front of a real camera: use case lifecycle calls are checked to run on
 * the main thread and passed to a VirtualCameraAdapter, camera control and info are wrappers
 * around the delegate's, and camera state comes straight from the delegate. Adding or removing use
 * case lists and release throw UnsupportedOperationException, and sharing is reported as off.
 */
package unnamed;

import androidx.camera.core.impl.utils.Threads;
import androidx.camera.core.streamsharing.VirtualCameraInfo;

import java.util.ArrayList;

public final class VirtualCamera implements CameraHandle {
    public final CameraHandle delegate;
    public final VirtualCameraAdapter controller;
    public final DelegatingHandler cameraControl;
    public final VirtualCameraInfo cameraInfo;

    public VirtualCamera(CameraHandle delegate,
                  VirtualCameraAdapter controller,
                  ActionDispatcher actionDispatcher) {
        this.delegate = delegate;
        this.controller = controller;
        // Both wrappers are built once here from the delegate's control and info at that moment,
        // so their getters return the same objects on every call.
        cameraControl = new DelegatingHandler(delegate.getCameraControl());
        cameraInfo = new VirtualCameraInfo(delegate.getCameraInfo());
    }

    @Override
    public final void activateUseCase(UseCaseHandle useCase) {
        // checkMainThread throws when called off the main thread, so the adapter only receives use
        // case calls made on the main thread.
        Threads.checkMainThread();
        controller.activateUseCase(useCase);
    }

    @Override
    public final void attachUseCase(UseCaseHandle useCase) {
        Threads.checkMainThread();
        controller.attachUseCase(useCase);
    }

    @Override
    public final void detachUseCase(UseCaseHandle useCase) {
        Threads.checkMainThread();
        controller.detachUseCase(useCase);
    }

    @Override
    public final CameraControlHandle getCameraControl() {
        return cameraControl;
    }

    @Override
    public final CameraInfoHandle getCameraInfo() {
        return cameraInfo;
    }

    @Override
    public final StateSource getCameraState() {
        // State is not wrapped: callers observe the delegate's state object directly.
        return delegate.getCameraState();
    }

    @Override
    public final boolean isSharingEnabled() {
        // Always false for this handle.
        return false;
    }

    @Override
    public final void deactivateUseCase(UseCaseHandle useCase) {
        Threads.checkMainThread();
        controller.deactivateUseCase(useCase);
    }

    @Override
    public final void addUseCases(ArrayList list) {
        // List changes are refused; single use cases go through attach, detach, activate and
        // deactivate.
        throw new UnsupportedOperationException("Operation not supported by VirtualCamera.");
    }

    @Override
    public final void removeUseCases(ArrayList list) {
        throw new UnsupportedOperationException("Operation not supported by VirtualCamera.");
    }

    @Override
    public final PendingResult release() {
        throw new UnsupportedOperationException("Operation not supported by VirtualCamera.");
    }
}
