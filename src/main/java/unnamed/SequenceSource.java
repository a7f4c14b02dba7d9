package unnamed;

/** Stands for kotlin's internal indexed sequence source that a sequence iterator walks. */
public interface SequenceSource {
}
