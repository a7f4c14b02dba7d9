/*
 * Lite protobuf message with scalar, string, nested-message and repeated fields, registered with
 * the runtime through its default instance. zzb is a presence bitmask read by the has methods.
 * dynamicMethod answers the runtime's requests for message info, new instances, builders, the
 * default instance and a parser. Repeated fields start as the shared immutable empty list, the set
 * methods copy a list before writing to it, and the clear methods swap in an empty list again.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;

import java.util.List;

// Field names are resolved reflectively by the protobuf runtime, so they keep their generated form.
public final class ProtoMessage6 extends GeneratedMessageLite {

    private static final ProtoMessage6 DEFAULT_INSTANCE = new ProtoMessage6();
    /**
     * Presence bits: 0x1 timestamp, 0x2 id, 0x80 info, 0x200 extra. Example: zzb = 0x81 makes
     * hasTimestamp and hasInfo true and hasId and hasExtra false.
     */
    private int zzb;
    private long zzd;
    private int zzf;
    private boolean zzk;
    private InfoMessage zzp;
    private SessionConfig zzq;
    private ExtraMessage zzr;
    private AuxiliaryMessage zzs;
    private ConfigMessage zzt;
    private String zze = "";
    private Internal.ProtobufList zzg;
    private Internal.ProtobufList zzh;
    private Internal.ProtobufList zzi;
    private String zzj;
    private Internal.ProtobufList zzl;
    private Internal.ProtobufList zzm;
    private String zzn;
    private String zzo;
    private Internal.IntList zzu;

    static {
        // Registration lets the runtime find DEFAULT_INSTANCE for this class when parsing or
        // building.
        GeneratedMessageLite.registerDefaultInstance(ProtoMessage6.class, DEFAULT_INSTANCE);
    }

    public ProtoMessage6() {
        // One empty list instance backs all six repeated message fields; it is not modifiable, so
        // writes go through mutableCopy first.
        var arr = GeneratedMessageLite.emptyProtobufList();
        this.zzg = arr;
        this.zzh = arr;
        this.zzi = arr;
        this.zzj = "";
        this.zzl = arr;
        this.zzm = arr;
        this.zzn = "";
        this.zzo = "";
        this.zzu = GeneratedMessageLite.emptyIntList();
    }

    public static ProtoMessage6Builder newBuilder() {
        // The cast holds because dynamicMethod's builder request returns a ProtoMessage6Builder.
        return (ProtoMessage6Builder) ProtoMessage6.DEFAULT_INSTANCE.createBuilder();
    }

    public static ProtoMessage6 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final int getEntriesCount() {
        return this.zzh.size();
    }

    public final ConfigMessage2 getEntries(int n) {
        return (ConfigMessage2) this.zzh.get(n);
    }

    public final List getTagsList() {
        return this.zzi;
    }

    public final List getLabelsList() {
        return this.zzl;
    }

    public final int getLabelsCount() {
        return this.zzl.size();
    }

    public final Internal.ProtobufList getOptionsList() {
        return this.zzm;
    }

    public final String getTitle() {
        return this.zzn;
    }

    public final boolean hasInfo() {
        return (zzb & 0x80) != 0;
    }

    public final InfoMessage getInfo() {
        InfoMessage zzp = this.zzp;
        // Never returns null: an unset info yields InfoMessage's default instance.
        return zzp == null ? InfoMessage.getDefaultInstance() : zzp;
    }

    public final boolean hasExtra() {
        return (zzb & 0x200) != 0;
    }

    public final ExtraMessage getExtra() {
        ExtraMessage zzr = this.zzr;
        return zzr == null ? ExtraMessage.getDefaultInstance() : zzr;
    }

    public final Internal.IntList getCodesList() {
        return this.zzu;
    }

    public final void setItems(int index, PlainStringMessage value) {
        Internal.ProtobufList field0 = this.zzg;
        // The first write replaces the list with a modifiable copy and stores it, so later writes
        // reuse that copy. index must lie within the current size, as List.set requires.
        if (!field0.isModifiable()) {
            field0 = GeneratedMessageLite.mutableCopy(field0);
            this.zzg = field0;
        }
        field0.set(index, value);
    }

    public final void setEntries(int index, ConfigMessage2 value) {
        Internal.ProtobufList field0 = this.zzh;
        if (!field0.isModifiable()) {
            field0 = GeneratedMessageLite.mutableCopy(field0);
            this.zzh = field0;
        }
        field0.set(index, value);
    }

    public final void clearTags() {
        // Replaces rather than empties the list, so a list reference obtained earlier from
        // getTagsList keeps its old contents.
        this.zzi = GeneratedMessageLite.emptyProtobufList();
    }

    public final void clearLabels() {
        this.zzl = GeneratedMessageLite.emptyProtobufList();
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // Ordinals follow MethodToInvoke: 0 memoized is-initialized, 2 message info, 3 new mutable
        // instance, 4 new builder, 5 default instance, 6 parser.
        var n = method.ordinal();
        switch (n) {
            case 0:
                // Always reports the message as initialized, so no required-field check runs.
                return (byte) 1;
            case 2:
                // The class entries give the runtime the element types of the repeated message
                // fields.
                Object[] fields = new Object[] {"", "", "", "", "", PlainStringMessage.class, "", ConfigMessage2.class, "", TagMessage.class, "", "",
                        "", LabelMessage.class, "", OptionMessage.class, "", "", "", "", "", "", "", ""};
                return newMessageInfo(
                    ProtoMessage6.DEFAULT_INSTANCE,
                    "",
                    fields
                );
            case 3:
                return new ProtoMessage6();
            case 4:
                return new ProtoMessage6Builder(ProtoMessage6.DEFAULT_INSTANCE);
            case 5:
                return ProtoMessage6.DEFAULT_INSTANCE;
            case 6:
                return new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
            default:
                // Ordinal 1, which sets the memoized value, and any unknown ordinal return null.
                return null;
        }
    }

    public final boolean hasTimestamp() {
        return (zzb & 1) != 0;
    }

    public final long getTimestamp() {
        // Returns 0 when unset; only hasTimestamp tells an explicit 0 from an absent value.
        return this.zzd;
    }

    public final boolean hasId() {
        return (zzb & 2) != 0;
    }

    public final String getId() {
        // Starts as an empty string, so this getter never returns null before a value is set.
        return this.zze;
    }

    public final Internal.ProtobufList getItemsList() {
        return this.zzg;
    }

    public final int getItemsCount() {
        return this.zzg.size();
    }

    public final PlainStringMessage getItems(int i) {
        return (PlainStringMessage) this.zzg.get(i);
    }
}
