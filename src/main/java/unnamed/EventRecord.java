package unnamed;

/** Stands for ML Kit's logged event record that DetectionPayload takes from its builder; nothing is called on it. */
public interface EventRecord {
}
