package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

/** The "display over other apps" permission that a call needs before it is taken. */
public final class OverlayPermission {
    private OverlayPermission() {}

    public static boolean isGranted(Context context) {
        return Settings.canDrawOverlays(context);
    }

    /** Opens the system page for this app; when the user comes back to the screen with it granted, onGranted runs once. */
    public static void request(Activity activity, Runnable onGranted) {
        activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityResumed(Activity a) {
                if (a != activity) return;
                a.getApplication().unregisterActivityLifecycleCallbacks(this);
                if (isGranted(a)) onGranted.run();
            }
            @Override public void onActivityDestroyed(Activity a) {
                if (a == activity) a.getApplication().unregisterActivityLifecycleCallbacks(this);
            }
            @Override public void onActivityCreated(Activity a, Bundle b) {}
            @Override public void onActivityStarted(Activity a) {}
            @Override public void onActivityPaused(Activity a) {}
            @Override public void onActivityStopped(Activity a) {}
            @Override public void onActivitySaveInstanceState(Activity a, Bundle b) {}
        });
        activity.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.getPackageName())));
    }
}
