package unnamed;

/** Stands for camera-pipe's ThreadConfigModule: the thread config that CameraPipe's graph builds its executors from. */
public final class DialogBuilder {
    public final ExecutorProvider provider;

    public DialogBuilder(ExecutorProvider provider) {
        this.provider = provider;
    }
}
