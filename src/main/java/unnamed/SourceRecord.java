package unnamed;

/** Stands for play-services' internal wire record that ModelConverter turns into a ModelRecord. */
public class SourceRecord {
    public String key;
    public String identifier;
    public String name;
    public String label;
    public boolean flag;
}
