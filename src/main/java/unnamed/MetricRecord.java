/*
 * A protobuf-lite message with name, title, count, score and ratio fields and a repeated list of
 * nested records of the same type. Presence of each scalar field is tracked by one bit in
 * bitField0_: 1 name, 2 title, 4 count, 8 score, 16 ratio. dynamicMethod answers the runtime's
 * requests for the schema, new instances, builders, the default instance and the parser. Instances
 * are built through newBuilder.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class MetricRecord extends GeneratedMessageLite {
    private static final MetricRecord DEFAULT_INSTANCE;
    /**
     * Setters turn a field's bit on and clear methods turn it off; the items list has no bit.
     */
    private int bitField0_;
    private long count_;
    private String name_ = "";
    private Internal.ProtobufList items_ = GeneratedMessageLite.emptyProtobufList();
    private double ratio_;
    private float score_;
    private String title_ = "";

    static {
        MetricRecord metricRecord = new MetricRecord();
        DEFAULT_INSTANCE = metricRecord;
        // Registering lets the protobuf runtime find the default instance by class when parsing or
        // building.
        GeneratedMessageLite.registerDefaultInstance(MetricRecord.class, metricRecord);
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // The ordinals follow MethodToInvoke: 0 memoized is-initialized, 2 build message info, 3
        // new mutable instance, 4 new builder, 5 default instance, 6 parser. Ordinal 1 and any
        // others fall through to null.
        switch (method.ordinal()) {
            case 0:
                // The message has no required fields, so it always reports itself as initialized.
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", "", "", "", "", "", MetricRecord.class};
                MetricRecord metricRecord = DEFAULT_INSTANCE;
                return newMessageInfo(metricRecord, "", objects);
            case 3:
                return new MetricRecord();
            case 4:
                return new AnalyticsSetterWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
            default:
                return null;
        }
    }

    public final boolean hasName() {
        return (this.bitField0_ & 1) != 0;
    }

    public final String getName() {
        return this.name_;
    }

    public final void setName(String name) {
        // The null check runs before the bit is set, so a rejected call leaves the message
        // unchanged.
        Objects.requireNonNull(name);
        this.bitField0_ |= 1;
        this.name_ = name;
    }

    public final boolean hasTitle() {
        return (this.bitField0_ & 2) != 0;
    }

    public final String getTitle() {
        return this.title_;
    }

    public final void setTitle(String title) {
        Objects.requireNonNull(title);
        this.bitField0_ |= 2;
        this.title_ = title;
    }

    public final void clearTitle() {
        // -3 is every bit except 2, so only the title bit is cleared; for example, 0b111 becomes
        // 0b101.
        this.bitField0_ &= -3;
        // Resets to the default instance's title rather than to a new empty string.
        this.title_ = DEFAULT_INSTANCE.title_;
    }

    public final boolean hasCount() {
        return (this.bitField0_ & 4) != 0;
    }

    public final long getCount() {
        return this.count_;
    }

    public final void setCount(long count) {
        this.bitField0_ |= 4;
        this.count_ = count;
    }

    public final void clearCount() {
        // -5 clears only bit 4, the count bit.
        this.bitField0_ &= -5;
        this.count_ = 0;
    }

    public final boolean hasScore() {
        return (this.bitField0_ & 8) != 0;
    }

    public final float getScore() {
        return this.score_;
    }

    public final boolean hasRatio() {
        return (this.bitField0_ & 16) != 0;
    }

    public final double getRatio() {
        return this.ratio_;
    }

    public final void setRatio(double ratio) {
        this.bitField0_ |= 16;
        this.ratio_ = ratio;
    }

    public final void clearRatio() {
        // -17 clears only bit 16, the ratio bit.
        this.bitField0_ &= -17;
        this.ratio_ = 0.0d;
    }

    public final List getItems() {
        return this.items_;
    }

    public final int getItemCount() {
        return this.items_.size();
    }

    public final void addItem(MetricRecord metricRecord) {
        Internal.ProtobufList protoList = this.items_;
        // Lists start as the shared immutable empty list; a mutable copy is made on first write,
        // so the shared list is never changed.
        if (!protoList.isModifiable()) {
            this.items_ = GeneratedMessageLite.mutableCopy(protoList);
        }
        this.items_.add(metricRecord);
    }

    public final void addAllItems(ArrayList arrayList) {
        Internal.ProtobufList protoList = this.items_;
        if (!protoList.isModifiable()) {
            this.items_ = GeneratedMessageLite.mutableCopy(protoList);
        }
        // The same copy-on-write step runs first, then every element of the given list is appended
        // in order.
        GeneratedMessageLite.addAll((Iterable) arrayList, (List) this.items_);
    }

    public final void clearItems() {
        // Swaps in the shared empty list rather than clearing the current one in place.
        this.items_ = GeneratedMessageLite.emptyProtobufList();
    }

    public static AnalyticsSetterWrapper newBuilder() {
        // The builder comes from the default instance through ordinal 4 of dynamicMethod.
        return (AnalyticsSetterWrapper) DEFAULT_INSTANCE.createBuilder();
    }
}
