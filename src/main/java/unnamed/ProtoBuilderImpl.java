/*
 * Protobuf-lite builder over the given message instance, also typed as ProtoBase2.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ProtoBuilderImpl extends GeneratedMessageLite.Builder implements ProtoBase2 {
    public ProtoBuilderImpl(GeneratedMessageLite cVar) {
        super(cVar);
    }
}
