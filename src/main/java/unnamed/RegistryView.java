package unnamed;

import java.util.Map;

/** Stands for another registry whose four maps a MapRegistry copies. */
public abstract class RegistryView {
    public Map bindings;
    public Map providers;
    public Map instances;
    public Map aliases;
}
