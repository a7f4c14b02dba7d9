/*
 * Protobuf lite builder with no members of its own; its constructor hands the given message to the
 * base Builder.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ProtoMessageWrapper4 extends GeneratedMessageLite.Builder implements ProtoMessage4OrBuilder {
    public ProtoMessageWrapper4(GeneratedMessageLite builder) {
        super(builder);
    }
}
