package unnamed;

/** Stands for Firebase Crashlytics' report RolloutAssignment: one rollout's parameter as a session event carries it. */
public abstract class RolloutAssignmentBase {
}
