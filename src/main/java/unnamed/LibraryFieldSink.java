/*
 * Packs a target, a payload and a kind byte into one object that answers many callback interfaces.
 * The interface method the caller invokes decides how target and payload are cast and used, and
 * onResult, create and onCancel also switch on kind. Roles include storing a produced file in a
 * holder and running its ready hook, starting a one-time startup report, forwarding an activity
 * result and releasing its launcher, and switching a renderer's input format. Others fan a signal
 * out to two listeners, build traced or platform-info components, cancel an animation or
 * transition, and schedule camera initialization. All three fields are final, so an instance keeps
 * one role for its lifetime.
 */
package unnamed;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.SystemClock;
import android.os.Trace;
import android.util.Pair;

import androidx.transition.Transition;

import com.google.firebase.FirebaseCommonRegistrar;

import java.io.File;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Holds FieldSink's library kinds: ActivityResultRegistry's launcher result (onResult default),
 * Facebook SDK's startup report, firebase components' traced and platform-info factories (create),
 * FragmentManager's animator cancel (11) and androidx.transition's cancel (onCancel default),
 * camera-effects' transform update, camera-lifecycle's init completer, and the file, signal and
 * event relays; camera-core's option copier (7) and a future listener (27) are built with it.
 * Kind picks the branch, as in FieldSink.
 */
public final class LibraryFieldSink implements Action, MiscUtilsBase, InstanceFactory, CancelListener, TransformListener, ResultHandler, FileCallback, EventListener3, SignalListener {
    /**
     * Only create and onCancel test specific values: 10 selects the traced factory in create, and
     * 11 selects the animator in onCancel. Every other value falls to the default branches.
     */
    public final byte kind;
    public final Object target;
    public final Object payload;

