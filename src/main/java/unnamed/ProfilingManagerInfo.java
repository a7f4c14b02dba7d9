/*
 * Value holder for one profiling trigger, with equality, hashing and text all derived from that
 * trigger.
 */
package unnamed;

public final class ProfilingManagerInfo extends unnamed.ProfilingInfo {
    public final unnamed.ProfilingTriggerData profilingTrigger;

    public ProfilingManagerInfo(unnamed.ProfilingTriggerData profilingTriggerData) {
        this.profilingTrigger = profilingTriggerData;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Two instances are equal when their triggers are equal.
        if (obj instanceof unnamed.ProfilingInfo) {
            return this.profilingTrigger.equals(((unnamed.ProfilingManagerInfo) ((unnamed.ProfilingInfo) obj)).profilingTrigger);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Equal triggers give equal hash codes, because the constant XOR is the same for every
        // instance.
        return this.profilingTrigger.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        // Prints the trigger inside braces, for example
        // "ProfilingManagerInfo{profilingTrigger=…}".
        return "ProfilingManagerInfo{profilingTrigger=" + this.profilingTrigger + "}";
    }
}
