package unnamed;

import android.content.Context;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Process name, package name and process key are computed lazily, on first access.
 */
public final class ProcessInfoProvider {

    public final Context context;
    public final LazyValue packageNameLazy;
    public final LazyValue processKeyLazy;
    public final LazyValue processNameLazy;
    public final int pid = android.os.Process.myPid();
    public boolean initialized = false;

    public ProcessInfoProvider(Context context, ProcessSource processSource) {
        context.getClass();
        processSource.getClass();
        this.context = context;
        this.processNameLazy = new LazyValue(new ProcessSupplier(this, (byte) 0));
        this.packageNameLazy = new LazyValue(new PackageNameSupplier(processSource, (byte) 14));
        this.processKeyLazy = new LazyValue(new ProcessSupplier(this, (byte) 1));
    }

    public final String getProcessName() {
        return (String) this.processNameLazy.getValue();
    }

    public final String getPackageName() {
        Object value = this.packageNameLazy.getValue();
        // A null package name throws here; getProcessName performs no such check.
        value.getClass();
        return (String) value;
    }

    public final Map withProcessInfo(Map map) {
        // Copies the input so the caller's map is untouched, then adds or replaces the entry for
        // this process name.
        if (map != null) {
            LinkedHashMap linkedHashMap = new LinkedHashMap(map);
            linkedHashMap.put(getProcessName(), new ProcessData(android.os.Process.myPid(), getPackageName()));
            return MapUtils.copyMap(linkedHashMap);
        }
        // With no input map, returns a single-entry map that cannot be modified.
        Map<String, ProcessData> singletonMap = Collections.singletonMap(getProcessName(), new ProcessData(android.os.Process.myPid(), getPackageName()));
        singletonMap.getClass();
        return singletonMap;
    }
}
