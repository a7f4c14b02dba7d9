/*
 * Runs one queued library operation, picked by the type byte, on four untyped argument slots that
 * run() casts back to the types its branch expects. The two typed constructors fix type 3 or 5 and
 * put an empty map in the third slot. The general constructor accepts any type and relies on the
 * caller to order the arguments as that branch reads them. Most branches report their outcome
 * through an object they were given, such as a callback, a completer or CrashGuard, instead of
 * throwing. A type with no case does nothing.
 */
package unnamed;

import android.content.Context;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.view.Surface;

import com.calbetro.rtc.Diagnostics;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.logging.Logger;

import org.json.JSONObject;

/**
 * Holds DispatchTask's library types: camera2's capture callbacks (0, 1), datatransport's scheduler
 * (2), camera-core's surface session configs (3, 5), Facebook SDK's upload decision, billing event
 * logging and event predictor (4, 7, 8, 15), camera-view's TextureView preview surface (12) and
 * crashlytics' user metadata (13). Type picks the branch, as in DispatchTask.
 */
public final class LibraryDispatchTask implements Runnable {
    /**
     * Selects the branch in run(); values with no case, such as 6 or 9, make run() return without
     * doing anything.
     */
    public final byte type;
    /**
     * The slots are read by position and their runtime types depend on type, so a mismatched
     * argument only surfaces as a ClassCastException when run() executes.
     */
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    /**
     * Builds a type-3 task that applies config through the first session type's delegate and then
     * settles completer; the empty map only fills the third slot, which branch 3 never reads.
     */
    public LibraryDispatchTask(SurfaceSession sessionV1, OptionConfig config, FutureCompleter completer) {
        this.type = (byte) 3;
        Map emptyMap = Collections.EMPTY_MAP;
        this.arg0 = sessionV1;
        this.arg1 = config;
        this.arg2 = emptyMap;
        this.arg3 = completer;
    }

    /**
     * Same as the type-3 constructor but for SurfaceSessionV2, which gives type 5.
     */
    public LibraryDispatchTask(SurfaceSessionV2 sessionV2, OptionConfig config, FutureCompleter completer) {
        this.type = (byte) 5;
        Map emptyMap = Collections.EMPTY_MAP;
        this.arg0 = sessionV2;
        this.arg1 = config;
        this.arg2 = emptyMap;
        this.arg3 = completer;
    }

