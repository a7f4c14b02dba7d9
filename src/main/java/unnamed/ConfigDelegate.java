package unnamed;

/** Stands for the value a livekit room event (ConfigHolder) carries; no file reads it. */
public interface ConfigDelegate {
}
