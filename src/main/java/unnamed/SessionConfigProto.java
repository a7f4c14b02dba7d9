/*
 * Protobuf-lite message holding an int id, a name, a repeated ProtoItem list, a nested ProtoConfig
 * and four booleans. Field presence is kept as bits in zzb: 1 for id, 2 for name, 8 for config and
 * 0x40 for hasExtra. The protobuf runtime gets its schema, new instances, builders, the default
 * instance and a parser through dynamicMethod.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;

public final class SessionConfigProto extends GeneratedMessageLite {

    private static final SessionConfigProto DEFAULT_INSTANCE;
    // Field names are resolved reflectively by the message schema.
    private int zzb;
    private int zzd;
    private boolean zzg;
    private ProtoConfig zzh;
    private boolean zzi;
    private boolean zzj;
    private boolean zzk;
    private String zze = "";
    private Internal.ProtobufList zzf = GeneratedMessageLite.emptyProtobufList();

    static {
        // The default instance is registered at class load, before newBuilder or parsing can need
        // it.
        SessionConfigProto instance = new SessionConfigProto();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(SessionConfigProto.class, instance);
    }

    public static MessageLiteWrapper2 newBuilder() {
        return (MessageLiteWrapper2) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * Never returns null: an unset config yields ProtoConfig's default instance.
     */
    public ProtoConfig getConfig() {
        ProtoConfig config = this.zzh;
        return config == null ? ProtoConfig.getDefaultInstance() : config;
    }

    public boolean isEnabled() {
        return this.zzi;
    }

    public boolean isVisible() {
        return this.zzj;
    }

    public boolean hasExtra() {
        return (zzb & 0x40) != 0;
    }

    public boolean isLocked() {
        return this.zzk;
    }

    public void setName(String value) {
        zzb |= 2;
        zze = value;
    }

    public void setItem(int index, ProtoItem item) {
        Internal.ProtobufList list = zzf;
        // The list may be the shared immutable empty list, so the first write swaps in a mutable
        // copy.
        if (!list.isModifiable()) {
            zzf = GeneratedMessageLite.mutableCopy(list);
        }
        // set does not grow the list, so the index must already exist or an
        // IndexOutOfBoundsException follows.
        zzf.set(index, item);
    }

    @Override
    public Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // Ordinal 0 returns byte 1 as the memoized initialized flag, 2 the message info, 3 a new
        // empty message, 4 a builder, 5 the default instance and 6 a parser. Ordinal 1 and any
        // other ordinal return null.
        int ordinal = method.ordinal();
        if (ordinal != 2) {
            if (ordinal != 3) {
                if (ordinal != 4) {
                    if (ordinal != 5) {
                        if (ordinal == 0) return (byte) 1;
                        if (ordinal != 6) return null;
                        return new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                    }
                    return DEFAULT_INSTANCE;
                }
                return new MessageLiteWrapper2(DEFAULT_INSTANCE);
            }
            return new SessionConfigProto();
        }
        return newMessageInfo(
                DEFAULT_INSTANCE,
                "",
                new Object[]{"", "", "", "", ProtoItem.class, "", "", "", "", ""});
    }

    public boolean hasId() {
        return (zzb & 1) != 0;
    }

    public int getId() {
        return this.zzd;
    }

    public String getName() {
        return this.zze;
    }

    public Internal.ProtobufList getItems() {
        return zzf;
    }

    public int getItemCount() {
        return zzf.size();
    }

    public ProtoItem getItem(int index) {
        return (ProtoItem) zzf.get(index);
    }

    public boolean hasConfig() {
        return (zzb & 8) != 0;
    }
}
