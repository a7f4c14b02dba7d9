/*
 * Protobuf-lite message holding an enum-coded type value and a ProtoList of items that
 * RawMessageInfo ties to ItemMessage. A single default instance is created and registered with
 * GeneratedMessageLite at class load. The runtime reaches its info, instances, builder and parser
 * through integer codes passed to k.
 */
package unnamed;

public final class RepeatedEnumMessage extends GeneratedMessageLite implements Initializable {
    private static final RepeatedEnumMessage DEFAULT_INSTANCE;
    private int bitField;
    private int typeValue;
    private ProtoList items;

    static {
        DEFAULT_INSTANCE = new RepeatedEnumMessage();
        GeneratedMessageLite.registerDefaultInstance(RepeatedEnumMessage.class, DEFAULT_INSTANCE);
    }

    public RepeatedEnumMessage() {
        // New messages start with the shared EMPTY list, not a fresh allocation.
        this.items = ObjectArrayList2.EMPTY;
    }

    public final ProtoList getItemsList() {
        return this.items;
    }

    /**
     * When TypeEnum.fromNumber gives 0, the method returns 1 instead; any other result passes
     * through, so 3 stays 3.
     */
    public final int getTypeOrDefault() {
        int n;
        int n2;
        n = TypeEnum.fromNumber(this.typeValue);
        if (n == 0) {
            n2 = 1;
        } else {
            n2 = n;
        }

        return n2;
    }

    public static RepeatedEnumMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Switches on i - 1. Code 0 returns byte 1, 2 builds RawMessageInfo with TYPE_VERIFIER and
     * ItemMessage.class, 3 makes a fresh message, 4 wraps the default in a CopyOnWriteWrapper, 5
     * returns the default and 6 a parser. Code 1 and any other code return null.
     */
    @Override
    public final Object k(int i, GeneratedMessageLite other) {
        switch (i - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                Object[] arrobject = new Object[]{"", "", EnumVerifiers.TYPE_VERIFIER, "", ItemMessage.class};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", arrobject);
            }
            case 3: {
                return new RepeatedEnumMessage();
            }
            case 4: {
                return new CopyOnWriteWrapper(DEFAULT_INSTANCE, (byte) 1);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                return new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
            }
        }
        return null;
    }
}
