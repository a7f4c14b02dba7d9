package unnamed;

/** Stands for a Kotlin library's mutable attribute map that a configuring lambda fills (TimestampCallback). */
public interface AttributeStore {
    void set(Object key, Object value);
}
