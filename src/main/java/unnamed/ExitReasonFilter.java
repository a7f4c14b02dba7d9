/*
 * Predicate over ApplicationExitInfo records, with the kind byte choosing the test. Kind 0 matches
 * reason code 6. Kind 1 matches reason 3 with "OOM" in the description, or reason 2 with status
 * SIGKILL. Any other kind matches reason 13 with "MemoryLimiter:AnonSwap" in the description.
 * Input of any other type throws ClassCastException.
 */
package unnamed;

import android.app.ApplicationExitInfo;
import android.system.OsConstants;

import java.util.function.Predicate;

public final class ExitReasonFilter implements Predicate {

    public final byte kind;

    public ExitReasonFilter(byte kind) {
        this.kind = kind;
    }

    @Override
    public final boolean test(Object o) {
        byte kind = this.kind;
        ApplicationExitInfo obj = (ApplicationExitInfo) o;

        boolean lowMemory;
        boolean killed;

        switch (kind) {
            case 0:
                return obj.getReason() == 6;
            case 1:

                // The null check comes before contains, so a record with no description fails the
                // match instead of throwing.
                lowMemory = obj.getReason() == 3 && obj.getDescription() != null && obj.getDescription().contains("OOM");

                killed = obj.getReason() == 2 && obj.getStatus() == OsConstants.SIGKILL;


                return lowMemory || killed;

            default:
                return obj.getReason() == 13 && obj.getDescription() != null
                        && obj.getDescription().contains("MemoryLimiter:AnonSwap");
        }
    }
}
