/*
 * Holds one shared EntryMetadata that pairs two protobuf STRING field types with empty string
 * defaults.
 */
package unnamed;

import com.google.protobuf.WireFormat;

public abstract class StringDefaults {
    public static final EntryMetadata DEFAULT_STRING = new EntryMetadata(WireFormat.FieldType.STRING, "", WireFormat.FieldType.STRING, "");
}
