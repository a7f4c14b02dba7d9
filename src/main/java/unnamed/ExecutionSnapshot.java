/*
 * Holds seven values fixed at construction and has no logic of its own. The execution, the lists
 * and the query index are stored as the references passed in, so a caller that changes a list
 * afterwards changes what this snapshot holds.
 */
package unnamed;

import java.util.List;

/** Stands for Firebase Crashlytics' report application value: what ExecutionBuilder.build gathers. */
public final class ExecutionSnapshot {
    public final ExecutionRecord execution;
    public final List inputs;
    public final List outputs;
    /**
     * Boxed rather than boolean, so it can be null when the flag was never set.
     */
    public final Boolean hasViewHierarchy;
    public final QueryIndex queryIndex;
    public final List extras;
    public final int hierarchyLimit;

    public ExecutionSnapshot(ExecutionRecord execution, List inputs, List outputs, Boolean hasViewHierarchy, QueryIndex queryIndex, List extras, int hierarchyLimit) {
        this.execution = execution;
        this.inputs = inputs;
        this.outputs = outputs;
        this.hasViewHierarchy = hasViewHierarchy;
        this.queryIndex = queryIndex;
        this.extras = extras;
        this.hierarchyLimit = hierarchyLimit;
    }
}
