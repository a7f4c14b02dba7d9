package unnamed;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Process;

// Stands for Firebase's process details helper: the details of the process the app runs in.
public final class ProcessInfoUtils {
    private ProcessInfoUtils() {
    }

    /** The running process with this pid, or its name alone (importance 0, not the default) when the system lists none. */
    public static ProcessDetails lookup(Context context) {
        int pid = Process.myPid();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null && manager.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
                if (info.pid == pid) {
                    return new ProcessDetails(info.processName, pid, info.importance, info.processName.equals(context.getPackageName()));
                }
            }
        }
        return new ProcessDetails(Application.getProcessName(), pid, 0, false);
    }
}
