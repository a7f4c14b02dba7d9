/*
 * Static Android helpers that make an activity's window draw edge to edge with the system bars
 * hidden, and that check whether the current user's storage is unlocked. The unlock check caches a
 * positive answer in a volatile flag and a shared UserManager, both guarded by the class lock, so
 * later calls return without touching the system service.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Process;
import android.os.UserManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;


public abstract class DirectBootUtils {

    /**
     * Only ever changes from false to true, and volatile makes that change visible to the unlocked
     * fast-path read.
     */
    public static volatile boolean sUserUnlocked = false;

    /**
     * Read and written only while holding the DirectBootUtils class lock, and cleared again once
     * unlocking is confirmed.
     */
    public static UserManager sUserManager = null;

    public static void applyEdgeToEdge(final BaseActivity activity) {

        final Window window = activity.getWindow();

        // Lets content extend under the status and navigation bars instead of being inset by them.
        WindowCompat.setDecorFitsSystemWindows(window, false);

        // Cutout modes exist only from API 28, so older devices skip the short-edge layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            DecoderConfigHelper.allowCutoutShortEdges(layoutParams);
        }

        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);

        // The bars are hidden and come back for a while on a swipe.
        WindowInsetsControllerCompat insetsController = new WindowInsetsControllerCompat(window, window.getDecorView());
        insetsController.hide(WindowInsetsCompat.Type.systemBars());
        insetsController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }

    /**
     * Returns true when the user is unlocked or is not running, and also when no UserManager is
     * available. It returns false only after two attempts both fail.
     */
    public static boolean isUserUnlocked(Context context) {
        if (sUserUnlocked) {
            return true;
        }

        // Double-checked locking: the flag is read again under the lock because another thread may
        // have set it after the fast check.
        synchronized (DirectBootUtils.class) {
            boolean unlockedChecked = sUserUnlocked;
            if (!unlockedChecked) {
                // Runs at most two attempts. A failed attempt clears the manager so that the next
                // attempt fetches it again.
                for (int i = 1; i <= 2; i++) {
                    if (sUserManager == null) {
                        sUserManager = context.getSystemService(UserManager.class);
                        if (sUserManager == null) {
                            // No UserManager service counts as unlocked, so the caller is never
                            // blocked on it.
                            unlockedChecked = true;
                            break;
                        }
                    }
                    // The manager can be dead; drop it and retry with a fresh one
                    try {
                        // A user who is not running is also treated as unlocked.
                        unlockedChecked = sUserManager.isUserUnlocked() ||
                                !sUserManager.isUserRunning(Process.myUserHandle());
                        break;
                    } catch (NullPointerException ignored) {
                    }
                    sUserManager = null;
                }
                // Once a true answer is cached, the manager is no longer needed, so the reference
                // is dropped.
                if (unlockedChecked) {
                    sUserManager = null;
                }
                if (unlockedChecked) {
                    sUserUnlocked = true;
                }
                // A false result is not cached, so the next call asks the system again.
                return unlockedChecked;
            }
            return true;
        }
    }
}
