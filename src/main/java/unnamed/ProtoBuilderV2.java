/*
 * Protobuf lite builder that starts from the message instance passed to it and also implements
 * ProtoMessageAccessorV2.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ProtoBuilderV2
    extends GeneratedMessageLite.Builder
    implements ProtoMessageAccessorV2 {
    public ProtoBuilderV2(GeneratedMessageLite builder) {
        super(builder);
    }
}
