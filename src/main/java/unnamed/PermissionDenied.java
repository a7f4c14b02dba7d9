package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

/**
 * Told when the live room did not get the microphone (and camera) it asked for. A permission
 * that can still be asked for is explained as needed; one the user blocked ("don't ask again")
 * points to the app's settings. Closing runs onClose (a room being created closes the screen).
 */
public final class PermissionDenied {
    private PermissionDenied() {
    }

    public static void show(Activity activity, boolean withCamera, Runnable onClose) {
        if (activity.isFinishing()) return;
        boolean blocked = !ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.RECORD_AUDIO")
                && (!withCamera || !ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.CAMERA"));
        int title = blocked ? StringResources.permission_blocked_title : StringResources.permission_needed_title;
        int message = blocked
                ? (withCamera ? StringResources.permission_blocked_camera_mic : StringResources.permission_blocked_mic)
                : (withCamera ? StringResources.permission_needed_camera_mic : StringResources.permission_needed_mic);
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(StringResources.open_settings, (dialog, which) -> {
                    activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", activity.getPackageName(), null)));
                    if (onClose != null) onClose.run();
                })
                .setNegativeButton(StringResources.close, (dialog, which) -> {
                    if (onClose != null) onClose.run();
                })
                .show();
    }
}
