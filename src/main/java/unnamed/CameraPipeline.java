package unnamed;

/** Stands for camera-pipe's CameraPipeComponent: the graph CameraPipe is built on, from its config module and its thread config module. */
public final class CameraPipeline {
    public final BottomSheetState configModule;
    public final DialogBuilder threadConfigModule;

    public CameraPipeline(BottomSheetState configModule, DialogBuilder threadConfigModule) {
        this.configModule = configModule;
        this.threadConfigModule = threadConfigModule;
    }
}
