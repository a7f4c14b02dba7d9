/*
 * Runs one deferred action chosen by the kind byte, casting target and payload to the types that
 * kind expects. Several branches share static state: an event queue with a delayed flush, a retry
 * list capped by a counter, and a crash guard that turns a branch off once an error has been
 * reported for its class. Other branches update camera registries, state listeners and lifecycle
 * observers under their own locks, and kind 22 tears down a camera controller and then completes a
 * future. Kind 28 and the default both give a value provider to a waiting consumer.
 */
package unnamed;

import androidx.camera.view.CameraController;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.camera2.CameraCaptureSession;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Holds TaskRunnable2's library kinds: Glide's registry event (2), a task tracker's release (5),
 * Facebook SDK's app-event queue, store, retry buffer, kits bitmask and event reporter (6-9, 25),
 * camera2's aborted capture sequence (16), camera-core/camera-lifecycle's use-case, camera registry,
 * state and trim-memory steps and the camera controller's teardown (17-22), a state dispatch (13),
 * an update receiver (26), a lifecycle observer (27) and firebase components' deferred providers
 * (28, default). Kind picks the branch, as in TaskRunnable2.
 */
public final class LibraryTaskRunnable2 implements Runnable {
   /**
    * Chooses the branch in run; any kind without its own case falls to the default, which casts
    * target to DeferredValueSet.
    */
   public final byte kind;
   public final Object target;
   public final Object payload;

   public LibraryTaskRunnable2(Object target, Object payload, byte kind) {
      this.kind = kind;
      this.target = target;
      this.payload = payload;
   }

   private final void tearDown() {
      CameraController controller = (CameraController)this.target;
      FutureCompleter completer = (FutureCompleter)this.payload;
      PlayerViews views = controller.views;
      // getAndSet lets the closing work run at most once per views object, but the executor
      // shutdown, the thread quit and the completer still run on every call.
      if (!((AtomicBoolean)views.closing).getAndSet(true)) {
         ConcurrentCameraResolver resolver = (ConcurrentCameraResolver)views.resolver;
         resolver.getClass();
         // The resolver is marked inactive before its lock is taken, and then its current entry,
         // pending flag and entries are reset together under the lock.
         resolver.active = false;
         synchronized(resolver.lock) {
            resolver.current = null;
            resolver.pending = false;
            resolver.entries.clear();
         }

         AwaitSession session = (AwaitSession)views.session;
         // compareAndSet lets only one caller cancel and clear the pending process, even if two
         // teardowns overlap.
         if (session.started.compareAndSet(true, false)) {
            AwaitProcessState process = session.pendingProcess;
            if (process != null) {
               process.cancel(null);
            }

            session.pendingProcess = null;
         }

         // The device handle is touched only when the lazy holder is already initialized, so
         // teardown never creates a handle just to close it.
         if (((LazyHolder)views.cameraDeviceState).isInitialized()) {
            CameraDeviceHandle handle = (CameraDeviceHandle)((LazyHolder)views.cameraDeviceState).getValue();
            synchronized(handle.lock) {
               // Closing a handle that is already closed throws IllegalStateException. Because the
               // sink is shut down before closed is set, a sink shutdown that throws leaves closed
               // false.
               if (handle.closed) {
                  throw new IllegalStateException("Check failed.");
               }

               ((ResultSink)handle.resultHolder.sinkProvider.get()).shutdown();
               handle.closed = true;
            }
         }
      }

      // Only a controller with a handler thread shuts its executor down, only when that executor
      // is a GuardedExecutor, and only if it is not already shut down.
      if (controller.handlerThread != null) {
         Executor executor = controller.executor;
         if (executor instanceof GuardedExecutor) {
            GuardedExecutor guarded = (GuardedExecutor)executor;
            synchronized(guarded.lock) {
               if (!guarded.executor.isShutdown()) {
                  guarded.executor.shutdown();
               }
            }
         }

         controller.handlerThread.quit();
      }

      // The completer is completed with null as the last step, so an exception in any step above
      // leaves it unset.
      completer.set(null);
   }

   /**
    * Accepts the provider only while the registry still holds UNSET; a second call reports an
    * error instead of replacing the value.
    */
   private final void provideOnce() {
      Registry registry = (Registry)this.target;
      ValueProvider provider = (ValueProvider)this.payload;
      if (registry.value == Registry.UNSET) {
         Deferred pending;
         // Taking the pending callback and storing the value happen in one synchronized block, and
         // deliver then runs outside the lock.
         synchronized(registry) {
            pending = registry.pendingCallback;
            registry.pendingCallback = null;
            registry.value = provider;
         }

         // pending is used without a null check, so a callback must already be registered before
         // this runs.
         pending.deliver(provider);
      } else {
         ErrorLog.error("provide() can be called only once.");
      }
   }

