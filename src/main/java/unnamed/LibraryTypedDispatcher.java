/*
 * Routes many unrelated library callbacks through one class. Each instance holds a kind byte and a
 * target object, and each interface method casts target to the type it expects, so an instance
 * must be built with a target that matches the method later called on it. Constructors either take
 * the target as given, build it from the kind, or, for kind 22, open a preferences store and clear
 * it once when a no-backup marker file is first created. Methods with several behaviours switch on
 * kind. The others assume a single target type whatever the kind.
 */
package unnamed;

import androidx.camera.view.CameraController;

import androidx.core.view.WindowInsetsCompat;

import androidx.core.graphics.Insets;

import android.animation.Animator;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import androidx.camera.camera2.compat.quirk.SmallDisplaySizeQuirk;
import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingtoolbar.FloatingToolbarLayout;
import com.google.android.material.internal.ScrimInsetsFrameLayout;

import java.io.File;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.Provider;
import java.security.Security;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Holds TypedDispatcher's library kinds: protobuf-lite's MessageInfoFactory wrappers (1, 2) and its
 * static factories, firebase-auth's operation callbacks (onAuthResponse, onResultBundle,
 * onMetadataReady, onStatusError, onSecondFactorRequired, onMethodResponse, onResponseHandler),
 * firebase-messaging's no-backup store (22), flogger's error log, material's inset listeners (14,
 * default) and BottomAppBar insets, camera-lifecycle's shutdown (16, 12), the tink provider lookup,
 * profileinstaller's result, appcompat's panel callbacks, ViewPager2's page command, the typeface
 * callback and crashlytics' continuation. Kind picks the branch, as in TypedDispatcher.
 */
public final class LibraryTypedDispatcher implements Callback, Listener, Handler2, TypefaceCallback2, SuccessContinuation, KeyFlagSetter, Provider2, Presenter, Binder2, Selector, Resolver, Notifier, Transformer3 {
    public static LibraryTypedDispatcher instance;
    /**
     * Fallback factory for the kind 1 constructor when the reflective lookup of the
     * descriptor-based factory throws.
     */
    public static final ProtoMessageInfoFactory protobufFactory = new ProtoMessageInfoFactory((byte) 1);
    /**
     * Shared kind 2 instances built at class load, each wrapping a different factory made with the
     * same byte 12. Kind 2 only stores its target, so the callback later invoked on each instance
     * decides how the factory is used.
     */
    public static final LibraryTypedDispatcher emptyWrapper = new LibraryTypedDispatcher(new MessageFactory((byte) 12), (byte) 2);
    public static final LibraryTypedDispatcher emptyWrapperF = new LibraryTypedDispatcher(new ExtensionFactory((byte) 12), (byte) 2);
    public static final LibraryTypedDispatcher emptyWrapperG = new LibraryTypedDispatcher(new ConfigFactory((byte) 12), (byte) 2);
    public static final LibraryTypedDispatcher emptyWrapperR = new LibraryTypedDispatcher(new ServiceFactory((byte) 12), (byte) 2);
    public static final LibraryTypedDispatcher emptyWrapperX = new LibraryTypedDispatcher(new MultiTypeHandler((byte) 12), (byte) 2);
    public static final LogSink2 logLock = new LogSink2();
    /**
     * Final, so the branch taken in onApplyWindowInsets, onCameraShutdownError and onSuccess is
     * fixed at construction.
     */
    public final byte kind;
    /**
     * Cast by every callback to its own expected type. A target of the wrong runtime type fails
     * with ClassCastException at the first cast.
     */
    public Object target;

    /**
     * Passes tag, "|T|", level and "|*" to StringConcat.concat in that order, so tag "A" and level
     * "B" supply the pieces "A", "|T|", "B", "|*".
     */
    public static String joinWithDelimiters(String tag, String level) {
        return StringConcat.concat(tag, "|T|", level, "|*");
    }

