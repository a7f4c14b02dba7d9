/*
 * Maps each field type to its default value. ENUM and MESSAGE have no fixed default, so both hold
 * null.
 */
package unnamed;

import com.google.protobuf.ByteString;

import java.io.Serializable;

public enum FieldType {
    INT(0),
    LONG(0L),
    FLOAT(Float.valueOf(0.0f)),
    DOUBLE(Double.valueOf(0.0d)),
    BOOLEAN(Boolean.FALSE),
    STRING(""),
    BYTE_STRING(ByteString.EMPTY),
    ENUM(null),
    MESSAGE(null);

    public final Object defaultValue;

    FieldType(Serializable serializable) {
        this.defaultValue = serializable;
    }
}
