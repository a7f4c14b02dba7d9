package unnamed;

/**
 * Possible outcomes of a network request.
 */
public enum NetworkResultStatus {
    /**
     * Declaration order fixes each constant's ordinal(), so append new outcomes at the end.
     */
    SUCCESS,
    SERVER_ERROR,
    NO_CONNECTIVITY,
    UNKNOWN_ERROR
}