    /**
     * Kinds without a case here (for example 2 or 14) leave target null, so only the listed kinds
     * are usable through this constructor.
     */
    public LibraryTypedDispatcher(byte b) {
        this.kind = b;
        switch (kind) {
            case 12:
                // Stores whatever the quirk lookup returns for SmallDisplaySizeQuirk.
                this.target = AppContext.quirks().get(SmallDisplaySizeQuirk.class);
                break;
            case 15:
                this.target = new LibraryThreadSafeDelegate((byte) 22);
                break;
            case 17:
                // Third argument true makes the map access-ordered: a get on a key moves it to the
                // end, so iteration runs from least to most recently used.
                this.target = new LinkedHashMap(0, 0.75f, true);
                break;
            case 1:
                ph3 messageInfoFactory;
                try {
                    // Reflection avoids a compile-time dependency on the descriptor-based factory.
                    // Any exception, including a missing class, falls back to protobufFactory
                    // instead of failing construction.
                    messageInfoFactory = (ph3) Class.forName("com.google.protobuf.DescriptorMessageInfoFactory")
                            .getDeclaredMethod("getInstance")
                            .invoke(null);
                } catch (Exception e) {
                        messageInfoFactory = protobufFactory;
                }
                // Order matters: DEFAULT_INSTANCE comes first and the factory found or defaulted
                // above comes second.
                ph3[] factories = new ph3[] {
                        ProtoMessageInfoFactory.DEFAULT_INSTANCE,
                        messageInfoFactory
                };
                // The two-element array becomes the target through a fresh mb3.
                mb3 wrapped = new mb3();
                wrapped.a = factories;
                this.target = wrapped;
                break;
            case 6:
                // Counter starts at zero for each kind 6 instance.
                this.target = new AtomicInteger(0);
                break;
        }
    }

