/*
 * Immutable value holding a trigger code and two heap dump flags. Equality, hashing and the text
 * form are all built from the same three fields, so equal objects hash alike.
 */
package unnamed;

public final class ProfilingTriggerData extends ProfilingTrigger {
    public final boolean heapDumpEnabled;
    public final boolean heapDumpGenerated;
    public final int trigger;

    public ProfilingTriggerData(int trigger, boolean heapDumpEnabled, boolean heapDumpGenerated) {
        this.trigger = trigger;
        this.heapDumpEnabled = heapDumpEnabled;
        this.heapDumpGenerated = heapDumpGenerated;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean result;
        if (obj == this) {
            return true;
        }
        if (obj instanceof ProfilingTrigger) {
            ProfilingTriggerData profilingTrigger = (ProfilingTriggerData) (ProfilingTrigger) obj;
            // Two triggers are equal only when the code and both flags all match.
            if (this.trigger == profilingTrigger.trigger && this.heapDumpEnabled == profilingTrigger.heapDumpEnabled && this.heapDumpGenerated == profilingTrigger.heapDumpGenerated) {
                result = true;
                return result;
            }
        }
        result = false;
        return result;
    }

    @Override
    public final int hashCode() {
        // Each field is folded in by XOR and then multiplied by 1000003, and the products wrap on
        // int overflow.
        int trigger = (this.trigger ^ 1000003) * 1000003;
        int i = 1231;
        // A boolean contributes 1231 for true and 1237 for false, the same values Boolean.hashCode
        // uses.
        int i2 = (trigger ^ (this.heapDumpEnabled ? 1231 : 1237)) * 1000003;
        if (true == this.heapDumpGenerated) {
            i = 1231;
        } else {
            i = 1237;
        }
        // The last flag is XORed in without a further multiply.
        return i2 ^ i;
    }

    @Override
    public final String toString() {
        return "ProfilingTrigger{trigger=" + this.trigger + ", isHeapDumpCollectionEnabled=" + this.heapDumpEnabled + ", wasHeapDumpGenerated=" + this.heapDumpGenerated + "}";
    }
}
