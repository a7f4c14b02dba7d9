package unnamed;

/** The voice room's StatusPollingTask field; the room holds one but calls nothing on it. */
public final class StatusPollingTask {
}
