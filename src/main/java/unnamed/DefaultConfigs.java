/*
 * Holds one shared map-entry spec with string key and value types, built once.
 */
package unnamed;

public abstract class DefaultConfigs {
    public static final MapEntrySpec DEFAULT = new MapEntrySpec(FieldType.STRING, "", FieldType.STRING, "");
}
