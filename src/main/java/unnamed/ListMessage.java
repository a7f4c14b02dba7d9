/*
 * Protobuf-lite message holding one repeated field, items_. The default instance is registered in
 * the static block so the runtime can find it. parseFrom hands the bytes and registry to the
 * runtime, which uses that default instance as the prototype.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.List;

public final class ListMessage extends GeneratedMessageLite {
    private static final ListMessage DEFAULT_INSTANCE = new ListMessage();
    private Internal.ProtobufList items_ = GeneratedMessageLite.emptyProtobufList();

    static {
        GeneratedMessageLite.registerDefaultInstance(ListMessage.class, DEFAULT_INSTANCE);
    }

    public static ListMessage parseFrom(byte[] bytes, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, registry);
    }

    // Answers a message operation, selected by its ordinal.
    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // Ordinals follow MethodToInvoke: 0 returns 1 (already initialized), 2 message info, 3 a
        // new mutable instance, 4 a builder, 5 the default instance, and 6 a parser. Ordinal 1 and
        // any other value return null.
        int operation = method.ordinal();
        if (operation == 2) {
            return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{""});
        }
        if (operation == 3) {
            return new ListMessage();
        }
        if (operation == 0) {
            return (byte) 1;
        }
        if (operation != 4) {
            if (operation != 5) {
                if (operation != 6) {
                    return null;
                }
                return new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
            }
            return DEFAULT_INSTANCE;
        }
        return new DefaultInstanceBuilder(DEFAULT_INSTANCE);
    }

    /**
     * Returns the field itself, so callers see the message's own list object.
     */
    public final List getItems() {
        return this.items_;
    }
}
