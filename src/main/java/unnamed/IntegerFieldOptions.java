/*
 * Holds the shared default entry for a protobuf map with int32 keys and uint32 values, both
 * defaulting to 0.
 */
package unnamed;

import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat;

public abstract class IntegerFieldOptions {
    public static final MapEntryLite defaultOptions = MapEntryLite.newDefaultInstance(WireFormat.FieldType.INT32, 0, WireFormat.FieldType.UINT32, 0);
}
