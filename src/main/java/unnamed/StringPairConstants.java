/*
 * Holds one shared protobuf MapEntryLite default instance for a map whose keys and values are both
 * strings.
 */
package unnamed;

import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat;

public abstract class StringPairConstants {
    public static final MapEntryLite DEFAULT_STRING_PAIR = MapEntryLite.newDefaultInstance(
            WireFormat.FieldType.STRING,
            "",
            WireFormat.FieldType.STRING,
            ""
    );
}
