package unnamed;

/** Stands for camera-pipe's CameraPipe.Flags (camera-pipe is not served): the pipe's feature flags, all at their defaults. */
public class ConfigFlags {
}
