/*
 * Static wrappers that each pass their argument to one Android framework call: audio capture
 * policy, a trace counter, notification delegation, render node bounds, navigation bar contrast
 * and starting a foreground service.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.graphics.RenderNode;
import android.media.AudioManager;
import android.os.Trace;
import android.view.Window;

import com.calbetro.probasilive.service.MediaSessionService;

public abstract class PlatformCalls {
    public static void disallowCapture(AudioManager audioManager) {
        // Policy 3 is AudioAttributes.ALLOW_CAPTURE_BY_NONE, and the 1 used below is
        // ALLOW_CAPTURE_BY_ALL.
        audioManager.setAllowedCapturePolicy(3);
    }

    public static void recordRenderCounter(long frame) {
        Trace.setCounter("RenderWindow", frame);
    }

    public static void setGmsNotificationDelegate(NotificationManager notificationManager) {
        notificationManager.setNotificationDelegate("com.google.android.gms");
    }

    public static void setNodePosition(RenderNode renderNode, int right, int bottom) {
        // The node always starts at the origin, so right and bottom also act as its width and
        // height.
        renderNode.setPosition(0, 0, right, bottom);
    }

    public static void allowCaptureByAll(AudioManager audioManager) {
        audioManager.setAllowedCapturePolicy(1);
    }

    public static void enforceNavigationBarContrast(Window window) {
        window.setNavigationBarContrastEnforced(true);
    }

    public static void startForegroundNotification(MediaSessionService service, Notification notification, int type) {
        // Notification ID 4210 is fixed; startForeground rejects an ID of zero, and reusing the
        // same ID updates the same notification.
        service.startForeground(4210, notification, type);
    }

    public static void clearNotificationDelegate(NotificationManager notificationManager) {
        // Passing null removes any delegate set by setGmsNotificationDelegate.
        notificationManager.setNotificationDelegate(null);
    }
}
