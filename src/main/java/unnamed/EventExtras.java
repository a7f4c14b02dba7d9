package unnamed;

/** Stands for ML Kit's logged event extras that DetectionPayload takes from its builder; nothing is called on it. */
public interface EventExtras {
}
