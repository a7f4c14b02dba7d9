/*
 * Activatable whose outcome is always null and whose only state is an active flag fixed at
 * construction.
 */
package unnamed;

public final class EmptyState implements Activatable {

    public final Result getOutcome() {
        return null;
    }

    public final boolean active;

    public final boolean isActive() {
        return active;
    }

    public EmptyState(boolean active) {
        this.active = active;
    }

    public final String toString() {
        // Hands an "Empty{" prefix, then "Active" or "New" depending on the flag, and a closing
        // brace to ClassMapper.finish.
        return ClassMapper.finish(new StringBuilder("Empty{"), this.active ? "Active" : "New", '}');
    }
}
