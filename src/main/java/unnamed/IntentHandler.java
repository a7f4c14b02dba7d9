package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.calbetro.probasilive.CalbeTroApplication;
import com.calbetro.probasilive.activity.App_Block_Activity;
import com.calbetro.probasilive.network.PresenceReporter;

import java.lang.ref.WeakReference;

/**
 * Tracks the application's resumed activity and the app's presence (heartbeats while any activity
 * is started), clears the notice flag when the block screen goes, and starts intents from the
 * current activity.
 */
public final class IntentHandler implements Application.ActivityLifecycleCallbacks {
    public final CalbeTroApplication app;
    public final byte kind;

    public IntentHandler(CalbeTroApplication app, byte kind) {
        this.app = app;
        this.kind = kind;
    }

    /** Starts the intent from the resumed activity, or as a new task when none is resumed. */
    public final void handle(Intent intent) {
        Activity current = app.currentActivity == null ? null : (Activity) app.currentActivity.get();
        if (current != null) {
            current.startActivity(intent);
        } else {
            app.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        app.currentActivity = new WeakReference(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (activity instanceof App_Block_Activity) {
            app.noticeShowing = false;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        PresenceReporter.onActivityStarted(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        PresenceReporter.onActivityStopped();
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
