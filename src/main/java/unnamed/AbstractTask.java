package unnamed;

/**
 * Adds no members. Every behaviour comes from Task.
 */
public abstract class AbstractTask extends Task {
}
