/*
 * Protobuf-lite message whose setters each set a presence bit in bitField and whose clear methods
 * drop that bit and restore the default. The has methods therefore report whether a field was set,
 * not whether it is nonzero. The default instance from the static block backs newBuilder and
 * dynamicMethod.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

import java.util.Objects;

/**
 * Lite message whose optional fields record their presence in {@link #bitField}.
 */
public final class MeasurementMessage extends GeneratedMessageLite {

    private static final MeasurementMessage DEFAULT_INSTANCE;

    /**
     * Presence bits of the optional fields.
     */
    private int bitField;
    private long timestamp;
    private String name;
    private String label;
    private long duration;
    private float floatValue;
    private double weight;

    public MeasurementMessage() {
        name = "";
        label = "";
    }

    /**
     * Returns a new builder for this message.
     *
     * @return a new builder
     */
    public static MeasurementMessageBuilder newBuilder() {
        return (MeasurementMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final boolean hasWeight() {
        // Weight uses bit 0x20; timestamp, name, label and duration use 1, 2, 4 and 8.
        return (bitField & 0x20) != 0;
    }

    public final double getWeight() {
        return weight;
    }

    public final void setTimestamp(long value) {
        bitField |= 1;
        timestamp = value;
    }

    public final void setName(String value) {
        // Null is rejected before the bit is set, so a failed call leaves the message unchanged.
        Objects.requireNonNull(value);
        bitField |= 2;
        name = value;
    }

    public final void setLabel(String value) {
        bitField |= 4;
        label = value;
    }

    public final void clearLabel() {
        // -5 is ~4, so only the label bit is cleared, and the label takes the default instance's
        // value.
        bitField &= -5;
        label = DEFAULT_INSTANCE.label;
    }

    public final void setDuration(long value) {
        bitField |= 8;
        duration = value;
    }

    public final void clearDuration() {
        // -9 is ~8. Example: a bitField of 0x2D becomes 0x25, turning hasDuration false and
        // keeping the other bits.
        bitField &= -9;
        duration = 0L;
    }

    public final void setWeight(double value) {
        bitField |= 0x20;
        weight = value;
    }

    public final void clearWeight() {
        bitField &= -33;
        weight = 0.0;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // Ordinal 0 returns 1, 2 builds the message info from the default instance, 3 to 6 return
        // a new message, a builder, the default instance and a parser; others give null.
        switch (method.ordinal()) {
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
            case 2:
                return newMessageInfo(
                        DEFAULT_INSTANCE,
                        "",
                        new Object[]{"", "", "", "", "", "", ""});
            case 3:
                return new MeasurementMessage();
            case 4:
                return new MeasurementMessageBuilder(DEFAULT_INSTANCE);
            case 0:
                return (byte) 1;
            default:
                return null;
        }
    }

    public final boolean hasTimestamp() {
        return (bitField & 1) != 0;
    }

    public final long getTimestamp() {
        return timestamp;
    }

    public final String getName() {
        return name;
    }

    public final boolean hasLabel() {
        return (bitField & 4) != 0;
    }

    public final String getLabel() {
        return label;
    }

    public final boolean hasDuration() {
        // setDuration(0) still counts as present; only clearDuration drops the bit.
        return (bitField & 8) != 0;
    }

    public final long getDuration() {
        return duration;
    }

    static {
        MeasurementMessage instance = new MeasurementMessage();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(MeasurementMessage.class, instance);
    }
}
