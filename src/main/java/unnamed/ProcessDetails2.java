/*
 * Immutable value object describing one process: its name, pid, importance and whether it is the
 * default process. equals and hashCode both use all four fields, so equal objects hash alike.
 * toString prints them in a fixed labelled form.
 */
package unnamed;

public final class ProcessDetails2 {
    public final String processName;
    public final int pid;
    public final int importance;
    public final boolean isDefaultProcess;

    public ProcessDetails2(String processName, int pid, int importance, boolean isDefaultProcess) {
        this.processName = processName;
        this.pid = pid;
        this.importance = importance;
        this.isDefaultProcess = isDefaultProcess;
    }

    @Override
    public final boolean equals(Object other) {
        // An identity match returns true without comparing fields.
        if (this != other) {
            if (other instanceof ProcessDetails2) {
                ProcessDetails2 processDetails = (ProcessDetails2) other;
                // processName is compared with equals, so a null name in this object throws
                // NullPointerException.
                if (this.processName.equals(processDetails.processName) && this.pid == processDetails.pid && this.importance == processDetails.importance && this.isDefaultProcess == processDetails.isDefaultProcess) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The name's hash times 31 seeds the chain; HashUtils.combine folds in pid and then
        // importance with multiplier 31.
        int hash = this.processName.hashCode() * 31;
        int withPid = HashUtils.combine(this.pid, hash, 31);
        int withImportance = HashUtils.combine(this.importance, withPid, 31);
        // Boolean.hashCode is 1231 for true and 1237 for false, so the flag changes the sum.
        return Boolean.hashCode(this.isDefaultProcess) + withImportance;
    }

    @Override
    public final String toString() {
        // The label reads "ProcessDetails", not this class's name.
        StringBuilder sb = new StringBuilder("ProcessDetails(processName=");
        sb.append(this.processName);
        sb.append(", pid=");
        sb.append(this.pid);
        sb.append(", importance=");
        sb.append(this.importance);
        sb.append(", isDefaultProcess=");
        return ClassMapper.finish(sb, this.isDefaultProcess, ')');
    }
}
