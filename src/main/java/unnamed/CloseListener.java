package unnamed;

/** Told when a CallbackFileOutputStream has closed its file. */
public interface CloseListener {
    void onClose();
}
