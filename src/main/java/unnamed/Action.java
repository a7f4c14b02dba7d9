package unnamed;

/** A dialog's confirm action: the confirm dialogs run it as any Runnable. */
public interface Action extends Runnable {
    void run();
}
