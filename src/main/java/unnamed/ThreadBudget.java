package unnamed;

/** Stands for a logging library's per-thread recursion depth (KeyProcessor stops expanding repeated keys past 20). */
public final class ThreadBudget {
    public static final ThreadLocal current = ThreadLocal.withInitial(ThreadBudget::new);

    public int depth;
}
