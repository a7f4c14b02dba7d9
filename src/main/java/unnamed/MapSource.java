package unnamed;

/** Stands for Guava's internal immutable map over a flat key/value array (table: key, value, key, value...). */
public class MapSource {
    public Object table;
}
