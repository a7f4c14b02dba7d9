/*
 * Base for protobuf-style messages that serialise either into an exactly sized byte array or onto
 * an OutputStream through a buffered writer. Both paths first size the message through
 * computeSerializedSize and need the subclass to be a MessageWithUnknownFields.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public abstract class ProtoMessageBase {
    protected transient int cachedSize;

    public abstract int computeSerializedSize(SizeWriter sizeWriter);

    public final byte[] toByteArray() {
        try {
            MessageWithUnknownFields messageWithUnknownFields = (MessageWithUnknownFields) this;
            int size = messageWithUnknownFields.computeSerializedSize(null);
            // A zero size skips allocation and returns the shared empty array.
            if (size == 0) {
                return ProtoInternal.EMPTY_BYTE_ARRAY;
            }
            byte[] bArr = new byte[size];
            CodedOutput output = new ArrayCodedOutput(bArr, size);
            ((MessageWithUnknownFields) this).writeTo(output);
            output.checkNoSpaceLeft();
            return bArr;
        } catch (IOException e) {
            String name = getClass().getName();
            StringBuilder builder = new StringBuilder(name.length() + 72);
            StringUtils2.appendAll(builder, "Serializing ", name, " to a ", "byte array");
            ErrorReporter.report(builder.append(" threw an IOException (should never happen).").toString(), e);
            // An IOException is reported with the class name, and null is returned instead of
            // rethrowing.
            return null;
        }
    }

    public final void writeTo(OutputStream outputStream) throws IOException {
        int iComputeSerializedSize = ((MessageWithUnknownFields) this).computeSerializedSize(null);
        // The buffer is the message size capped at 4096 bytes, so a 10000-byte message streams
        // through a 4096-byte buffer.
        if (iComputeSerializedSize > 4096) {
            iComputeSerializedSize = 4096;
        }
        StreamOutput streamOutput = new StreamOutput(outputStream, iComputeSerializedSize);
        ((MessageWithUnknownFields) this).writeTo(streamOutput);
        // Bytes still held in the buffer are pushed out at the end.
        if (streamOutput.position > 0) {
            streamOutput.flushBuffer();
        }
    }
}
