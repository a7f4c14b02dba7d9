package unnamed;

/** Stands for firebase-sessions' ProcessData: the pid and the per-launch token a process recorded. */
public final class ProcessRecord {
    public final int pid;
    public final String token;

    public ProcessRecord(int pid, String token) {
        this.pid = pid;
        this.token = token;
    }
}
