package unnamed;

/** The owner a BackgroundTask of the process-kill kind is made for; BackgroundTask ignores it. */
public interface TaskOwner {
}