    /**
     * The byte b picks the branch, and obj to obj4 must follow that branch's casts; for type 2
     * they are the scheduler, the target, the schedule callback and the event, in that order.
     */
    public LibraryDispatchTask(Object obj, Object obj2, Object obj3, Object obj4, byte b) {
        this.type = b;
        this.arg0 = obj;
        this.arg1 = obj2;
        this.arg2 = obj3;
        this.arg3 = obj4;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // There is no default branch, so an unknown type returns silently.
        switch (this.type) {
            // Forwards a finished capture to the holder's camera2 callback; the session, request
            // and result sit in slots one to three.
            case 0:
                ((CallbackHolder) this.arg0).callback.onCaptureCompleted((CameraCaptureSession) this.arg1, (CaptureRequest) this.arg2, (TotalCaptureResult) this.arg3);
                return;
            // Forwards a failed capture the same way, with the CaptureFailure in the last slot.
            case 1:
                ((CallbackHolder) this.arg0).callback.onCaptureFailed((CameraCaptureSession) this.arg1, (CaptureRequest) this.arg2, (CaptureFailure) this.arg3);
                return;
            case 2:
                EventScheduler scheduler = (EventScheduler) this.arg0;
                TransportTarget target = (TransportTarget) this.arg1;
                String backendName = target.backendName;
                ScheduleCallback scheduleCallback = (ScheduleCallback) this.arg2;
                TransportEvent event = (TransportEvent) this.arg3;
                Logger logger = EventScheduler.LOGGER;
                // The backend is looked up by the target's name; an unregistered name is logged
                // and passed to the callback as an IllegalArgumentException instead of being
                // thrown.
                try {
                    DeliveryBackend backend = scheduler.backends.get(backendName);
                    if (backend == null) {
                        String format = String.format("Transport backend '%s' is not registered", backendName);
                        logger.warning(format);
                        scheduleCallback.onSchedule(new IllegalArgumentException(format));
                        return;
                    }
                    // The queued TaskRunnable (kind 8) carries the event returned by decorate, not
                    // the event that was passed in.
                    TransportEvent decorated = ((HttpDeliveryBackend) backend).decorate(event);
                    scheduler.guard.runCritical(new TaskRunnable(scheduler, target, decorated, (byte) 8));
                    // Success, a null error, is reported only if runCritical returned without
                    // throwing.
                    scheduleCallback.onSchedule(null);
                    return;
                } catch (Exception e) {
                    // Exceptions from the lookup, decorate or the guard are logged with their
                    // message and handed to the callback.
                    logger.warning(String.format("Error scheduling event %s", e.getMessage()));
                    scheduleCallback.onSchedule(e);
                    return;
                }
            case 3:
                SurfaceSession sessionV1 = (SurfaceSession) this.arg0;
                OptionConfig config = (OptionConfig) this.arg1;
                Map emptyMap = Collections.EMPTY_MAP;
                FutureCompleter completer = (FutureCompleter) this.arg3;
                // Only RuntimeException is routed to completer.fail; an Error still escapes run()
                // and leaves the completer unsettled.
                try {
                    sessionV1.delegate.applyConfig(config);
                    completer.complete(null);
                    return;
                } catch (RuntimeException e2) {
                    completer.fail(e2);
                    return;
                }
            case 4:
                // The four slots go to Diagnostics.uploadDecision unchanged, and nothing in this
                // branch catches what it throws.
                Diagnostics.uploadDecision((Context) this.arg0, (String) this.arg1, (IndexedGroup) this.arg2, (List) this.arg3);
                return;
            // Mirrors type 3 for SurfaceSessionV2.
            case 5:
                SurfaceSessionV2 sessionV2 = (SurfaceSessionV2) this.arg0;
                OptionConfig config2 = (OptionConfig) this.arg1;
                Map emptyMap2 = Collections.EMPTY_MAP;
                FutureCompleter completer2 = (FutureCompleter) this.arg3;
                try {
                    sessionV2.delegate.applyConfig(config2);
                    completer2.complete(null);
                    return;
                } catch (RuntimeException e3) {
                    completer2.fail(e3);
                    return;
                }
            case 7:
                BillingBridge bridge = (BillingBridge) this.arg0;
                Runnable runnable = (Runnable) this.arg1;
                EventPayload eventPayload = (EventPayload) this.arg2;
                ArrayList arrayList = (ArrayList) this.arg3;
                // When CrashGuard.reportedObjects already contains the BillingBridge class, this
                // branch does nothing.
                if (!CrashGuard.reportedObjects.contains(BillingBridge.class)) {
                    try {
                        Object[] invokeArgs = new Object[2];
                        Class[] clsArr = {bridge.listenerClass};
                        // A dynamic proxy implements the bridge's listener interface, with
                        // ProxyHandler kind 0 holding the bridge and the runnable.
                        Object listenerProxy = Proxy.newProxyInstance(clsArr[0].getClassLoader(), clsArr, new ProxyHandler(bridge, runnable, (byte) 0));
                        // invokeArgs holds the built params and then the listener proxy, the order
                        // in which queryMethod is invoked reflectively on the client.
                        invokeArgs[0] = bridge.paramsBuilder.build(eventPayload, arrayList);
                        invokeArgs[1] = listenerProxy;
                        ReflectHelper.invokeMethod(bridge.clientClass, bridge.getClient(), bridge.queryMethod, invokeArgs);
                        return;
                    } catch (Throwable th) {
                        CrashGuard.reportCrash(BillingBridge.class, th);
                        return;
                    }
                }
                return;
            case 8:
                BillingBridgeV2 bridgeV2 = (BillingBridgeV2) this.arg0;
                Runnable runnable2 = (Runnable) this.arg1;
                EventPayload eventPayload2 = (EventPayload) this.arg2;
                ArrayList arrayList2 = (ArrayList) this.arg3;
                if (!CrashGuard.reportedObjects.contains(BillingBridgeV2.class)) {
                    try {
                        Class[] clsArr2 = {bridgeV2.listenerClass};
                        // The V2 handler gets the runnable wrapped in an Object[] and uses
                        // ProxyHandler kind 1; params and the listener are passed as separate
                        // arguments.
                        Object listenerProxy2 = Proxy.newProxyInstance(clsArr2[0].getClassLoader(), clsArr2, new ProxyHandler(bridgeV2, new Object[]{runnable2}, (byte) 1));
                        Object params = bridgeV2.buildParams(eventPayload2, arrayList2);
                        // When buildParams returns null, the query is skipped and nothing is
                        // reported.
                        if (params != null) {
                            ReflectHelper.invokeMethod(bridgeV2.clientClass, bridgeV2.getClient(), bridgeV2.queryMethod, params, listenerProxy2);
                            return;
                        }
                        return;
                    } catch (Throwable th2) {
                        CrashGuard.reportCrash(BillingBridgeV2.class, th2);
                        return;
                    }
                }
                return;
            case 12:
                TextureViewPreview texturePreview = (TextureViewPreview) this.arg0;
                Surface surface = (Surface) this.arg1;
                ResultFuture resultFuture = (ResultFuture) this.arg2;
                PreviewSurfaceRequest surfaceRequest = (PreviewSurfaceRequest) this.arg3;
                DebugFlags.trace("TextureViewImpl");
                // Any pending releaseTask is cancelled and cleared before the surface is released.
                TaskRunnable releaseTask = texturePreview.releaseTask;
                if (releaseTask != null) {
                    releaseTask.cancel();
                    texturePreview.releaseTask = null;
                }
                surface.release();
                // Each field is cleared only if it still holds the object this task captured, so a
                // newer result or request set after the task was queued is kept.
                if (texturePreview.surfaceResult == resultFuture) {
                    texturePreview.surfaceResult = null;
                }
                if (texturePreview.surfaceRequest == surfaceRequest) {
                    texturePreview.surfaceRequest = null;
                    return;
                }
                return;
            case 13:
                SessionMetadata sessionMetadata = (SessionMetadata) this.arg0;
                String sessionId = (String) this.arg1;
                Map map = (Map) this.arg2;
                List list = (List) this.arg3;
                // Writes up to three session files: the user id as JSON in user-data, the key map
                // through writeKeyData, and the rollouts list as JSON in rollouts-state.
                MetadataFileStore store = (MetadataFileStore) sessionMetadata.store;
                AtomicMarkableReference atomicMarkableReference = (AtomicMarkableReference) sessionMetadata.userIdRef;
                // A null user id leaves the user-data file untouched instead of writing an empty
                // record.
                if (((String) atomicMarkableReference.getReference()) != null) {
                    String userId = (String) atomicMarkableReference.getReference();
                    File userFile = store.files.sessionFile(sessionId, "user-data");
                    BufferedWriter bufferedWriter = null;
                    try {
                        JSONObject jsonPayload = new JsonPayload();
                        jsonPayload.put("userId", userId);
                        String userJson = jsonPayload.toString();
                        bufferedWriter = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(userFile), MetadataFileStore.CHARSET));
                        bufferedWriter.write(userJson);
                        bufferedWriter.flush();
                    } catch (Exception unused3) {
                    } finally {
                        IoUtils.closeQuietly(bufferedWriter, "Failed to close user metadata file.");
                    }
                }
                // An empty map skips writeKeyData; a non-empty one is written with false as the
                // third argument.
                if (!map.isEmpty()) {
                    store.writeKeyData(sessionId, map, false);
                }
                // An empty rollouts list skips this block entirely, so an existing rollouts-state
                // file is left in place.
                if (!list.isEmpty()) {
                    File rolloutsFile = store.files.sessionFile(sessionId, "rollouts-state");
                    if (list.isEmpty()) {
                        if (rolloutsFile.exists() && rolloutsFile.delete()) {
                            rolloutsFile.getAbsolutePath();
                            return;
                        }
                        return;
                    }
                    BufferedWriter bufferedWriter2 = null;
                    try {
                        String rolloutsJson = MetadataFileStore.rolloutsToJson(list);
                        bufferedWriter2 = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(rolloutsFile), MetadataFileStore.CHARSET));
                        bufferedWriter2.write(rolloutsJson);
                        bufferedWriter2.flush();
                    } catch (Exception unused4) {
                        // If serializing or writing the rollouts fails, the rollouts file is
                        // deleted through deleteQuietly.
                        MetadataFileStore.deleteQuietly(rolloutsFile);
                    } finally {
                        IoUtils.closeQuietly(bufferedWriter2, "Failed to close rollouts state file.");
                    }
                    return;
                }
                return;
            case 15:
                JSONObject features = (JSONObject) this.arg0;
                String buttonText = (String) this.arg1;
                EventPredictor predictor = (EventPredictor) this.arg2;
                String pathKey = (String) this.arg3;
                // The branch is skipped once EventPredictor is in CrashGuard.reportedObjects.
                if (CrashGuard.reportedObjects.contains(EventPredictor.class)) {
                    return;
                }
                try {
                    try {
                        // Dense features come from the lower-cased app name and the features
                        // object, and the text feature from the button text, the predictor's
                        // screen name and the app name.
                        String appName = AppInfo.appName(SdkContext.appContext()).toLowerCase();
                        float[] denseFeatures = EasingBase.denseFeatures(appName, features);
                        String textFeature = EasingBase.textFeature(buttonText, predictor.screenName, appName);
                        // A null dense vector ends the branch before any prediction is made.
                        if (denseFeatures == null) {
                            return;
                        }
                        // The batch holds one row and one text, so predictions[0] is this view's
                        // label.
                        String[] predictions = ModelRunner.predict(2, new float[][]{denseFeatures}, new String[]{textFeature});
                        if (predictions == null) {
                            return;
                        }
                        String prediction = predictions[0];
                        // Every prediction, including "other", is recorded against pathKey before
                        // "other" ends the branch without handling.
                        PredictionHistory.add(pathKey, prediction);
                        if (Equality.areEqual(prediction, "other")) {
                            return;
                        }
                        HashSet processedViews = EventPredictor.processedViews;
                        PredictionHandler.handle(prediction, buttonText, denseFeatures);
                        return;
                    } catch (Exception unused5) {
                        return;
                    }
                } catch (Throwable th3) {
                    CrashGuard.reportCrash(EventPredictor.class, th3);
                    return;
                }
        }
    }
}
