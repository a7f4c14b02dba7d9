package unnamed;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.os.StrictMode;
import android.text.Editable;
import android.util.Pair;
import android.util.Size;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import com.calbetro.probasilive.activity.Go_Live_Activity;
import com.calbetro.probasilive.activity.Host_Requiest_Activity;
import com.calbetro.probasilive.activity.Invitation_Bonus_Activity;
import com.calbetro.probasilive.activity.Item_Store_Activity;
import com.calbetro.probasilive.games.GameLauncher;
import com.calbetro.probasilive.games.WheelGameSheet;
import com.calbetro.probasilive.network.HostRequestRepository;
import com.calbetro.rtc.AppEncoderSelfTestResult;
import com.calbetro.rtc.EncoderSelfTest;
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
 * One Runnable that picks its action by kind and casts target and payload to the types that kind
 * expects. A mismatched pair fails with ClassCastException inside run. Kinds 29 and above, and
 * negative kinds, fall to the default branch.
 */
public final class DispatchRunnable4 implements Runnable {
    public final byte kind;
    public final Object target;
    public final Object payload;

    public DispatchRunnable4(ViewBoundsHelper helper, View view, Rect rect) {
        this.kind = 2;
        this.target = view;
        this.payload = rect;
    }

    public DispatchRunnable4(Object target, Object payload, byte kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        byte kind = this.kind;
        switch (kind) {
            case 0: {
                SessionManager sessionManager = (SessionManager)target;
                String key = (String)payload;
                // Clears the flag by storing FALSE rather than removing the key.
                sessionManager.setSessionFlag(key, Boolean.FALSE);
                return;
            }
            case 1: {
                ThreadConfig config = (ThreadConfig)target;
                Runnable runnable = (Runnable)payload;
                int priority = config.priority;
                // Both the priority and the StrictMode policy apply to the calling thread and stay
                // in force after runnable returns. A null policy keeps the current one.
                android.os.Process.setThreadPriority(priority);
                StrictMode.ThreadPolicy policy = config.threadPolicy;
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy);
                }
                runnable.run();
                return;
            }
            case 2: {
                View view = (View)target;
                Rect rect = (Rect)payload;
                ViewBoundsHelper.applyBounds(rect, view);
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
                Surface surface = spec.createSurface(session.cameraId, new SurfaceCallback(session, spec, (byte)1));
                SurfaceHolderState holderState = session.holderState;
                holderState.registerSurface(surface);
                // The surface is registered with the holder state before it is recorded under its
                // spec.
                session.surfaceMap.put(spec, surface);
                return;
            }
            case 5: {
                SurfaceSession session = (SurfaceSession)target;
                SurfaceRequest request = (SurfaceRequest)payload;
                session.pendingCount++;
                SurfaceHolderState holderState = session.holderState;
                ThreadUtils2.checkInitialized((AtomicBoolean)holderState.closed, true);
                ThreadUtils2.checkThread((Thread)holderState.thread);
                int textureId = holderState.textureId;
                SurfaceTexture texture = new SurfaceTexture(textureId);
                Size size = request.size;
                // The buffer size is set before the Surface is created, so the surface starts at
                // the requested size.
                texture.setDefaultBufferSize(size.getWidth(), size.getHeight());
                Surface surface = new Surface(texture);
                CameraIdentifier camera = session.cameraId;
                // The info listener is attached before provideSurface, so it is in place when the
                // consumer receives the surface.
                request.addInfoListener(camera, new PickerResultHandler(session, request, (byte)12));
                request.provideSurface(surface, camera, new SurfaceReleaseCallback(session, request, texture, surface));
                // The frame listener is attached last, after the surface has been handed over.
                texture.setOnFrameAvailableListener(session, session.handler);
                return;
            }
            case 6: {
                DeferrableSurface surface = (DeferrableSurface)target;
                String traceString = (String)payload;
                try {
                    // Blocks this thread until the termination future completes. On success the
                    // shared use counter is decremented exactly once per termination.
                    surface.terminationFuture.get();
                    String msg = "Surface terminated";
                    surface.logTermination(DeferrableSurface.useCounter.decrementAndGet(), DeferrableSurface.closedCounter.get(), msg);
                }
                catch (Exception ex) {
                    String msg = "Unexpected surface termination for " + surface + "\nStack Trace:\n" + traceString;
                    DebugFlags.logError("DeferrableSurface", msg);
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
                    // Only Exception is routed into the future; an Error thrown by call propagates
                    // out of run.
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
                // When isSecondary is true, primaryTextureId is used and the texture is stored as
                // primaryTexture with no frame listener. Otherwise secondaryTexture receives the
                // session as listener on session.handler.
                boolean primary = request.isSecondary;
                Size size = request.size;
                ThreadUtils2.checkInitialized((AtomicBoolean)holderState.closed, true);
                ThreadUtils2.checkThread((Thread)holderState.thread);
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
            case 12: {
                EncoderSelfTestRunner runner = (EncoderSelfTestRunner)target;
                AppEncoderSelfTestResult result = (AppEncoderSelfTestResult)payload;
                EncoderSelfTest.deliverResult(runner, result);
                return;
            }
            case 13: {
                IntentHandler handler = (IntentHandler)target;
                Intent intent = (Intent)payload;
                handler.handle(intent);
                return;
            }
            case 14: {
                androidx.fragment.app.p fragment = (androidx.fragment.app.p)target;
                WheelGameSheet wheel = (WheelGameSheet)payload;
                GameLauncher.onWheelSheetGone(fragment, wheel);
                return;
            }
            case 15: {
                Go_Live_Activity activity = (Go_Live_Activity)target;
                CameraFuture cameraFuture = (CameraFuture)payload;
                int defaultIndex = Go_Live_Activity.defaultIndex;
                try {
                    CameraXBinder provider = (CameraXBinder)cameraFuture.get();
                    CameraUseCase preview = new CameraUseCaseBuilder((byte)1).build();
                    preview.setSurfaceProvider(activity.cameraPreview.getSurfaceProvider());
                    // Everything is unbound first, so only this preview use case ends up bound to
                    // the activity lifecycle.
                    provider.initializer.unbindAll();
                    provider.bindToLifecycle(activity, CameraSelectorHolder.defaultSelector, preview);
                }
                catch (Exception ignored) {
                    activity.cameraPreview.setVisibility(8);
                }
                return;
            }
            case 16: {
                ArrayList pendingDispatches = (ArrayList)target;
                ItemList2 self = (ItemList2)payload;
                // Sizes are captured before each loop, so items appended during dispatch are not
                // visited. Events are dispatched before any pending runnable runs.
                int size = pendingDispatches.size();
                for (int i = 0; i < size; i++) {
                    Object item = pendingDispatches.get(i);
                    Pair pair = (Pair)item;
                    ListenerDispatcher dispatcher = (ListenerDispatcher)pair.first;
                    ListenerEvent event = (ListenerEvent)pair.second;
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
            case 18: {
                View view = (View)target;
                HorizontalScrollView scrollView = (HorizontalScrollView)payload;
                int left = view.getLeft();
                int scrollWidth = scrollView.getWidth();
                int viewWidth = view.getWidth();
                // Integer division centres the view. For example, left 300, scroll width 400 and
                // view width 100 give an offset of 150 and x of 150. Left 50 gives -100, which is
                // clamped to 0.
                int off = (scrollWidth - viewWidth) / 2;
                int x = left - off;
                int scrollX = Math.max(0, x);
                scrollView.smoothScrollTo(scrollX, 0);
                return;
            }
            case 19: {
                TextWatcherAdapter adapter = (TextWatcherAdapter)target;
                Editable editable = (Editable)payload;
                Host_Requiest_Activity activity = (Host_Requiest_Activity)adapter.target;
                String text = editable.toString().trim();
                int defaultIndex = Host_Requiest_Activity.defaultIndex;
                HostRequestRepository repo = activity.repository;
                repo.enqueue(repo.api().agencies(text), new AgenciesResultCallback(activity));
                return;
            }
            case 20: {
                ImageDownloader downloader = (ImageDownloader)target;
                TaskCompletionSource task = (TaskCompletionSource)payload;
                try {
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
                // Once EventKey is in reportedObjects, the callback is skipped entirely.
                boolean seen = CrashGuard.reportedObjects.contains(key);
                if (!seen) {
                    try {
                        EmptyMaps empty = EmptyMaps.INSTANCE;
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
            case 22: {
                Invitation_Bonus_Activity activity = (Invitation_Bonus_Activity)target;
                Bitmap bitmap = (Bitmap)payload;
                int defaultCount = Invitation_Bonus_Activity.defaultCount;
                // A null bitmap leaves the QR image and its click listener unchanged.
                if (bitmap != null) {
                    activity.qrCodeImage.setImageBitmap(bitmap);
                    activity.qrCodeImage.setOnClickListener(new ClickListener(activity, (byte)4));
                }
                return;
            }
            case 23: {
                Invitation_Bonus_Activity activity = (Invitation_Bonus_Activity)target;
                String content = (String)payload;
                int defaultCount = Invitation_Bonus_Activity.defaultCount;
                // The bitmap is built on the current thread. Kind 22 then applies it on
                // mainHandler's thread.
                Bitmap bitmap = InviteQrRenderer.createInviteQrBitmap(activity, ImageLoaderConfig.create(activity), content);
                DispatchRunnable4 runnable = new DispatchRunnable4(activity, bitmap, (byte)22);
                activity.mainHandler.post(runnable);
                return;
            }
            case 24: {
                Invitation_Bonus_Activity activity = (Invitation_Bonus_Activity)target;
                ViewGroup parent = (ViewGroup)payload;
                int defaultCount = Invitation_Bonus_Activity.defaultCount;
                int width = parent.getWidth();
                int pl = parent.getPaddingLeft();
                width -= pl;
                int pr = parent.getPaddingRight();
                width -= pr;
                // Each tab gets half the inner width. For example, width 1000 with padding 20 and
                // 20 gives 960, so each tab is 480.
                int tabWidth = width / 2;
                ViewGroup.LayoutParams lp = activity.tabIndicator.getLayoutParams();
                lp.width = tabWidth;
                activity.tabIndicator.setLayoutParams(lp);
                // Selection is reset to the rewards tab only when both tabs and the indicator
                // exist. The width change above applies regardless.
                if (activity.myRewardsTab != null && activity.incomeRankTab != null) {
                    View indicator = activity.tabIndicator;
                    if (indicator != null) {
                        activity.rewardsTabSelected = true;
                        indicator.setTranslationX(0.0F);
                        android.content.res.Resources res = activity.getResources();
                        android.content.res.Resources.Theme theme = null;
                        int white = res.getColor(android.R.color.white, theme);
                        activity.myRewardsTab.setTextColor(white);
                        final int textBold = 1;
                        // 1 is Typeface.BOLD. Below, 0 serves both as Typeface.NORMAL and as
                        // View.VISIBLE.
                        activity.myRewardsTab.setTypeface(null, textBold);
                        android.content.res.Resources res2 = activity.getResources();
                        android.content.res.Resources.Theme theme2 = null;
                        int dimColor = res2.getColor(ColorIds.people_text_dim, theme2);
                        activity.incomeRankTab.setTextColor(dimColor);
                        int normal = 0;
                        activity.incomeRankTab.setTypeface(null, normal);
                        View myRewardArea = activity.myRewardArea;
                        if (myRewardArea != null) {
                            myRewardArea.setVisibility(normal);
                        }
                        View inviteRank = activity.inviteRankArea;
                        if (inviteRank != null) {
                            inviteRank.setVisibility(8);
                        }
                    }
                }
                return;
            }
            case 25: {
                Item_Store_Activity activity = (Item_Store_Activity)target;
                View tabView = (View)payload;
                Object[][] tabs = Item_Store_Activity.storeTabs;
                int left = tabView.getLeft();
                int scrollWidth = activity.tabScrollView.getWidth();
                int viewWidth = tabView.getWidth();
                // Same centring as kind 18, but x is passed on without clamping.
                int centerOffset = (scrollWidth - viewWidth) / 2;
                int x = left - centerOffset;
                activity.tabScrollView.smoothScrollTo(x, 0);
                return;
            }
            case 26: {
                JobService service = (JobInfoSchedulerService)target;
                JobParameters params = (JobParameters)payload;
                int scheduledId = JobInfoSchedulerService.a;
                // false tells the scheduler not to reschedule this job.
                service.jobFinished(params, false);
                return;
            }
            case 27: {
                SlotPresenter presenter = (SlotPresenter)target;
                View itemView = (View)payload;
                SlotItem[] slots = SlotPresenter.slots;
                int left = itemView.getLeft();
                int scrollWidth = presenter.scrollView.getWidth();
                int viewWidth = itemView.getWidth();
                int centerOffset = (scrollWidth - viewWidth) / 2;
                int x = left - centerOffset;
                int scrollX = x;
                // Negative offsets, which occur for items near the start, are clamped to 0.
                if (x < 0) {
                    scrollX = 0;
                }
                presenter.scrollView.smoothScrollTo(scrollX, 0);
                return;
            }
            case 28: {
                MultiRoleHolder holder = (MultiRoleHolder)target;
                ViewStateHolder state = (ViewStateHolder)payload;
                Set items = new HashSet();
                // A null holder leaves the set empty.
                if (holder != null) {
                    Object payloadContent = holder.payload;
                    items.addAll((LinkedHashSet)payloadContent);
                }
                ViewStateProcessor processor = (ViewStateProcessor)state.processor;
                processor.getClass();
                return;
            }
            default: {
                ExtendedSurfaceConfig config = (ExtendedSurfaceConfig)target;
                ValueCallback callback = (ValueCallback)payload;
                ValueProvider provider = (ValueProvider)config.provider;
                ResultValue result = (ResultValue)provider.getValue();
                // The callback runs only for a non-null result; a null result.value is still
                // passed on.
                if (result != null) {
                    Object value = result.value;
                    callback.onValue(value);
                }
                return;
            }
        }
    }
}
