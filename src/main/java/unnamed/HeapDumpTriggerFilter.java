package unnamed;

import java.io.File;
import java.util.function.Predicate;

/**
 * Filter over File objects; kind picks which test is applied.
 */
public final class HeapDumpTriggerFilter implements Predicate {
    // 0 and 1 match the trigger file names, any other value checks that the file exists.
    public final byte kind;

    public HeapDumpTriggerFilter(byte kind) {
        this.kind = kind;
    }

    @Override
    public final boolean test(Object obj) {
        // The cast is unchecked, so passing anything other than a File throws ClassCastException.
        File file = (File) obj;
        switch (this.kind) {
            case 0:
                return file.getName().contains("trigger-heap-dump-collection-enabled");
            case 1:
                return file.getName().contains("trigger-heap-dump-generated");
            default:
                return file.exists();
        }
    }
}
