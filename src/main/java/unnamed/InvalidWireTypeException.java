/*
 * Protobuf parse exception with a fixed message for a tag whose wire type is invalid.
 */
package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

public final class InvalidWireTypeException extends InvalidProtocolBufferException {
    public InvalidWireTypeException() {
        super("Protocol message tag had invalid wire type.");
    }
}
