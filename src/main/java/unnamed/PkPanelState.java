package unnamed;

/**
 * The state of the live room's PK panel, which the screen holds in pkPanelState. No code of the
 * room fills or reads it: the PK strip's state lives on the screen itself (pkMatch, pkActive,
 * pkTimer) and in PkDialogController.
 */
public final class PkPanelState {
}
