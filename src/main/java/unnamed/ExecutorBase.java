package unnamed;

/** Stands for androidx arch's TaskExecutor, the base of its default main-thread executor (MainThreadExecutor2). */
public abstract class ExecutorBase {
}
