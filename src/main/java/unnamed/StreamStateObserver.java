/*
 * Watches camera status and drives a stream state stored in stateStore. A closing or released
 * status resets the state to IDLE and cancels the pending capture chain. An opening or open
 * status, while no capture is in progress, registers a first-frame capture callback on the camera
 * and chains futures that wait for that frame, keeping the chain in captureFuture. setState posts
 * a value only when it differs from the last one.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.Future;

public final class StreamStateObserver implements StateObserver {
    public ChainedFuture captureFuture;
    /**
     * Set when a capture chain starts; cleared only by a closing or released status, not by
     * onError.
     */
    public boolean captureStarted = false;
    public final CameraInfoHandle room;
    public final ObservableValue stateStore;
    public final PreviewRenderer renderer;

    /**
     * Last state set, guarded by this. It starts from the stored value, so the first setState is
     * compared against what stateStore already holds.
     */
    public StreamState currentState;

    public StreamStateObserver(CameraInfoHandle room, ObservableValue stateStore,
                        PreviewRenderer renderer) {
        this.room = room;
        this.stateStore = stateStore;
        this.renderer = renderer;

        synchronized (this) {
            currentState = (StreamState) stateStore.getValue();
        }
    }

    @Override
    public void onStateChanged(Object value) {
        CameraStatus state = (CameraStatus) value;
        if (state == CameraStatus.CLOSING || state == CameraStatus.CLOSED
                || state == CameraStatus.RELEASING
                || state == CameraStatus.RELEASED) {
            setState(StreamState.IDLE);
            if (captureStarted) {
                captureStarted = false;
                Future future = captureFuture;
                if (future != null) {
                    // cancel(false) stops the chain without interrupting a step that is already
                    // running.
                    future.cancel(false);
                    captureFuture = null;
                }
            }
        } else if (!captureStarted
                && (state == CameraStatus.OPENING
                || state == CameraStatus.OPEN
                || state == CameraStatus.PENDING_OPEN)) {
            CameraInfoHandle camera = this.room;
            // The state goes back to IDLE before the wait for a first frame begins.
            setState(StreamState.IDLE);
            ArrayList callbacks = new ArrayList<>();
            FutureCompleter completer = new FutureCompleter();
            completer.cancellationFuture = new SettableResult();
            // The completer and resultFuture are linked both ways, so the capture callback can
            // complete the future.
            CompleterFuture resultFuture = new CompleterFuture(completer);
            completer.future = resultFuture;
            completer.tag = CaptureResultResolver.class;
            try {
                FirstFrameCaptureCallback callback = new FirstFrameCaptureCallback(completer, camera);
                callbacks.add(callback);
                camera.addSessionCaptureCallback(DirectExecutor.getInstance(), callback);
                completer.tag = "waitForCaptureResult";
            } catch (Exception e) {
                resultFuture.setException(e);
            }
            // The capture result flows through WaitForFrameFunction, then through a second
            // WaitForFrameFunction wrapped in FunctionAdapter kind 15.
            ListenableResult frameFuture = FutureUtils.transform(new ChainedFuture(resultFuture),
                    new WaitForFrameFunction(this), DirectExecutor.getInstance());
            WaitForFrameFunction streamingFunction = new WaitForFrameFunction(this);
            DirectExecutor executor = DirectExecutor.getInstance();
            ChainedFuture chain = FutureUtils.transform(frameFuture,
                    new FunctionAdapter(streamingFunction, (byte) 15), executor);
            captureFuture = chain;
            StreamStartCallback startCallback = new StreamStartCallback(this, callbacks, camera, (byte) 0);
            DirectExecutor listenerExecutor = DirectExecutor.getInstance();
            // When the chain completes, StreamStartCallback receives the registered callbacks and
            // the camera.
            chain.addListener(new FutureCallbackListener(chain, startCallback, (byte) 0), listenerExecutor);
            // Set only after the chain is stored, so another opening status does not start a
            // second chain.
            captureStarted = true;
        }
    }

    @Override
    public void onError(Throwable error) {
        // Cancels any pending chain and resets to IDLE but leaves captureStarted set, so a later
        // open status starts no new chain until a closing status clears the flag.
        Future future = captureFuture;
        if (future != null) {
            future.cancel(false);
            captureFuture = null;
        }
        setState(StreamState.IDLE);
    }

    /**
     * The compare and assign happen under this lock; a repeated state returns before logging or
     * posting, so IDLE after IDLE posts nothing.
     */
    public final void setState(StreamState state) {
        synchronized (this) {
            if (currentState.equals(state)) {
                return;
            }
            currentState = state;
        }
        state.toString();
        LogUtil.debug("StreamStateObserver");
        // postValue is called outside the lock.
        stateStore.postValue(state);
    }
}
