package unnamed;

/** Stands for a library component part that ModuleComponents holds; nothing calls a member of it. */
public interface ScopeProvider {
}
