package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Process;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/** Stands for firebase-sessions' ProcessDataManager: this process's name, pid and launch token, and whether it has started a session yet. */
public final class ProcessTracker {
    public final Object processInfos;
    public final String token = UUID.randomUUID().toString();
    public boolean refreshed;

    public ProcessTracker(Context context) {
        this.processInfos = context;
    }

    public String currentProcessName() {
        return Application.getProcessName();
    }

    public String currentProcessToken() {
        return token;
    }

    /** The map with this process's record put in. */
    public Map withCurrentProcess(Map processMap) {
        Map updated = new LinkedHashMap(processMap);
        updated.put(currentProcessName(), new ProcessRecord(Process.myPid(), token));
        return updated;
    }
}
