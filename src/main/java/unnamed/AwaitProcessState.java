package unnamed;

/** Stands for kotlinx-coroutines' JobSupport as the owner class that its function references (AwaitProcessFunction) name; INITIAL_STATE is the state word a job starts from. */
public abstract class AwaitProcessState {
    public static final int INITIAL_STATE = 0;
}
