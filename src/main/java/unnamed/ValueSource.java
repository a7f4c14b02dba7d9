package unnamed;

/** Stands for the value a lottie text callback hands on; nothing calls a member of it. */
public interface ValueSource {
}
