/*
 * Protobuf enum with one real value, 0, plus an UNRECOGNIZED marker. getNumber refuses that
 * marker's number, reporting an illegal argument and returning 0.
 */
package unnamed;

import com.google.protobuf.Internal;

public enum ProtoNullableEnum implements Internal.EnumLite {
    NULL_VALUE(0),
    UNRECOGNIZED(-1);

    public final int value;

    ProtoNullableEnum(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        ErrorLog.illegalArgument("Can't get the number of an unknown enum value.");
        return 0;
    }
}
