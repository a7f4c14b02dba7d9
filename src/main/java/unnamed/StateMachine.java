package unnamed;

/** Stands for the kotlin-compiled suspend function a continuation state belongs to: resumed with that state, it runs on from the label the state holds. */
public interface StateMachine {
    Object resume(SuspendLambdaState state);
}
