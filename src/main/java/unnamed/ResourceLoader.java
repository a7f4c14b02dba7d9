package unnamed;

/** A loader that a Provider2 makes; nothing else is asked of it. */
public interface ResourceLoader {
}
