package unnamed;

/** Stands for Firebase Crashlytics' RolloutAssignment.RolloutVariant: which rollout and which of its variants. */
public abstract class RolloutVariant {
}
