/*
 * Writes objects as protobuf wire-format bytes to outputStream, and serves as the
 * ObjectEncoderContext that registered encoders call back into. A field's number comes from the
 * Protobuf property on its FieldDescriptor. Every written field starts with a varint key of
 * fieldNumber << 3 | wireType. encodeObject dispatches on runtime type to the scalar writers, to
 * encoders looked up by exact class, or to encodeNested. encodeNested measures a nested message by
 * encoding it into a CountingOutputStream, then writes the length and encodes it again into the
 * real stream.
 */
package unnamed;

import com.google.firebase.encoders.proto.Protobuf;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class ProtobufEncoder implements ObjectEncoderContext {

    public static final Charset UTF8_CHARSET = Charset.forName("UTF-8");
    /**
     * Looked up with obj.getClass(), so only the exact class matches; a subclass does not find its
     * parent's encoder.
     */
    public final HashMap<Class<?>, ObjectEncoder> objectEncoders;
    public final HashMap<Class<?>, ValueEncoder> valueEncoders;
    /**
     * One context is reused for every ValueEncoder call; encodeObject resets its fields before
     * each use.
     */
    public final EncoderContext encoderContext = new EncoderContext(this, (byte) 4);
    /**
     * Not final because encodeNested points it at a counting stream during the measuring pass and
     * then restores it.
     */
    public OutputStream outputStream;

    public ProtobufEncoder(ByteArrayOutputStream byteArrayOutputStream, HashMap<Class<?>, ObjectEncoder> objectEncoders, HashMap<Class<?>, ValueEncoder> valueEncoders) {
        this.outputStream = byteArrayOutputStream;
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
    }

    public static final FieldDescriptor keyFieldDescriptor;
    public static final FieldDescriptor valueFieldDescriptor;
    /**
     * Encoder applied to each Map.Entry when a Map value is encoded.
     */
    public static final BuiltInEncoder defaultDescriptor = BuiltInEncoder.MAP_ENTRY;

    /**
     * Every field that is written must carry a Protobuf property; otherwise an EncodingException
     * is thrown.
     */
    public static int getFieldNumber(FieldDescriptor fieldDescriptor) {
        Protobuf protobufAttribute = (Protobuf) fieldDescriptor.getProperty(Protobuf.class);
        if (protobufAttribute == null) {
            throw new EncodingException("Field has no @Protobuf config");
        } else {
            return protobufAttribute.tag();
        }
    }

    /**
     * Every add overload passes skipDefault true, so zero, false, empty strings and empty byte
     * arrays write nothing.
     */
    @Override
    public final ObjectEncoderContext add(FieldDescriptor fieldDescriptor, double d) throws IOException {
        encodeDouble(fieldDescriptor, d, true);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor fieldDescriptor, Object obj) throws IOException {
        encodeObject(fieldDescriptor, obj, true);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor fieldDescriptor, boolean z) throws IOException {
        // A boolean travels as int32 1 or 0, so false is skipped under skipDefault.
        encodeInt32(fieldDescriptor, z ? 1 : 0, true);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor fieldDescriptor, int i) throws IOException {
        encodeInt32(fieldDescriptor, i, true);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor fieldDescriptor, long j) throws IOException {
        encodeInt64(fieldDescriptor, j, true);
        return this;
    }

    /**
     * Wire type 1 followed by 8 little-endian bytes. Since -0.0 == 0.0, negative zero is skipped
     * like zero; NaN is not equal to 0 and is written.
     */
    public final void encodeDouble(FieldDescriptor fieldDescriptor, double d, boolean z) throws IOException {
        if (!z || d != 0.0d) {
            writeVarInt32((getFieldNumber(fieldDescriptor) << 3) | 1);
            this.outputStream.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putDouble(d).array());
        }
    }

    public final void encodeInt32(FieldDescriptor fieldDescriptor, int i, boolean z) throws IOException {
        if (!z || i != 0) {
            Protobuf protobufAttribute = (Protobuf) fieldDescriptor.getProperty(Protobuf.class);
            if (protobufAttribute == null) {
                throw new EncodingException("Field has no @Protobuf config");
            } else {
                // The intEncoding ordinal picks the form: 0 is a plain varint, 1 is zigzag, and 2
                // is fixed 4 bytes under wire type 5. Any other ordinal writes nothing at all.
                int ordinal = protobufAttribute.intEncoding().ordinal();
                if (ordinal == 0) {
                    writeVarInt32(protobufAttribute.tag() << 3);
                    // Example: tag 1 and value 150 give the key byte 0x08, then 0x96 0x01. A
                    // negative value takes 5 bytes because writeVarInt32 shifts without sign.
                    writeVarInt32(i);
                } else if (ordinal == 1) {
                    writeVarInt32(protobufAttribute.tag() << 3);
                    // Zigzag puts small magnitudes in small varints: -1 becomes 1, 1 becomes 2,
                    // and -2 becomes 3.
                    writeVarInt32((i + i) ^ (i >> 31));
                } else if (ordinal == 2) {
                    writeVarInt32((protobufAttribute.tag() << 3) | 5);
                    this.outputStream.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(i).array());
                }
            }
        }
    }

    public final void encodeInt64(FieldDescriptor fieldDescriptor, long j, boolean z) throws IOException {
        if (!z || j != 0) {
            Protobuf protobufAttribute = (Protobuf) fieldDescriptor.getProperty(Protobuf.class);
            if (protobufAttribute == null) {
                throw new EncodingException("Field has no @Protobuf config");
            } else {
                int ordinal = protobufAttribute.intEncoding().ordinal();
                if (ordinal == 0) {
                    writeVarInt32(protobufAttribute.tag() << 3);
                    writeVarInt64(j);
                } else if (ordinal == 1) {
                    writeVarInt32(protobufAttribute.tag() << 3);
                    // The same zigzag with a 63-bit shift: -1 becomes 1 and -3 becomes 5.
                    writeVarInt64((j + j) ^ (j >> 63));
                } else if (ordinal == 2) {
                    // Fixed form for 64 bits: wire type 1 followed by 8 little-endian bytes.
                    writeVarInt32((protobufAttribute.tag() << 3) | 1);
                    this.outputStream.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putLong(j).array());
                }
            }
        }
    }

    /**
     * A null value writes nothing, even with skipDefault false. Double and Float are tested before
     * Number so they keep their floating-point wire types. Every other Number, Integer included,
     * is widened to long and goes through encodeInt64.
     */
    public final void encodeObject(FieldDescriptor fieldDescriptor, Object obj, boolean z) throws IOException {
        if (obj != null) {
            if (obj instanceof CharSequence) {
                CharSequence charSequence = (CharSequence) obj;
                if (!z || charSequence.length() != 0) {
                    // The length prefix is the UTF-8 byte count, not the char count: "é" is 1 char
                    // but 2 bytes.
                    writeVarInt32((getFieldNumber(fieldDescriptor) << 3) | 2);
                    byte[] bytes = charSequence.toString().getBytes(UTF8_CHARSET);
                    writeVarInt32(bytes.length);
                    this.outputStream.write(bytes);
                }
            } else {
                if (obj instanceof Collection) {
                    // Each element becomes its own field with the same number, as an unpacked
                    // repeated field. skipDefault false keeps zero and empty elements, and an
                    // empty collection writes nothing.
                    for (Object encodeObject : (Collection) obj) {
                        encodeObject(fieldDescriptor, encodeObject, false);
                    }
                } else if (obj instanceof Map) {
                    for (Map.Entry encodeNested : (Set<Map.Entry>) ((Map) obj).entrySet()) {
                        // Each entry is written as a nested message through MAP_ENTRY under this
                        // field number.
                        encodeNested(defaultDescriptor, fieldDescriptor, (Object) encodeNested, false);
                    }
                } else {
                    if (obj instanceof Double) {
                        encodeDouble(fieldDescriptor, ((Double) obj).doubleValue(), z);
                        return;
                    } else if (obj instanceof Float) {
                        float floatValue = ((Float) obj).floatValue();
                        if (!z || floatValue != 0.0f) {
                            // Wire type 5 followed by 4 little-endian bytes; 0.0f and -0.0f are
                            // skipped under skipDefault.
                            writeVarInt32((getFieldNumber(fieldDescriptor) << 3) | 5);
                            this.outputStream.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(floatValue).array());
                        }
                    } else if (obj instanceof Number) {
                        encodeInt64(fieldDescriptor, ((Number) obj).longValue(), z);
                    } else if (obj instanceof Boolean) {
                        encodeInt32(fieldDescriptor, ((Boolean) obj).booleanValue() ? 1 : 0, z);
                    } else if (obj instanceof byte[]) {
                        byte[] bArr = (byte[]) obj;
                        if (!z || bArr.length != 0) {
                            writeVarInt32((getFieldNumber(fieldDescriptor) << 3) | 2);
                            writeVarInt32(bArr.length);
                            this.outputStream.write(bArr);
                            return;
                        }
                    } else {
                        // An ObjectEncoder registered for the class takes priority over a
                        // ValueEncoder for the same class.
                        ObjectEncoder objectEncoder = (ObjectEncoder) this.objectEncoders.get(obj.getClass());
                        if (objectEncoder != null) {
                            encodeNested(objectEncoder, fieldDescriptor, obj, z);
                        } else {
                            ValueEncoder valueEncoder = (ValueEncoder) this.valueEncoders.get(obj.getClass());
                            if (valueEncoder != null) {
                                // The shared context is reset before each ValueEncoder call, so
                                // encoded, field and skipDefault from an earlier call do not carry
                                // over.
                                EncoderContext encoderContext2 = this.encoderContext;
                                encoderContext2.encoded = false;
                                encoderContext2.field = fieldDescriptor;
                                encoderContext2.skipDefault = z;
                                valueEncoder.encode(obj, encoderContext2);
                            } else if (obj instanceof SizedItem) {
                                // SizedItem and Enum pass true whatever z is, so a size of 0 or
                                // ordinal 0 writes nothing, even inside a collection.
                                encodeInt32(fieldDescriptor, ((SizedItem) obj).size(), true);
                            } else if (obj instanceof Enum) {
                                encodeInt32(fieldDescriptor, ((Enum) obj).ordinal(), true);
                            } else {
                                // Objects matching no earlier case go through the FALLBACK encoder
                                // as a nested message.
                                encodeNested(BuiltInEncoder.FALLBACK, fieldDescriptor, obj, z);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The encoder runs twice, once to count bytes and once to write them. It must produce the same
     * bytes both times, and any side effects it has happen twice.
     */
    public final void encodeNested(ObjectEncoder objectEncoder, FieldDescriptor fieldDescriptor, Object obj, boolean z) throws IOException {
        CountingOutputStream countingStream = new CountingOutputStream((byte) 4);
        countingStream.count = 0L;
        long j;
        try {
            OutputStream outputStream2 = this.outputStream;
            // While swapped, every write the encoder makes through this context goes to the
            // counter. The finally block restores the real stream even if encoding throws.
            this.outputStream = countingStream;
            try {
                objectEncoder.encode(obj, this);
            } finally {
                this.outputStream = outputStream2;
            }
            j = countingStream.count;
        } catch (Throwable th2) {
            try {
                countingStream.close();
            } catch (Throwable MessageLiteOrBuilder) {
                try {
                    // A failure in close is attached to the original exception as suppressed
                    // through reflection, and is dropped if that call fails; the original
                    // exception is then rethrown.
                    Throwable.class.getDeclaredMethod("addSuppressed", new Class[]{Throwable.class}).invoke(th2, new Object[]{MessageLiteOrBuilder});
                } catch (Exception ignored) {
                }
            }
            throw th2;
        }
        countingStream.close();
        // A nested message of zero bytes is omitted under skipDefault. Otherwise the key, length
        // and body are written: with tag 2 and a 3-byte body, the output is 0x12 0x03 and then the
        // body.
        if (!z || j != 0) {
            writeVarInt32((getFieldNumber(fieldDescriptor) << 3) | 2);
            writeVarInt64(j);
            objectEncoder.encode(obj, this);
        }
    }

    /**
     * Writes 7 bits per byte, low bits first, with the high bit set on every byte but the last.
     * The long cast sign-extends, so a negative value keeps looping until the unsigned shift
     * clears it, which takes 5 bytes at most.
     */
    public final void writeVarInt32(int i) throws IOException {
        while ((((long) i) & -128) != 0) {
             this.outputStream.write((i & 127) | 128);
            i >>>= 7;
        }
         this.outputStream.write(i & 127);
    }

    /**
     * The 64-bit form writes up to 10 bytes; 300 becomes 0xAC 0x02.
     */
    public final void writeVarInt64(long j) throws IOException {
        while ((j & -128) != 0) {
             this.outputStream.write((((int) j) & 127) | 128);
            j >>>= 7;
        }
         this.outputStream.write(((int) j) & 127);
    }

    static {
        // Builds the key and value descriptors from ProtobufAttributeImpl(1) and
        // ProtobufAttributeImpl(2), and stores them as unmodifiable property maps.
        HashMap hashMap = CodecRegistry.newPropertyMap(Protobuf.class, new ProtobufAttributeImpl(1));
        keyFieldDescriptor = new FieldDescriptor("key", MiscUtils.unmodifiableCopy(hashMap));
        HashMap hashMap2 = CodecRegistry.newPropertyMap(Protobuf.class, new ProtobufAttributeImpl(2));
        valueFieldDescriptor = new FieldDescriptor("value", MiscUtils.unmodifiableCopy(hashMap2));
    }
}
