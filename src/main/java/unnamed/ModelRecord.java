package unnamed;

/** Stands for play-services' internal model that ModelConverter fills: the identifier and key, or the name and label. */
public final class ModelRecord {
    public String identifier;
    public String key;
    public String name;
    public String label;
    public boolean flag;
}
