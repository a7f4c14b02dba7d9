/*
 * Builds ProfilingTriggerData only once all three fields are marked as set in the setFlags bit
 * mask. Otherwise it logs which ones are missing and returns null.
 */
package unnamed;

public final class HeapDumpTriggerBuilder {
    public byte setFlags;
    public boolean heapDumpEnabled;
    public boolean heapDumpGenerated;
    public int triggerId;

    public final ProfilingTriggerData build() {
        // Bit 1 marks triggerId, bit 2 heapDumpEnabled and bit 4 heapDumpGenerated. For example,
        // flags 5 lacks bit 2, so the message names only isHeapDumpCollectionEnabled.
        if (this.setFlags != 7) {
            StringBuilder sb = new StringBuilder();
            if ((this.setFlags & 1) == 0) {
                sb.append(" trigger");
            }
            if ((this.setFlags & 2) == 0) {
                sb.append(" isHeapDumpCollectionEnabled");
            }
            if ((this.setFlags & 4) == 0) {
                sb.append(" wasHeapDumpGenerated");
            }
            ErrorLog.log(HashUtil.join("Missing required properties:", sb));
            return null;
        }
        return new ProfilingTriggerData(this.triggerId, this.heapDumpEnabled, this.heapDumpGenerated);
    }
}
