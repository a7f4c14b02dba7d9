package unnamed;

import java.util.concurrent.Executors;

/** Stands for camera-pipe's CameraPipe.ThreadConfig (camera-pipe is not served): the executors the pipe runs on. */
public class ExecutorProvider {
    private ExecutorWrapper executor;

    /** The executor that setup steps run on, made on first use. */
    public synchronized ExecutorWrapper executor() {
        if (executor == null) {
            executor = new ExecutorWrapper(Executors.newSingleThreadScheduledExecutor());
        }
        return executor;
    }
}