    /**
     * Argument order is target, payload, kind, which differs from the field declaration order.
     */
    public LibraryFieldSink(Object target, Object payload, byte kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void onFile(File file) {
        // The source and the file are written before onReady runs, so the hook sees both values.
        // With no hook set, they simply wait in the holder to be read later.
        FileResultHolder holder = (FileResultHolder) this.target;
        holder.source = (FileSource) this.payload;
        holder.file = file;
        Runnable runnable = holder.onReady;
        if (runnable != null) {
            runnable.run();
        }
    }

    /**
     * Failures are reported to CrashGuard against the class or instance that failed. Once
     * StartupReporter's class itself has been reported, this method returns at once on every later
     * call. The report needs both the app setting and the feature flag to be on.
     */
    public void scheduleReportIfEnabled() {
        AppSettings appSettings = (AppSettings) this.target;
        String value = (String) this.payload;
        if (CrashGuard.reportedObjects.contains(StartupReporter.class)) {
            return;
        }
        try {
            // A null settings object counts as disabled.
            boolean enabled = appSettings != null && appSettings.enabled;
            SdkContext sdkContext = SdkContext.INSTANCE;
            FeatureConfig featureConfig = FeatureConfig.INSTANCE;
            boolean isEnabled = false;
            // If FeatureConfig has already been reported as crashing, isEnabled stays false and no
            // report is scheduled.
            if (!CrashGuard.reportedObjects.contains(FeatureConfig.class)) {
                try {
                    featureConfig.ensureInitialized();
                    isEnabled = FeatureConfig.settings.isEnabled();
                } catch (Throwable th) {
                    CrashGuard.reportCrash(FeatureConfig.class, th);
                }
            }
            if (enabled && isEnabled && !CrashGuard.reportedObjects.contains(StartupReporter.INSTANCE)) {
                try {
                    // The static flag is set before the task is submitted, so repeated calls
                    // submit at most one StartupReportTask.
                    if (!StartupReporter.started) {
                        StartupReporter.started = true;
                        SdkContext.getExecutor().execute(new StartupReportTask(value, (byte) 0));
                    }
                } catch (Throwable th2) {
                    CrashGuard.reportCrash(StartupReporter.INSTANCE, th2);
                }
            }
        } catch (Throwable th3) {
            CrashGuard.reportCrash(StartupReporter.class, th3);
        }
    }

    @Override
    public void onResult(Object obj) {
        switch (this.kind) {
            default:
                TaggedHolder taggedHolder = (TaggedHolder) this.target;
                StableIdConfig stableIdConfig = (StableIdConfig) this.payload;
                Pair pair = (Pair) obj;
                ((ResultDispatcher) taggedHolder.value).dispatch(MiscUtils.mapIndex(1), ((Number) pair.first).intValue(), (Intent) pair.second);
                ResultLauncher launcher = (ResultLauncher) stableIdConfig.launcher;
                if (launcher != null) {
                    launcher.release();
                }
                stableIdConfig.launcher = null;
                return;
        }
    }

    @Override
    public void onTransformUpdate(TransformInfo transformInfo) {
        SurfaceSession surfaceSession = (SurfaceSession) this.target;
        // YUV is chosen only when the processor options support it and this update carries a
        // camera transform. For example, YUV support combined with hasCameraTransform false gives
        // DEFAULT.
        InputFormat format = (((ProcessorConfig) this.payload).options.supportsYuv() && transformInfo.hasCameraTransform) ? InputFormat.YUV : InputFormat.DEFAULT;
        FrameRenderer renderer = surfaceSession.renderer;
        // The renderer must already be initialized and this call must run on its GL thread before
        // any of its state is touched.
        GlChecks.checkFlag((AtomicBoolean) renderer.initialized, true);
        GlChecks.checkThread((Thread) renderer.glThread);
        // Reconfiguring only when the format changes means repeated identical updates cost
        // nothing.
        if (((InputFormat) renderer.inputFormat) != format) {
            renderer.inputFormat = format;
            renderer.reconfigure(renderer.surface);
        }
    }

    @Override
    public void onSignal(Signal signal) {
        // Target runs before payload, and an exception from the first listener stops the second
        // from seeing the signal.
        SignalListener first = (SignalListener) this.target;
        SignalListener second = (SignalListener) this.payload;
        first.onSignal(signal);
        second.onSignal(signal);
    }

    @Override
    public void onEvent(UiEvent event) {
        // The incoming UiEvent is not used. The SourceEvent captured in target is forwarded
        // instead.
        SourceEvent sourceEvent = (SourceEvent) this.target;
        ((EventListener3) this.payload).onEvent(sourceEvent);
    }

    @Override
    public Object create(DependencyContainer container) {
        switch (this.kind) {
            // The delegate's create runs inside a trace section named by target. The finally block
            // ends the section even when the delegate throws, keeping begin and end balanced.
            case 10:
                TracedFactory tracedFactory = (TracedFactory) this.payload;
                String sectionName = (String) this.target;
                try {
                    Trace.beginSection(sectionName);
                    return tracedFactory.delegate.create(container);
                } finally {
                    Trace.endSection();
                }
            default:
                // The branch is chosen by the FocusHelper's own kind, not by this object's kind.
                // The result is a NamedValue keyed by target, with an empty string as the value
                // whenever the data is unavailable.
                FocusHelper focusHelper = (FocusHelper) this.payload;
                Context context = (Context) container.get(Context.class);
                byte valueKind = focusHelper.kind;
                String value = "";
                switch (valueKind) {
                    case 9:
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        if (applicationInfo != null) {
                            value = String.valueOf(applicationInfo.targetSdkVersion);
                        }
                        return new NamedValue((String) this.target, value);
                    case 10:
                        ApplicationInfo applicationInfo2 = context.getApplicationInfo();
                        // ApplicationInfo.minSdkVersion exists only from API 24, so older devices
                        // report an empty value.
                        if (applicationInfo2 != null && Build.VERSION.SDK_INT >= 24) {
                            value = String.valueOf(applicationInfo2.minSdkVersion);
                        }
                        return new NamedValue((String) this.target, value);
                    case 11:
                        // The features are checked in the order tv, watch, auto, embedded, and the
                        // first match wins. A device matching none of them gets an empty value,
                        // and embedded is only checked from API 26.
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                            value = "tv";
                        } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                            value = "watch";
                        } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                            value = "auto";
                        } else if (Build.VERSION.SDK_INT >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                            value = "embedded";
                        }
                        return new NamedValue((String) this.target, value);
                    default:
                        // getInstallerPackageName returns null when no installer is recorded,
                        // which leaves the value empty.
                        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                        if (installerPackageName != null) {
                            value = FirebaseCommonRegistrar.a(installerPackageName);
                        }
                        return new NamedValue((String) this.target, value);
                }
        }
    }

    @Override
    public void onCancel() {
        switch (this.kind) {
            // end() moves the animator to its final values instead of leaving it mid-frame. The
            // logging branch and the fall-through return do the same thing.
            case 11:
                Animator animator = (Animator) this.target;
                androidx.fragment.app.x effect = (androidx.fragment.app.x) this.payload;
                animator.end();
                if (androidx.fragment.app.s.G(2)) {
                    effect.toString();
                    return;
                }
                return;
            default:
                Transition transition = (Transition) this.target;
                DispatchRunnable4 dispatchRunnable4 = (DispatchRunnable4) this.payload;
                // The transition is cancelled before the runnable runs, so the runnable sees the
                // transition already stopped.
                transition.cancel();
                dispatchRunnable4.run();
                return;
        }
    }

    @Override
    public Object attachCompleter(FutureCompleter completer) {
        // The completer is passed to the task rather than completed here, so this method returns
        // right away with a fixed label string. The start time comes from elapsedRealtime, which
        // ignores wall-clock changes.
        CameraInitializer cameraInitializer = (CameraInitializer) this.target;
        Context context = (Context) this.payload;
        Executor executor = cameraInitializer.executor;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        executor.execute(new CameraInitTask(cameraInitializer, context, executor, 1, completer, elapsedRealtime));
        return "CameraX initInternal";
    }
}
