package unnamed;

/** Stands for camera-pipe's CameraPipe.ThreadConfig (camera-pipe is not served): the executors the pipe runs on. */
public class ExecutorProvider {
}
