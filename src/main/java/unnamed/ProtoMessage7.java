/*
 * A protobuf-lite message class. One default instance is registered when the class loads, and
 * dynamicMethod answers the runtime's requests, chosen by MethodToInvoke ordinal, for
 * initialization state, schema info, new instances, a builder, the default instance and a parser.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;

public final class ProtoMessage7 extends GeneratedMessageLite {
    private static final ProtoMessage7 DEFAULT_INSTANCE = new ProtoMessage7();
    private int bitField0;
    private NestedMessage nestedMessage;
    private int pageSize;
    private int pageNumber;
    private RequestOptions requestOptions;
    private SortOrder sortOrder;
    private Filter filter;
    private int flags;
    /**
     * Starts at 2. The default branch of dynamicMethod overwrites it with 0 or 1, and ordinal 0
     * reads it back as a Byte.
     */
    private byte memoizedIsInitialized = 2;
    private String name = "";
    private String description = "";
    /**
     * Every list field below starts as this one list from emptyProtobufList, because each
     * initializer copies the field above it. They share that instance until a field is replaced.
     */
    private Internal.ProtobufList emptyList = emptyProtobufList();
    private Internal.ProtobufList tags = this.emptyList;
    private Internal.ProtobufList items = this.tags;
    private Internal.ProtobufList entries = this.items;
    private Internal.ProtobufList values = this.entries;
    private Internal.ProtobufList extras = this.values;
    private String prefix = "";
    private Internal.ProtobufList options = this.extras;
    private Internal.ProtobufList defaults = this.options;

    static {
        GeneratedMessageLite.registerDefaultInstance(ProtoMessage7.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object obj, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 2:
                // Ordinal 2 returns the message info built from DEFAULT_INSTANCE and an object
                // array that also names the classes LiteStringMessage and FieldEntry.
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", "", "", LiteStringMessage.class, "", "", "", "", "", FieldEntry.class, "", "", "", "", ""});
            case 3:
                return new ProtoMessage7();
            case 4:
                // Each call creates a new DefaultInstanceProvider around the shared default
                // instance.
                return new DefaultInstanceProvider(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
            // Ordinals not listed, including 1, land here and set the memoized flag before
            // returning null. For example, a null obj stores 0, and any other value stores 1.
            default:
                this.memoizedIsInitialized = obj == null ? (byte) 0 : 1;
                return null;
        }
    }
}
