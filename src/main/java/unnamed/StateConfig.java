package unnamed;

// Stands for the configuration a StateHolder2 keeps; nothing reads a member of it.
public final class StateConfig {
}
