/*
 * Collects a ProcessDescriptor for each running process the ActivityManager reports under this
 * app's uid, in the system's order. With no ActivityManager or no process list, it returns an
 * empty list.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import java.util.ArrayList;
import java.util.List;

/** Stands for firebase-sessions' ProcessDetailsProvider: the app's running processes (those of its own uid). */
public final class ProcessListing {
    private ProcessListing() {}

    /**
     * context is typed Object and cast to Context, so any other object fails with
     * ClassCastException.
     */
    public static ArrayList list(Object context) {
        ArrayList processes = new ArrayList();
        ActivityManager manager = (ActivityManager) ((Context) context).getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> running = manager == null ? null : manager.getRunningAppProcesses();
        if (running != null) {
            for (ActivityManager.RunningAppProcessInfo info : running) {
                if (info.uid == Process.myUid()) {
                    processes.add(new ProcessDescriptor(info.processName, info.pid));
                }
            }
        }
        return processes;
    }
}
