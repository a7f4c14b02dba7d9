package unnamed;

/** Stands for a library's listener that ListenerRegistry keeps as its active one. */
public interface RegisteredListener {
}
