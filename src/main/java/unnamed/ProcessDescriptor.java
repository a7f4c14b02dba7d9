package unnamed;

/** Stands for firebase-sessions' ProcessDetails: a running process of the app, by name and pid. */
public final class ProcessDescriptor {
    public final String processName;
    public final int pid;

    public ProcessDescriptor(String processName, int pid) {
        this.processName = processName;
        this.pid = pid;
    }
}
