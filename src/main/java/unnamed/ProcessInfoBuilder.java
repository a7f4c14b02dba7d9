/*
 * Builder that assembles ProcessDetails once name, pid, importance and defaultProcess are all set.
 */
package unnamed;

public final class ProcessInfoBuilder {
    public int importance;
    // bit 0: pid set, bit 1: importance set, bit 2: defaultProcess set
    public byte initBits;
    public boolean defaultProcess;
    public String processName;
    public int pid;

    public final ProcessDetails build() {
        String str;
        // 7 means bits 0, 1 and 2 are all set; a null processName fails even then.
        if (this.initBits == 7 && (str = this.processName) != null) {
            return new ProcessDetails(str, this.pid, this.importance, this.defaultProcess);
        }
        // Each missing property is named; e.g. initBits 1 with a name set gives " importance
        // defaultProcess".
        StringBuilder errorStringBuilder = new StringBuilder();
        if (this.processName == null) {
            errorStringBuilder.append(" processName");
        }
        if ((this.initBits & 1) == 0) {
            errorStringBuilder.append(" pid");
        }
        if ((this.initBits & 2) == 0) {
            errorStringBuilder.append(" importance");
        }
        if ((this.initBits & 4) == 0) {
            errorStringBuilder.append(" defaultProcess");
        }
        // Nothing is built on this path; ErrorLog.fail gets the message and null is returned if it
        // does not throw.
        ErrorLog.fail(HashUtil.join("Missing required properties:", errorStringBuilder));
        return null;
    }
}
