package unnamed;

/** Stands for ML Kit's logged event options that DetectionPayload takes from its builder; nothing is called on it. */
public interface EventConfig {
}
