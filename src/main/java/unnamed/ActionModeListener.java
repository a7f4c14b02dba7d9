package unnamed;

/**
 * Callbacks for the start, finish and creation of a support action mode.
 */
public interface ActionModeListener {
    void onSupportActionModeFinished(SupportActionMode actionMode);
    void onSupportActionModeStarted(SupportActionMode actionMode);
    SupportActionMode onWindowStartingSupportActionMode(SupportActionModeCallback callback);
}
