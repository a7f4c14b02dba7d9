package unnamed;

import java.util.List;

public final class ExecutionBuilder {
    public ExecutionRecord execution;
    public List extras;
    public Boolean hasViewHierarchy;
    public int hierarchyLimit;
    public byte initBits;
    public List inputs;
    public List outputs;
    public QueryIndex queryIndex;

    /**
     * Builds only when execution is set and initBits is exactly 1. Otherwise the names of the
     * missing properties are thrown as an IllegalStateException.
     */
    public final ExecutionSnapshot build() {
        if (this.initBits == 1 && this.execution != null) {
            return new ExecutionSnapshot(this.execution, this.inputs, this.outputs, this.hasViewHierarchy, this.queryIndex, this.extras, this.hierarchyLimit);
        }
        StringBuilder sb = new StringBuilder();
        if (this.execution == null) {
            sb.append(" execution");
        }
        // Bit 0 of initBits is reported as uiOrientation.
        if ((1 & this.initBits) == 0) {
            sb.append(" uiOrientation");
        }
        throw new IllegalStateException("Missing required properties:" + sb);
    }
}
