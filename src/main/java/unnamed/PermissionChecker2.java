/*
 * Checks a runtime permission for this process and, if it is granted, its matching app op. Returns
 * 0 when both allow it, -1 when the permission is denied or no package is found, and -2 when the
 * app op is not allowed.
 */
package unnamed;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Binder;
import android.os.Build;

import java.util.Objects;

public abstract class PermissionChecker2 {
    public static int checkPermissionOp(final Context context, final String permission) {
        final int pid = android.os.Process.myPid();
        final int uid = android.os.Process.myUid();
        String result = context.getPackageName();
        if (context.checkPermission(permission, pid, uid) == -1) {
            return -1;
        }
        final String op = AppOpsManager.permissionToOp(permission);
        // A permission with no app op is decided by the permission check alone.
        if (op == null) {
            return 0;
        }
        // Falls back to the first package registered for the uid when the context reports no
        // package name.
        if (result == null) {
            final String[] packagesForUid = context.getPackageManager().getPackagesForUid(uid);
            if (packagesForUid == null || packagesForUid.length <= 0) {
                return -1;
            }
            result = packagesForUid[0];
        }
        int n;
        if (android.os.Process.myUid() == uid && Objects.equals(context.getPackageName(), result)) {
            // From Android Q, the op is checked for the calling uid and then for this uid with the
            // op package name; a missing AppOpsManager counts as mode 1, which is not allowed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                final AppOpsManager ops = context.getSystemService(AppOpsManager.class);
                final int callingUid = Binder.getCallingUid();
                final int n2 = (ops == null) ? 1 : ops.checkOpNoThrow(op, callingUid, result);
                if (n2 != 0) {
                    n = n2;
                }
                else {
                    final String packageName = AppOpsHelper.getOpPackageName(context);
                    n = 1;
                    if (ops != null) {
                        n = ops.checkOpNoThrow(op, uid, packageName);
                    }
                }
            }
            else {
                n = context.getSystemService(AppOpsManager.class).noteProxyOpNoThrow(op, result);
            }
        }
        else {
            n = context.getSystemService(AppOpsManager.class).noteProxyOpNoThrow(op, result);
        }
        // Any mode other than AppOpsManager.MODE_ALLOWED (0) is reported as -2.
        return (n != 0) ? -2 : 0;
    }
}
