package unnamed;

/** Stands for the runnable camera-core's SequentialExecutor queues for each command: it runs the command and shows as it. */
public final class SerialTask implements Runnable {
    public final Runnable command;

    public SerialTask(Runnable command) {
        this.command = command;
    }

    @Override
    public final void run() {
        command.run();
    }

    @Override
    public final String toString() {
        return command.toString();
    }
}
