/*
 * Runs one deferred library action selected by a one-byte kind, with a target and a payload each
 * cast to the types that kind expects. The camera surface kinds check the holder's closed flag and
 * thread, create a SurfaceTexture on a holder texture id, and wrap it in a Surface. They then hand
 * that Surface to a SurfaceRequest or register an output spec's surface with the session. Other
 * kinds do several jobs: they run a task after applying thread priority and StrictMode policy,
 * complete a future or Task from a call's outcome, flush queued listener events and then pending
 * runnables, or finish a scheduled job. Any kind without its own case, including unknown numbers,
 * falls to the default branch.
 */
package unnamed;

import androidx.camera.core.CameraIdentifier;
import kotlinx.coroutines.CancellableContinuation;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.internal.ThreadConfig;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.os.StrictMode;
import android.util.Pair;
import android.util.Size;
import android.view.Surface;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

import livekit.org.webrtc.EglRenderer;

/**
 * Holds DispatchRunnable4's library kinds, lambdas of library internals: 1 (firebase's thread
 * factory), 3 (FragmentManager's internal runnable), 4, 5, 8 and 9 (camera effects' surface
 * processors), 6 (camera-core DeferrableSurface), 7 (a future's completer), 10 and 11 (livekit
 * EglRenderer), 16 (facebook-core request batch callbacks), 17 (coroutines' Handler dispatcher),
 * 20 (firebase-messaging's image download), 21 (facebook-core crash shield), 26 (datatransport's
 * job service), 28 and the default (camera view-state and extension internals). Same kind
 * numbers as in DispatchRunnable4.
 */
public final class LibraryDispatchRunnable4 implements Runnable {
    /**
     * Chooses the switch branch in run(); it is never validated, and unmatched values take the
     * default branch.
     */
    public final byte kind;
    /**
     * Receives the main object of the action; its expected type depends on kind.
     */
    public final Object target;
    /**
     * Receives the second argument of the action, such as a request, spec, latch or task source,
     * cast according to kind.
     */
    public final Object payload;

