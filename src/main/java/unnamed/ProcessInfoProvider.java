/*
 * Supplies the current process name and the package name, each computed once on first use through
 * a Lazy. It merges them into a map keyed by process name. The pid is captured at construction.
 * withProcessInfo copies a given map, adds or replaces this process's entry, and returns a copy.
 * Given null, it returns a one-entry map instead.
 */
package unnamed;

import android.content.Context;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ProcessInfoProvider {

    public final Context context;
    public final Lazy packageNameLazy;
    public final Lazy processKeyLazy;
    public final Lazy processNameLazy;
    public final int pid = android.os.Process.myPid();
    public boolean initialized = false;

    public ProcessInfoProvider(Context context, ProcessSource processSource) {
        context.getClass();
        processSource.getClass();
        this.context = context;
        this.processNameLazy = LazyKt.lazy(new ProcessFieldSupplier(this, (byte) 0));
        this.packageNameLazy = LazyKt.lazy(new PackageNameSupplier(processSource));
        this.processKeyLazy = LazyKt.lazy(new ProcessFieldSupplier(this, (byte) 1));
    }

    public final String getProcessName() {
        return (String) this.processNameLazy.getValue();
    }

    public final String getPackageName() {
        Object value = this.packageNameLazy.getValue();
        // Throws if the supplier produced null, so callers always receive a non-null package name.
        value.getClass();
        return (String) value;
    }

    public final Map withProcessInfo(Map map) {
        if (map != null) {
            LinkedHashMap linkedHashMap = new LinkedHashMap(map);
            // A process name already present in the map is overwritten. The pid comes from a fresh
            // myPid call, not from the pid field.
            linkedHashMap.put(getProcessName(), new ProcessData(android.os.Process.myPid(), getPackageName()));
            return MapUtils.copyMap(linkedHashMap);
        }
        Map<String, ProcessData> singletonMap = Collections.singletonMap(getProcessName(), new ProcessData(android.os.Process.myPid(), getPackageName()));
        singletonMap.getClass();
        return singletonMap;
    }
}
