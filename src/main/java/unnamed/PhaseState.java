/*
 * Enumerates four phases: undefined, setup, moving and finished.
 */
package unnamed;

public enum PhaseState {
    UNDEFINED,
    SETUP,
    MOVING,
    FINISHED
}
