/*
 * Process-wide setup plus state shared with the app's screens. onCreate installs activity
 * lifecycle callbacks and a crash handler that receives the previously installed default handler.
 * It then posts a startup task to the main thread and initialises SVGA sound, ignoring any
 * failure. Next it registers the session listener, registers a config listener and refreshes the
 * config at once, and syncs push registration. applyConfig turns a config into at most one notice
 * posted on the main thread, checking maintenance first, then a required update, then an optional
 * one. onTrimMemory shrinks the SVGA memory cache according to the trim level.
 */
package com.calbetro.probasilive;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;

import com.calbetro.probasilive.network.ApiClient;
import com.calbetro.probasilive.network.AppConfigManager;
import com.calbetro.probasilive.network.PushRegistrar;
import com.calbetro.probasilive.network.model.ApiModels;
import com.opensource.svgaplayer.SVGASoundManager;

import java.lang.ref.WeakReference;

import unnamed.AppConfigListener;
import unnamed.CrashHandler;
import unnamed.IntentHandler;
import unnamed.MessageDispatchTask;
import unnamed.SessionListener;
import unnamed.StartupTask;
import unnamed.SvgaCache;

public class CalbeTroApplication extends Application {
    /** TaskRunnable2 reads it first, as the compiled code does. */
    public static int NO_FLAGS;


    /**
     * Bound to the main looper, so posted tasks run on the UI thread whatever thread posts them.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Held weakly, so the application does not keep an activity from being collected.
     */
    public WeakReference currentActivity;

    public boolean noticeShowing = false;

    /** Set once the optional-update notice has been posted, so it is offered only once. */
    public boolean updateShown = false;

    /** True for an UnsupportedOperationException thrown from LiveKit's audio package. */
    public static boolean isLiveKitAudioError(Throwable e) {
        if (!(e instanceof UnsupportedOperationException)) {
            return false;
        }
        StackTraceElement[] stackTrace = e.getStackTrace();
        for (StackTraceElement element : stackTrace) {
            if (element.getClassName().startsWith("io.livekit.android.audio.")) {
                return true;
            }
        }
        return false;
    }

    /** Posts the maintenance or update notice that the config asks for. */
    public final void applyConfig(ApiModels.AppConfig config) {
        ApiModels.AppConfig.Maintenance maintenance = config.maintenance;
        // An active maintenance notice returns early, so no update notice is posted alongside it.
        if (maintenance != null && maintenance.active) {
            String message = maintenance.message;
            mainHandler.post(new MessageDispatchTask((byte) 0, this, "maintenance", message, false));
            return;
        }
        ApiModels.AppConfig.UpdateInfo update = config.update;
        if (update != null) {
            // A required update is posted on every call, and updateShown does not gate it.
            if (update.required) {
                String message = update.message;
                mainHandler.post(new MessageDispatchTask((byte) 0, this, "update", message, false));
                return;
            }
            // updateShown is never reset in this class, so the optional notice is posted at most
            // once per process.
            if (update.available && !updateShown) {
                updateShown = true;
                String message = update.message;
                mainHandler.post(new MessageDispatchTask((byte) 0, this, "update", message, true));
            }
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        registerActivityLifecycleCallbacks(new IntentHandler(this, (byte) 0));
        // The handler that was installed before is passed to CrashHandler, so it is not simply
        // discarded.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(Thread.getDefaultUncaughtExceptionHandler()));

        // Posted instead of run directly, so it executes after onCreate has returned.
        mainHandler.post(new StartupTask((byte) 10));

        // A failing sound init must not stop startup.
        try {
            SVGASoundManager.INSTANCE.init();
        } catch (Throwable ignored) {
        }

        ApiClient.setSessionListener(new SessionListener(this));

        // Maintenance / update gate: listen for config changes and refresh it now.
        AppConfigManager.setConfigListener(new AppConfigListener(this));
        // A second, separate AppConfigListener receives the result of this immediate refresh,
        // while the one registered above handles later changes.
        AppConfigManager.get(this).refresh(new AppConfigListener(this));

        PushRegistrar.sync(this);
    }

    /** Clears the SVGA memory cache under memory pressure. */
    @Override
    public final void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Levels below TRIM_MEMORY_RUNNING_LOW leave the cache untouched.
        LruCache memCache = SvgaCache.getInstance(this).memoryCache;
        // Any level at or above TRIM_MEMORY_RUNNING_LOW empties the cache entirely.
        if (level >= TRIM_MEMORY_RUNNING_LOW) {
            memCache.evictAll();
            return;
        }
        if (level >= TRIM_MEMORY_BACKGROUND) {
            memCache.trimToSize(memCache.size() / 2);
        }
    }
}
