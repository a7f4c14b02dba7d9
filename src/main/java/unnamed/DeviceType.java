/*
 * Four device types, each with a numeric code 0 to 3 that getValue widens to int.
 */
package unnamed;

public enum DeviceType implements IntValue {
    TYPE_UNKNOWN(0),
    TYPE_THIN(1),
    TYPE_THICK(2),
    TYPE_GMV(3);

    public final byte value;

    DeviceType(int value) {
        this.value = (byte) value;
    }

    @Override
    public final int getValue() {
        return this.value;
    }
}
