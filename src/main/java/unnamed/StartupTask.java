package unnamed;

/**
 * Work that the application posts to run once its onCreate has returned. The one caller (kind 10)
 * gives no target and no hint of further work, so the task has nothing more to run.
 */
public final class StartupTask implements Runnable {
    public final byte kind;

    public StartupTask(byte kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
