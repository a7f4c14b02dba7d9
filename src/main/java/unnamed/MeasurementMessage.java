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
    public static MeasurementMessageBuilder C() {
        return (MeasurementMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final boolean A() {
        return (bitField & 0x20) != 0;
    }

    public final double B() {
        return weight;
    }

    public final void D(long value) {
        bitField |= 1;
        timestamp = value;
    }

    public final void E(String value) {
        Objects.requireNonNull(value);
        bitField |= 2;
        name = value;
    }

    public final void F(String value) {
        bitField |= 4;
        label = value;
    }

    public final void G() {
        bitField &= -5;
        label = DEFAULT_INSTANCE.label;
    }

    public final void H(long value) {
        bitField |= 8;
        duration = value;
    }

    public final void I() {
        bitField &= -9;
        duration = 0L;
    }

    public final void J(double value) {
        bitField |= 0x20;
        weight = value;
    }

    public final void K() {
        bitField &= -33;
        weight = 0.0;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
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
            default:
                return null;
        }
    }

    public final boolean t() {
        return (bitField & 1) != 0;
    }

    public final long u() {
        return timestamp;
    }

    public final String v() {
        return name;
    }

    public final boolean w() {
        return (bitField & 4) != 0;
    }

    public final String x() {
        return label;
    }

    public final boolean y() {
        return (bitField & 8) != 0;
    }

    public final long z() {
        return duration;
    }

    static {
        MeasurementMessage instance = new MeasurementMessage();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(MeasurementMessage.class, instance);
    }
}