   @Override
   public final void run() {
      switch(this.kind) {
      case 2:
         ModuleRegistry moduleRegistry = (ModuleRegistry)this.target;
         ((EventListener3)this.payload).onEvent(moduleRegistry);
         return;
      case 5:
         TaskTracker taskTracker = (TaskTracker)this.target;
         Runnable task = (Runnable)this.payload;

         try {
            task.run();
         } finally {
            // release runs in finally, so the tracker is released even when the task throws.
            taskTracker.release();
         }
         return;
      case 6:
         QueueKey queueKey = (QueueKey)this.target;
         Message2 message = (Message2)this.payload;
         // Once the crash guard has recorded EventQueue, both EventQueue branches (6 and 7) do
         // nothing; any throwable inside them is reported to the guard instead of rethrown.
         if (CrashGuard.reportedObjects.contains(EventQueue.class)) {
            return;
         }

         try {
            queueKey.getClass();
            EventCollection collection = EventQueue.collection;
            synchronized(collection) {
               // The queue for this key is fetched or created under the collection's lock; a null
               // result drops the message.
               MessageQueue queue = collection.getOrCreate(queueKey);
               if (queue != null) {
                  queue.enqueue(message);
               }
            }

            // flush right away once enough events piled up, otherwise schedule a delayed flush
            if (FlushSettings.getFlushMode() != 2 && EventQueue.collection.size() > 100) {
               EventQueue.flush(5);
            } else if (EventQueue.pendingFlush == null) {
               EventQueue.pendingFlush = EventQueue.scheduler.schedule(EventQueue.flushTask, 15L, TimeUnit.SECONDS);
            }
         } catch (Throwable error) {
            CrashGuard.reportCrash(EventQueue.class, error);
         }
         return;
      case 7:
         QueueKey storeKey = (QueueKey)this.target;
         MessageQueue storeQueue = (MessageQueue)this.payload;
         if (CrashGuard.reportedObjects.contains(EventQueue.class)) {
            return;
         }

         try {
            EventStore.persist(storeKey, storeQueue);
            return;
         } catch (Throwable error) {
            CrashGuard.reportCrash(EventQueue.class, error);
            return;
         }
      case 8:
         Integer itemId = (Integer)this.target;
         List items = (List)this.payload;
         // Items are handled only when the id is in trackedIds and not in excludedIds.
         if (!CollectionUtils.contains(RetryBuffer.excludedIds, itemId) && CollectionUtils.contains(RetryBuffer.trackedIds, itemId)) {
            // After five retries the buffer is emptied and the count reset. With retryCount at 4,
            // the items are re-added at the front and the count becomes 5; the next call then
            // clears instead of adding.
            if (RetryBuffer.retryCount >= 5) {
               RetryBuffer.pendingItems().clear();
               RetryBuffer.retryCount = 0;
            } else {
               RetryBuffer.pendingItems().addAll(0, (Collection)items);
               RetryBuffer.retryCount++;
            }
         }
         return;
      case 9:
         Context context = (Context)this.target;
         Scope2 eventLogger = (Scope2)this.payload;
         Bundle kitsBundle = new Bundle();
         // The two arrays are parallel: index i pairs a class name with its flag key and sets bit
         // i, so the 11 entries use bits 0 to 10.
         String[] kitClassNames = new String[]{"com.facebook.core.Core", "com.facebook.login.Login", "com.facebook.share.Share", "com.facebook.places.Places", "com.facebook.messenger.Messenger", "com.facebook.applinks.AppLinks", "com.facebook.marketing.Marketing", "com.facebook.gamingservices.GamingServices", "com.facebook.all.All", "com.android.billingclient.api.BillingClient", "com.android.vending.billing.IInAppBillingService"};
         String[] kitFlagKeys = new String[]{"core_lib_included", "login_lib_included", "share_lib_included", "places_lib_included", "messenger_lib_included", "applinks_lib_included", "marketing_lib_included", "gamingservices_lib_included", "all_lib_included", "billing_client_lib_included", "billing_service_lib_included"};
         int kitsBitmask = 0;

         // one bit per kit class found on the classpath
         for (int index = 0; index < 11; index++) {
            String kitClassName = kitClassNames[index];
            String kitFlagKey = kitFlagKeys[index];
            try {
               // A ClassNotFoundException leaves that bit and flag unset; for example, if only the
               // first two classes load, the mask is binary 11, which is 3.
               Class.forName(kitClassName);
               kitsBundle.putInt(kitFlagKey, 1);
               kitsBitmask |= 1 << index;
            } catch (ClassNotFoundException ignored) {
            }
         }

         SharedPreferences preferences = context.getSharedPreferences("com.facebook.sdk.appEventPreferences", 0);
         // The mask is saved and the event logged only when the mask differs from the stored
         // value, which defaults to 0. An app with none of the classes therefore never logs, and
         // an unchanged nonzero set logs only on its first run.
         if (preferences.getInt("kitsBitmask", 0) != kitsBitmask) {
            preferences.edit().putInt("kitsBitmask", kitsBitmask).apply();
            eventLogger.logImplicitEvent("fb_sdk_initialize", kitsBundle);
         }
         return;
      case 13:
         StateDispatcher dispatcher = (StateDispatcher)this.target;
         StateSnapshot state = (StateSnapshot)this.payload;
         StateListener stateListener = dispatcher.listener;
         // With no listener the state is dropped; otherwise it is stored as lastState before
         // onStateChanged is called with false.
         if (stateListener != null) {
            StableIdPolicy idPolicy = stateListener.idPolicy;
            Objects.toString(state);
            idPolicy.getClass();
            stateListener.lastState = state;
            stateListener.onStateChanged(false, state);
         }
         return;
      case 16:
         CallbackHolder callbackHolder = (CallbackHolder)this.target;
         CameraCaptureSession captureSession = (CameraCaptureSession)this.payload;
         callbackHolder.callback.onCaptureSequenceAborted(captureSession, -1);
         return;
      case 17:
         ShutdownTask shutdownTask = (ShutdownTask)this.target;
         Set removedKeys = (Set)this.payload;
         ShutdownHolder shutdownHolder = shutdownTask.holder;
         // This must run on the main thread, and the check is made before the holder's lock is
         // taken.
         ThreadChecks.checkMainThread();
         synchronized(shutdownHolder.lock) {
            // Matching keys are first gathered into a separate list and removed afterwards, so the
            // map's key set is not changed while it is being iterated; keys match by id, so one
            // removed key can drop several entries.
            for (UseCaseKey removedKey : (Set<UseCaseKey>)removedKeys) {
               Iterable existingKeys = ((HashMap)shutdownHolder.entries).keySet();
               ArrayList matches = new ArrayList<>();
               for (Object candidate : existingKeys) {
                  if (((UseCaseKey)candidate).id.equals(removedKey.id)) {
                     matches.add(candidate);
                  }
               }

               int matchCount = matches.size();
               int position = 0;
               while (position < matchCount) {
                  Object match = matches.get(position);
                  position++;
                  UseCaseKey matchedKey = (UseCaseKey)match;
                  ((HashMap)shutdownHolder.entries).remove(matchedKey);
               }
            }
         }
         return;
      case 18:
         CameraNode cameraNode = (CameraNode)this.target;
         StateObserver stateObserver = (StateObserver)this.payload;
         cameraNode.control().stateSource().attach(stateObserver);
         return;
      case 19:
         CameraHost cameraHost = (CameraHostImpl)this.target;
         CameraEvent cameraEvent = (CameraEvent)this.payload;
         cameraHost.getRegistry().dispatch(cameraEvent);
         return;
      case 20:
         CameraRegistry cameraRegistry = (CameraRegistry)this.target;
         CameraNode removedCamera = (CameraNode)this.payload;
         synchronized(cameraRegistry.lock) {
            cameraRegistry.cameras.remove(removedCamera);
            // When the last camera is removed, the deinit completer is completed with null and
            // both it and the future are cleared, all under the registry lock; a null completer at
            // this point throws from getClass.
            if (cameraRegistry.cameras.isEmpty()) {
               cameraRegistry.deinitCompleter.getClass();
               cameraRegistry.deinitCompleter.set(null);
               cameraRegistry.deinitCompleter = null;
               cameraRegistry.deinitFuture = null;
            }
         }
         return;
      case 21:
         TrimMemoryListener trimListener = (TrimMemoryListener)this.target;
         trimListener.accept((MemoryLevel)this.payload);
         return;
      case 22:
         this.tearDown();
         return;
      case 25:
         String eventName = (String)this.target;
         Bundle eventParams = (Bundle)this.payload;
         // Same crash-guard rule as the EventQueue branches, keyed on SdkEventReporter.
         if (CrashGuard.reportedObjects.contains(SdkEventReporter.class)) {
            return;
         }

         try {
            // A new Scope2 is built for every event from the application context, with null as its
            // second argument.
            Context appContext = SdkContext.getApplicationContext();
            (new Scope2(appContext, (String)null)).logEvent(eventName, eventParams);
            return;
         } catch (Throwable error) {
            CrashGuard.reportCrash(SdkEventReporter.class, error);
            return;
         }
      case 26:
         ((UpdateReceiver)this.target).receive((UpdatePayload)this.payload);
         return;
      case 27:
         LifecycleSource lifecycleSource = (androidx.fragment.app.p)this.target;
         ReadyCallback readyCallback = (ReadyCallback)this.payload;
         // The ready callback is wrapped with the lifecycle source in a task of kind 0 and added
         // as an observer; it is not called here.
         lifecycleSource.getLifecycle().a(new LifecycleObserverTask(readyCallback, lifecycleSource, (byte)0));
         return;
      case 28:
         this.provideOnce();
         return;
      default:
         DeferredValueSet valueSet = (DeferredValueSet)this.target;
         ValueProvider valueProvider = (ValueProvider)this.payload;
         synchronized(valueSet) {
            // While values is null the provider waits in pendingProviders; once values exists, the
            // provider's value is fetched and added directly. Both paths run under the set's lock,
            // so no provider is lost between the null check and the add.
            if (valueSet.values == null) {
               valueSet.pendingProviders.add(valueProvider);
            } else {
               valueSet.values.add(valueProvider.get());
            }
         }
         return;
      }
   }
}