    /**
     * Always kind 22. The target is the preferences store itself, so callers reading target get
     * SharedPreferences.
     */
    public LibraryTypedDispatcher(Context context) {
        this.kind = 22;
        SharedPreferences prefs = context.getSharedPreferences("com.google.android.gms.appid", 0);
        this.target = prefs;
        // getNoBackupFilesDir is excluded from Android backup, so the marker is absent on a fresh
        // install and after a restore. In both cases any existing preferences are wiped once, and
        // the marker stops later constructions from wiping again.
        File appDir = context.getNoBackupFilesDir();
        File marker = new File(appDir, "com.google.android.gms.appid-no-backup");
        if (!marker.exists()) {
            try {
                // createNewFile returns false if the file appeared in the meantime. In that case
                // nothing is cleared, so only the creator of the marker performs the wipe.
                if (marker.createNewFile()) {
                    boolean prefsEmpty;
                    // The emptiness check and the clear each hold this instance's monitor. An
                    // empty store skips the edit entirely.
                    synchronized (this) {
                        prefsEmpty = prefs.getAll().isEmpty();
                    }
                    if (!prefsEmpty) {
                        synchronized (this) {
                            // commit writes synchronously, so the clear is on disk before the
                            // constructor returns.
                            prefs.edit().clear().commit();
                        }
                    }
                }
            } catch (IOException e) {
                // On IOException the preferences are left untouched and construction still
                // completes with target set.
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    e.getMessage();
                }
            }
        }
    }

    /**
     * Accepts any kind and target without checking that they agree; the callbacks rely on the
     * caller pairing them correctly.
     */
    public LibraryTypedDispatcher(Object a, byte b) {
        this.kind = b;
        this.target = a;
    }

    private void ignoreError(Throwable throwable) {
    }

    /**
     * Builds "<time>: logging error [<site>]: message" and writes it to System.err. The nanosecond
     * timestamp is divided by 1,000,000 to get Date's milliseconds, so 1,500,000,000 ns becomes
     * 1500 ms.
     */
    public static void logErrorWithSite(String message, LogRecord record) {
        StringBuilder buf = new StringBuilder();
        Date date = new Date(record.timestampNanos / 1000000L);
        // A new formatter per call uses the default time zone, and Z appends its numeric offset.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
        buf.append(format.format(date));
        buf.append(": logging error [");
        CallSite callSite = record.logSite;
        if (callSite != null) {
            LogSiteFormatter.append(1, callSite, buf);
            buf.append("]: ").append(message);
            System.err.println(buf);
            System.err.flush();
        } else {
            // Without a log site nothing is printed; the call goes to Logger3.fail with this
            // message instead.
            Logger3.fail("cannot request log site information prior to postProcess()");
        }
    }

    /**
     * Accepts only responseType 2. The status callback runs before and after the credential and
     * email are replaced, then deliverFailure receives the same status.
     */
    @Override
    public void onAuthResponse(Status status, TokenResponse tokenResponse) {
        BaseOperation baseOperation = (BaseOperation) this.target;
        byte responseType = baseOperation.responseType;
        Preconditions2.check("Unexpected response type " + responseType, responseType == 2);
        ResultCallback6 cb = baseOperation.statusCallback;
        if (cb != null) {
            cb.onStatus(status);
        }
        // email is reset to null so a value from an earlier response is not carried into this one.
        baseOperation.credential = tokenResponse;
        baseOperation.email = null;
        ResultCallback6 cb2 = baseOperation.statusCallback;
        if (cb2 != null) {
            cb2.onStatus(status);
        }
        baseOperation.deliverFailure(status);
    }

    /**
     * Forwards unchanged to the Delegate target.
     */
    @Override
    public void onSignalRaised(int signalResult) {
        ((Delegate) this.target).onSignalRaised(signalResult);
    }

    /**
     * Forwards unchanged to the Delegate target.
     */
    @Override
    public void onCancelled() {
        ((Delegate) this.target).onCancelled();
    }

    @Override
    public void onResultBundle(ResultBundle resultBundle) {
        // The bundle's three slots are read positionally as Status, d87 and String; any other
        // content fails at these casts.
        Status status = (Status) resultBundle.first;
        d87 signInCredential = (d87) resultBundle.second;
        String email = (String) resultBundle.third;
        BaseOperation baseOperation = (BaseOperation) this.target;
        ResultCallback6 statusCb = baseOperation.statusCallback;
        if (statusCb != null) {
            statusCb.onStatus(status);
        }
        // Unlike onAuthResponse, the email from the bundle is stored rather than cleared, and
        // responseType is not checked.
        baseOperation.credential = signInCredential;
        baseOperation.email = email;
        ResultCallback6 dataCb = baseOperation.statusCallback;
        if (dataCb != null) {
            dataCb.onStatus(status);
        }
        baseOperation.deliverFailure(status);
    }

    @Override
    public boolean onMenuItemSelected(Menu2 menu, MenuItem item) {
        // Always reports the item as unhandled.
        return false;
    }

    /**
     * deliverResult must mark the operation as resolved. The check afterwards passes "no success
     * or failure set on method implementation" together with the state of resultSet.
     */
    @Override
    public void onMetadataReady(MetadataHolder metadataHolder) {
        BaseOperation operation = (BaseOperation) this.target;
        operation.metadata = metadataHolder;
        operation.deliverResult();
        Preconditions2.check("no success or failure set on method implementation", operation.resultSet);
    }

    @Override
    public void onStatusError(Status status) {
        BaseOperation baseOperation = (BaseOperation) this.target;
        // statusToUse keeps the incoming status unless a substring below matches.
        Status statusToUse = status;
        String statusMessage = status.b;
        // Substring tests run only when status.b is non-null and stop at the first match in the
        // listed order. For example, a message containing "UNVERIFIED_EMAIL" and nothing earlier
        // becomes Status 17086 with no other fields.
        if (statusMessage != null) {
            if (statusMessage.contains("MISSING_MFA_PENDING_CREDENTIAL")) {
                statusToUse = new Status(17081, null, null, null);
            } else if (statusMessage.contains("MISSING_MFA_ENROLLMENT_ID")) {
                statusToUse = new Status(17082, null, null, null);
            } else if (statusMessage.contains("INVALID_MFA_PENDING_CREDENTIAL")) {
                statusToUse = new Status(17083, null, null, null);
            } else if (statusMessage.contains("MFA_ENROLLMENT_NOT_FOUND")) {
                statusToUse = new Status(17084, null, null, null);
            } else if (statusMessage.contains("ADMIN_ONLY_OPERATION")) {
                statusToUse = new Status(17085, null, null, null);
            } else if (statusMessage.contains("UNVERIFIED_EMAIL")) {
                statusToUse = new Status(17086, null, null, null);
            } else if (statusMessage.contains("SECOND_FACTOR_EXISTS")) {
                statusToUse = new Status(17087, null, null, null);
            } else if (statusMessage.contains("SECOND_FACTOR_LIMIT_EXCEEDED")) {
                statusToUse = new Status(17088, null, null, null);
            } else if (statusMessage.contains("UNSUPPORTED_FIRST_FACTOR")) {
                statusToUse = new Status(17089, null, null, null);
            } else if (statusMessage.contains("EMAIL_CHANGE_NEEDS_VERIFICATION")) {
                statusToUse = new Status(17090, null, null, null);
            }
        }
        byte responseType = baseOperation.responseType;
        // For responseType 8 resultSet is set to true before the callback and failure delivery;
        // every other type delivers the same way but leaves resultSet as it was.
        if (responseType == 8) {
            baseOperation.resultSet = true;
            ResultCallback6 statusCb = baseOperation.statusCallback;
            if (statusCb != null) {
                statusCb.onStatus(statusToUse);
            }
            baseOperation.deliverFailure(statusToUse);
        } else {
            ResultCallback6 statusCb = baseOperation.statusCallback;
            if (statusCb != null) {
                statusCb.onStatus(statusToUse);
            }
            baseOperation.deliverFailure(statusToUse);
        }
    }

    @Override
    public void onSecondFactorRequired(SecondFactorInfo secondFactorInfo) {
        // The second-factor info is stored before deliverFailure, so code handling that failure
        // can read it from the operation.
        BaseOperation baseOperation = (BaseOperation) this.target;
        baseOperation.secondFactorInfo = secondFactorInfo;
        baseOperation.deliverFailure(AuthStatus.fromCode("REQUIRES_SECOND_FACTOR_AUTH"));
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        // Kind 14 serves a FloatingToolbarLayout; every other kind is treated as a
        // ScrimInsetsFrameLayout.
        switch (kind) {
            case 14:
                FloatingToolbarLayout fl = (FloatingToolbarLayout) this.target;
                // Insets for the type mask 655 are read only when at least one of the four flags
                // is set. Otherwise the layout is untouched, and either way the insets are
                // returned unconsumed.
                if (fl.a || fl.c || fl.b || fl.d) {
                    Insets ic = windowInsetsCompat.getInsets(655);
                    fl.f = ic.d;
                    fl.g = ic.b;
                    fl.x = ic.c;
                    fl.r = ic.a;
                    fl.a();
                }
                return windowInsetsCompat;
            default:
                ScrimInsetsFrameLayout sil = (ScrimInsetsFrameLayout) this.target;
                Rect rect = sil.b;
                // The Rect is allocated on first use and reused afterwards, avoiding an allocation
                // per insets pass.
                if (rect == null) {
                    rect = new Rect();
                    sil.b = rect;
                }
                rect.set(windowInsetsCompat.b(), windowInsetsCompat.d(), windowInsetsCompat.c(), windowInsetsCompat.a());
                sil.e(windowInsetsCompat);
                // Drawing is turned off when a.m() equals Insets.NONE or sil.a is null, and a
                // redraw is scheduled for the next animation frame.
                sil.setWillNotDraw(windowInsetsCompat.a.m().equals(Insets.NONE) || sil.a == null);
                sil.postInvalidateOnAnimation();
                // Returns a.c() rather than the original insets.
                return windowInsetsCompat.a.c();
        }
    }

    @Override
    public WindowInsetsCompat applyInsets(View view, WindowInsetsCompat windowInsetsCompat, PaddingSnapshot initialPadding) {
        BottomAppBar bar = (BottomAppBar) this.target;
        // Each of the three flags gates its own field update. Only changes to the b() and c()
        // values count toward a relayout; the a() value is stored silently.
        if (bar.y1) {
            bar.E1 = windowInsetsCompat.a();
        }
        boolean leftChanged = false;
        if (bar.z1) {
            // Compared before storing, so for a stored G1 of 0 and a new b() of 48, leftChanged is
            // true and G1 becomes 48.
            leftChanged = bar.G1 != windowInsetsCompat.b();
            bar.G1 = windowInsetsCompat.b();
        }
        boolean rightChanged = false;
        if (bar.A1) {
            rightChanged = bar.F1 != windowInsetsCompat.c();
            bar.F1 = windowInsetsCompat.c();
        }
        // When neither gated value changed, both animators are left running and no relayout
        // happens.
        if (!leftChanged && !rightChanged) {
            return windowInsetsCompat;
        }
        // Running animators are cancelled before I() and H() are called.
        Animator menuAnimator = bar.p1;
        if (menuAnimator != null) {
            menuAnimator.cancel();
        }
        Animator modeAnimator = bar.o1;
        if (modeAnimator != null) {
            modeAnimator.cancel();
        }
        bar.I();
        bar.H();
        return windowInsetsCompat;
    }

    @Override
    public void onCameraShutdownError(Throwable throwable) {
        // Only kind 16 does anything; other kinds ignore the call.
        switch (kind) {
            case 16:
                ShutdownHolder shh = (ShutdownHolder) this.target;
                LibraryDispatchRunnable2 shhRunnable = new LibraryDispatchRunnable2(shh, (byte) 12);
                // The kind 12 runnable must run on the main thread. Off the main thread it is
                // posted and this thread blocks on a latch.
                if (MainThread.isCurrent()) {
                    shhRunnable.run();
                } else {
                    CountDownLatch latch = new CountDownLatch(1);
                    Handler mainThreadHandler = new Handler(Looper.getMainLooper());
                    boolean success = mainThreadHandler.post(new LibraryDispatchTask3(shhRunnable, latch, (byte) 5));
                    // A rejected post goes to Conditions.ensure with the message "Unable to post
                    // to main thread".
                    Conditions.ensure("Unable to post to main thread", success);
                    try {
                        // Waits at most 30000 ms, that is 30 s, then throws. An interrupt during
                        // the wait is rethrown as ErrorWithCode kind 4.
                        if (!latch.await(30000L, TimeUnit.MILLISECONDS)) {
                            throw new IllegalStateException("Timeout to wait main thread execution");
                        }
                    } catch (InterruptedException e) {
                        throw new ErrorWithCode(e, (byte) 4);
                    }
                }
                CameraController cameraController = (CameraController) shh.cameraController;
                ro2 listenableFuture;
                if (cameraController != null) {
                    CameraConfig3 cameraConfig = cameraController.config;
                    // Removes the config entries selected by an HsvTransform built from this
                    // holder before the controller state changes.
                    CollectionUtilsKt.removeWhere(cameraConfig.entries, new HsvTransform(shh, (byte) 2));
                    CameraController cameracont = (CameraController) shh.cameraController;
                    Object cameraControllerLock = cameracont.lock;
                    // The state change happens under the controller's lock, after pending
                    // "retry_token" callbacks are dropped. The value from decrementNonZero picks
                    // the path: 0 sets state 5 with NONE, 1 throws, and 2 or 3 set state 5,
                    // release the resource and create a new shutdown future. Other values reuse
                    // the existing shutdownFuture.
                    synchronized (cameraControllerLock) {
                        cameracont.handler.removeCallbacksAndMessages("retry_token");
                        int i = MiscUtils.decrementNonZero(cameracont.state);
                        if (i == 0) {
                            cameracont.state = 5;
                            listenableFuture = CompletedFutures.NONE;
                        } else {
                            if (i == 1) {
                                throw new IllegalStateException("CameraX could not be shutdown when it is initializing.");
                            }
                            if (i == 2 || i == 3) {
                                cameracont.state = 5;
                                CameraController.release(cameracont.resource);
                                cameracont.shutdownFuture = FutureAdapter.getFuture(new SelectionState(cameracont, (byte) 11));
                            }
                            listenableFuture = cameracont.shutdownFuture;
                        }
                    }
                } else {
                    listenableFuture = CompletedFutures.NONE;
                }
                // Under the holder lock the init future is cleared and the chosen shutdown future
                // is kept, so later callers see shutdown in progress. attach(null, null) runs
                // after the lock is released.
                synchronized (shh.lock) {
                    shh.initFuture = null;
                    shh.shutdownFuture = listenableFuture;
                    ((HashMap) shh.cameraInfoMap).clear();
                    ((HashSet) shh.sessionSet).clear();
                }
                shh.attach(null, null);
                break;
        }
    }

    @Override
    public boolean onPageSelected(View view) {
        ViewPager2 pager = (ViewPager2) view;
        PagerAdapterHolder holder = (PagerAdapterHolder) this.target;
        // The current item is read from the view argument, while the move is applied to
        // holder.viewPager. For example, current item 3 requests item 4.
        int nextItem = pager.getCurrentItem() + 1;
        ViewPager2 viewPager = (ViewPager2) holder.viewPager;
        // The move happens only while viewPager.J0 is true, yet true is returned in every case.
        if (viewPager.J0) {
            viewPager.g(nextItem, true);
        }
        return true;
    }

    @Override
    public void onMethodResponse(RequestHandler requestHandler, SessionInfo sessionInfo) {
        BaseOperation baseOperation = (BaseOperation) this.target;
        byte responseType = baseOperation.responseType;
        // Requires responseType 2 and stores both the handler and the session before delivering.
        Preconditions2.check("Unexpected response type: " + responseType, responseType == 2);
        baseOperation.requestHandler = requestHandler;
        baseOperation.sessionInfo = sessionInfo;
        baseOperation.deliverResult();
        Preconditions2.check("no success or failure set on method implementation", baseOperation.resultSet);
    }

    @Override
    public void onResponseHandler(RequestHandler requestHandler) {
        BaseOperation baseOperation = (BaseOperation) this.target;
        byte responseType = baseOperation.responseType;
        // The single-argument form requires responseType 1 and stores only the handler.
        Preconditions2.check("Unexpected response type: " + responseType, responseType == 1);
        baseOperation.requestHandler = requestHandler;
        baseOperation.deliverResult();
        Preconditions2.check("no success or failure set on method implementation", baseOperation.resultSet);
    }

    @Override
    public void onTypefaceLoaded(Typeface typeface) {
        TextHolder th = (TextHolder) this.target;
        // Recalculation runs only when updateTypeface reports true, and it is called with false.
        if (th.updateTypeface(typeface)) {
            th.recalculate(false);
        }
    }

    @Override
    public void onSuccess(Object result) {
        // Kind 16 ignores the result; every other kind runs its DeferredTask target regardless of
        // the result value.
        switch (kind) {
            case 16:
                break;
            default:
                ((DeferredTask) this.target).run();
                break;
        }
    }

    /**
     * Pairs with kind 15, whose constructor creates the LibraryThreadSafeDelegate cast here.
     */
    @Override
    public ak3 createSubscriber(ParametersBuilder paramsBuilder) {
        return new SubscriberImpl((LibraryThreadSafeDelegate) this.target);
    }

    @Override
    public void onInstallResult(int resultCode, Object extra) {
        String stringRes;
        // The name serves only as the log message. Code 9 and any unlisted code map to an empty
        // string.
        switch (resultCode) {
            case 1: stringRes = "RESULT_INSTALL_SUCCESS"; break;
            case 2: stringRes = "RESULT_ALREADY_INSTALLED"; break;
            case 3: stringRes = "RESULT_UNSUPPORTED_ART_VERSION"; break;
            case 4: stringRes = "RESULT_NOT_WRITABLE"; break;
            case 5: stringRes = "RESULT_DESIRED_FORMAT_UNSUPPORTED"; break;
            case 6: stringRes = "RESULT_BASELINE_PROFILE_NOT_FOUND"; break;
            case 7: stringRes = "RESULT_IO_EXCEPTION"; break;
            case 8: stringRes = "RESULT_PARSE_EXCEPTION"; break;
            case 10: stringRes = "RESULT_INSTALL_SKIP_FILE_SUCCESS"; break;
            case 11: stringRes = "RESULT_DELETE_SKIP_FILE_SUCCESS"; break;
            default: stringRes = "";
        }
        // Only codes 6, 7 and 8 are logged, with extra cast to Throwable, so extra must be a
        // Throwable or null for them. The code reaches the receiver for every value.
        if (resultCode == 6 || resultCode == 7 || resultCode == 8) {
            Log.e("ProfileInstaller", stringRes, (Throwable) extra);
        }
        ((ProfileInstallReceiver) this.target).setResultCode(resultCode);
    }

    @Override
    public void onPanelOpened(Menu2 menu) {
        PanelHolder panelHolder = (PanelHolder) this.target;
        // When the overflow menu is showing, the callback hears that panel 108 closed. Otherwise
        // menu-opened is sent only if onPreparePanel for panel 0 returns true.
        boolean showing = panelHolder.toolbarWrapper.toolbar.isOverflowMenuShowing();
        Window.Callback callback = panelHolder.windowCallback;
        if (showing) {
            callback.onPanelClosed(108, menu);
        } else if (callback.onPreparePanel(0, null, menu)) {
            callback.onMenuOpened(108, menu);
        }
    }

    @Override
    public Task then(Object x) {
        AppSettings settings = (AppSettings) x;
        TaggedHolder taggedHolder = (TaggedHolder) this.target;
        // A null settings object skips the session work. Both paths return an already-completed
        // task holding null.
        if (settings != null) {
            SessionManager manager = (SessionManager) taggedHolder.controller;
            SessionKey key = SessionManager.DEFAULT_SESSION;
            // prepare runs before the report is submitted, and the completion source is set only
            // afterwards, so anything waiting on it sees the submitted report first.
            manager.prepare();
            manager.reportStore.submit(null, (SessionData) manager.dataHolder.value);
            manager.completion.trySetResult(null);
            return Tasks.forResult(null);
        }
        return Tasks.forResult(null);
    }

    public Object getGoodProvider(String algorithm) throws GeneralSecurityException {
        // Outside FIPS mode and off an Android vendor runtime the list stays empty, and the method
        // falls straight through to a null provider.
        List<Provider> list = Collections.EMPTY_LIST;
        SecurityHolder holder = (SecurityHolder) this.target;
        // In FIPS mode three named providers are candidates; on a runtime whose java.vendor is
        // "The Android Project", only the first two are. Names that Security cannot find are
        // skipped.
        if (FipsMode.isEnabled()) {
            String[] providerNames = {"AndroidOpenSSL", "GmsCore_OpenSSL", "Conscrypt"};
            ArrayList<Provider> availableProviders = new ArrayList<>();
            for (int i = 0; i < 3; i++) {
                Provider provider = Security.getProvider(providerNames[i]);
                if (provider != null) {
                    availableProviders.add(provider);
                }
            }
            list = availableProviders;
        } else if ("The Android Project".equals(System.getProperty("java.vendor"))) {
            String[] providerNames = {"AndroidOpenSSL", "GmsCore_OpenSSL"};
            ArrayList<Provider> availableProviders = new ArrayList<>();
            for (int i = 0; i < 2; i++) {
                Provider provider = Security.getProvider(providerNames[i]);
                if (provider != null) {
                    availableProviders.add(provider);
                }
            }
            list = availableProviders;
        }
        GeneralSecurityException sslhack = null;
        // Providers are tried in list order and the first successful instance is returned. For
        // example, if AndroidOpenSSL throws and GmsCore_OpenSSL succeeds, the latter's instance is
        // returned.
        for (Provider provider2 : list) {
            try {
                return holder.newInstance(algorithm, provider2);
            } catch (GeneralSecurityException firstException) {
                // Only the first failure is kept, to serve as the cause if every candidate fails.
                if (sslhack == null) {
                    sslhack = firstException;
                }
            }
        }
        // In FIPS mode a failure of every candidate is an error; otherwise holder.newInstance is
        // called again with null as the provider.
        if (FipsMode.isEnabled()) {
            throw new GeneralSecurityException("No good Provider found.", sslhack);
        }
        return holder.newInstance(algorithm, null);
    }
}
