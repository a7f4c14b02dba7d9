/*
 * Holds a process id and a uuid string, with equality, hashing and text output over both. One
 * constructor sets the fields directly; the other also takes a mask of fields already read and
 * refuses to build unless both bits are set.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class ProcessData {
    public final int pid;
    public final String uuid;
    public static final ProcessDataCompanion Companion = new ProcessDataCompanion();

    public ProcessData(int i, int i2, String str) {
        // both fields (bits 0 and 1) must have been present
        if (3 != (i & 3)) {
            // With mask 1, 1 & 3 is 1, not 3, so the helper is told which expected bit is missing
            // and throws; throw null keeps the constructor from reaching the assignments.
            PluginExceptionsKt.throwMissingFieldException(i, 3, ProcessDataSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.pid = i2;
        this.uuid = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProcessData)) {
            return false;
        }
        ProcessData processData = (ProcessData) obj;
        return this.pid == processData.pid && Intrinsics.areEqual(this.uuid, processData.uuid);
    }

    @Override
    public final int hashCode() {
        // A pid of 7 and a uuid hashing to h give h + 217.
        return this.uuid.hashCode() + (Integer.hashCode(this.pid) * 31);
    }

    @Override
    public final String toString() {
        int i = this.pid;
        String str = this.uuid;
        StringBuilder sb = new StringBuilder("ProcessData(pid=");
        sb.append(i);
        sb.append(", uuid=");
        return sb.append(str).append(')').toString();
    }

    public ProcessData(int i, String str) {
        this.pid = i;
        this.uuid = str;
    }
}