    public LibraryDispatchRunnable4(Object target, Object payload, byte kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        byte kind = this.kind;
        switch (kind) {
            case 1: {
                ThreadConfig config = (ThreadConfig)target;
                Runnable runnable = (Runnable)payload;
                int priority = config.priority;
                // Priority and policy are applied to the thread that calls run() and stay in
                // effect after it returns. A null policy leaves the thread's current StrictMode
                // policy in place.
                android.os.Process.setThreadPriority(priority);
                StrictMode.ThreadPolicy policy = config.threadPolicy;
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy);
                }
                runnable.run();
                return;
            }
            case 3: {
                androidx.fragment.app.e holder = (FragmentHolder)target;
                androidx.fragment.app.x tx = (androidx.fragment.app.x)payload;
                holder.a();
                if (androidx.fragment.app.s.G(2)) {
                    tx.toString();
                }
                return;
            }
            case 4: {
                SurfaceSession session = (SurfaceSession)target;
                OutputSurfaceSpec spec = (OutputSurfaceSpec)payload;
                // Tag 1 is passed together with this SurfaceSession; kind 9 passes tag 2 with a
                // SurfaceSessionV2.
                Surface surface = spec.createSurface(session.cameraId, new SurfaceCallback(session, spec, (byte)1));
                SurfaceHolderState holderState = session.holderState;
                holderState.registerSurface(surface);
                session.surfaceMap.put(spec, surface);
                return;
            }
            case 5: {
                SurfaceSession session = (SurfaceSession)target;
                SurfaceRequest request = (SurfaceRequest)payload;
                session.pendingCount++;
                SurfaceHolderState holderState = session.holderState;
                // Both checks run before any GL object is created, so a closed holder or a call
                // from the wrong thread fails before a texture exists.
                ThreadUtils2.checkInitialized((AtomicBoolean)holderState.closed, true);
                ThreadUtils2.checkThread((Thread)holderState.thread);
                int textureId = holderState.textureId;
                SurfaceTexture texture = new SurfaceTexture(textureId);
                Size size = request.size;
                // The request's size becomes the texture's default buffer size, so a 1920x1080
                // request gets 1920x1080 frames.
                texture.setDefaultBufferSize(size.getWidth(), size.getHeight());
                Surface surface = new Surface(texture);
                CameraIdentifier camera = session.cameraId;
                request.addInfoListener(camera, new PickerResultHandler(session, request, (byte)12));
                // The release callback receives the texture and the surface created here, along
                // with the session and the request.
                request.provideSurface(surface, camera, new SurfaceReleaseCallback(session, request, texture, surface));
                // Frame-available notifications go to the session and are delivered on the
                // session's handler.
                texture.setOnFrameAvailableListener(session, session.handler);
                return;
            }
            case 6: {
                DeferrableSurface surface = (DeferrableSurface)target;
                String traceString = (String)payload;
                try {
                    // get() blocks until the termination future completes. On success, the use
                    // counter is decremented and logged together with the closed counter.
                    surface.terminationFuture.get();
                    String msg = "Surface terminated";
                    surface.logTermination(DeferrableSurface.useCounter.decrementAndGet(), DeferrableSurface.closedCounter.get(), msg);
                }
                catch (Exception ex) {
                    String msg = "Unexpected surface termination for " + surface + "\nStack Trace:\n" + traceString;
                    DebugFlags.logError("DeferrableSurface", msg);
                    // The surface's state is read under its lock, and the failure is rethrown as
                    // an IllegalArgumentException that wraps the original exception.
                    synchronized (surface.lock) {
                        Object[] args = new Object[3];
                        Boolean closed = surface.closed;
                        int useCount = surface.useCount;
                        args[0] = surface;
                        args[1] = closed;
                        args[2] = Integer.valueOf(useCount);
                        String s = String.format("DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.", args);
                        throw new IllegalArgumentException(s, ex);
                    }
                }
                return;
            }
            case 7: {
                Callable callable = (Callable)target;
                TaskCompletionHolder holder = (TaskCompletionHolder)payload;
                AbstractResultFuture future = (CompleterFuture)holder.completer;
                try {
                    // The value returned by call() completes the future; any Exception completes
                    // it exceptionally instead, while Errors propagate to the caller.
                    Object result = callable.call();
                    future.set(result);
                }
                catch (Exception ex) {
                    future.setException(ex);
                }
                return;
            }
            case 8: {
                SurfaceSessionV2 session = (SurfaceSessionV2)target;
                SurfaceRequest request = (SurfaceRequest)payload;
                session.counter++;
                SurfaceHolderStateV2 holderState = session.holderState;
                boolean primary = request.isSecondary;
                Size size = request.size;
                ThreadUtils2.checkInitialized((AtomicBoolean)holderState.closed, true);
                ThreadUtils2.checkThread((Thread)holderState.thread);
                // When request.isSecondary is true, the primary texture id is used and the texture
                // is stored as primaryTexture without a frame listener. Otherwise the secondary id
                // is used, and the session listens for frames on that texture.
                int textureId = primary ? holderState.primaryTextureId : holderState.secondaryTextureId;
                SurfaceTexture texture = new SurfaceTexture(textureId);
                texture.setDefaultBufferSize(size.getWidth(), size.getHeight());
                Surface surface = new Surface(texture);
                request.provideSurface(surface, session.cameraId, new SurfaceTextureCallback(session, texture, surface));
                if (primary) {
                    session.primaryTexture = texture;
                } else {
                    session.secondaryTexture = texture;
                    texture.setOnFrameAvailableListener(session, session.handler);
                }
                return;
            }
            case 9: {
                SurfaceSessionV2 session = (SurfaceSessionV2)target;
                OutputSurfaceSpec spec = (OutputSurfaceSpec)payload;
                Surface surface = spec.createSurface(session.cameraId, new SurfaceCallback(session, spec, (byte)2));
                SurfaceHolderStateV2 holderState = session.holderState;
                holderState.registerSurface(surface);
                session.surfaceMap.put(spec, surface);
                return;
            }
            case 10: {
                EglRenderer renderer = (EglRenderer)target;
                EglRenderer.f(renderer, (CountDownLatch)payload);
                return;
            }
            case 11: {
                EglRenderer renderer = (EglRenderer)target;
                EglRenderer.b(renderer, (Runnable)payload);
                return;
            }
            case 16: {
                ArrayList pendingDispatches = (ArrayList)target;
                ItemList2 self = (ItemList2)payload;
                int size = pendingDispatches.size();
                // All queued pairs are dispatched in list order before any runnable in
                // self.pending runs.
                for (int i = 0; i < size; i++) {
                    Object item = pendingDispatches.get(i);
                    Pair pair = (Pair)item;
                    ListenerDispatcher dispatcher = (ListenerDispatcher)pair.first;
                    ListenerEvent event = (ListenerEvent)pair.second;
                    // getClass() throws NullPointerException when a pair holds no event, before
                    // dispatch is reached.
                    event.getClass();
                    dispatcher.dispatch(event);
                }
                ArrayList pending = self.pending;
                int pSize = pending.size();
                for (int j = 0; j < pSize; j++) {
                    Object pendingItem = pending.get(j);
                    RunnableHolder holder = (RunnableHolder)pendingItem;
                    holder.runnable.run();
                }
                return;
            }
            case 17: {
                CancellableContinuation continuation = (CancellableContinuation)target;
                ViewModelEvent event = (ViewModelEvent)payload;
                continuation.dispatchEvent(event);
                return;
            }
            case 20: {
                ImageDownloader downloader = (ImageDownloader)target;
                TaskCompletionSource task = (TaskCompletionSource)payload;
                try {
                    // Whatever downloadBitmap returns, including null, becomes the task result; an
                    // Exception fails the task instead.
                    Bitmap bitmap = downloader.downloadBitmap();
                    task.setResult(bitmap);
                }
                catch (Exception ex) {
                    task.setException(ex);
                }
                return;
            }
            case 21: {
                CompletionCallback callback = (CompletionCallback)target;
                EventPayload event = (EventPayload)payload;
                java.lang.Class key = EventKey.class;
                // Uses the same CrashGuard rule as kind 11 in LibraryDispatchRunnable2: nothing
                // runs once EventKey has been recorded, and a throw from the callback is reported
                // rather than propagated.
                boolean seen = CrashGuard.reportedObjects.contains(key);
                if (!seen) {
                    try {
                        EmptyMaps empty = EmptyMaps.INSTANCE;
                        // The shared EmptyMaps instance is passed for both map arguments, together
                        // with the event and false.
                        EventDispatchState state = new EventDispatchState(event, false, empty, empty);
                        callback.onComplete(state);
                    }
                    catch (Throwable t) {
                        java.lang.Class key2 = EventKey.class;
                        CrashGuard.reportCrash(key2, t);
                    }
                }
                return;
            }
            case 26: {
                JobService service = (JobInfoSchedulerService)target;
                JobParameters params = (JobParameters)payload;
                int scheduledId = JobInfoSchedulerService.a;
                // Passing false to jobFinished tells JobScheduler that this job does not need to
                // be rescheduled.
                service.jobFinished(params, false);
                return;
            }
            case 28: {
                LibraryMultiRoleHolder holder = (LibraryMultiRoleHolder)target;
                ViewStateHolder state = (ViewStateHolder)payload;
                Set items = new HashSet();
                // A null holder leaves the set empty; otherwise the holder's payload must be a
                // LinkedHashSet or the cast throws.
                if (holder != null) {
                    Object payloadContent = holder.payload;
                    items.addAll((LinkedHashSet)payloadContent);
                }
                ViewStateProcessor processor = (ViewStateProcessor)state.processor;
                // getClass() throws NullPointerException if the state holds no processor.
                processor.getClass();
                return;
            }
            default: {
                ExtendedSurfaceConfig config = (ExtendedSurfaceConfig)target;
                ValueCallback callback = (ValueCallback)payload;
                ValueProvider provider = (ValueProvider)config.provider;
                ResultValue result = (ResultValue)provider.getValue();
                // The callback is skipped only when the provider returns no result; a result whose
                // value is null is still delivered.
                if (result != null) {
                    Object value = result.value;
                    callback.onValue(value);
                }
                return;
            }
        }
    }
}
