/*
 * Writes objects in the protocol buffer wire format onto an output stream, acting as the Firebase
 * encoders ObjectEncoderContext that registered encoders call back into for each field. Each field
 * is a varint key of tag << 3 | wire type followed by its payload, with the tag read from the
 * descriptor's ProtobufConfig property. encodeObject dispatches on the value's runtime type,
 * covering text, bytes, numbers, booleans, collections and maps, then registered object or value
 * encoders, enums, and a fallback encoder. Nested messages go through encodeNested, which briefly
 * points the shared out field at a counting stream to learn the length, so out must be restored
 * after every nested write.
 */
package unnamed;

import com.google.firebase.encoders.proto.ProtoEnum;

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

public final class ProtoWriter implements ObjectEncoderContext {
   public static final Charset UTF8;
   public static final FieldDescriptor keyDescriptor;
   public static final FieldDescriptor valueDescriptor;
   public static final MapEntryEncoder mapEncoder;
   public final HashMap objectEncoders;
   public OutputStream out;
   public final HashMap valueEncoders;
   /**
    * One instance serves every value-encoder call, and encodeObject overwrites its field, encoded
    * and skipDefault before each use.
    */
   public final EncoderContext contextWrapper = new EncoderContext(this, (byte) 0);

   static {
      // Tags 1 and 2 are the field numbers protobuf uses for a map entry's key and value.
      HashMap keyProperties = LibraryMiscUtils.singletonMap(ProtobufConfig.class, new TagValue(1));
      keyDescriptor = new FieldDescriptor("key", MiscUtils.unmodifiableCopy(keyProperties));
      HashMap valueProperties = LibraryMiscUtils.singletonMap(ProtobufConfig.class, new TagValue(2));
      valueDescriptor = new FieldDescriptor("value", MiscUtils.unmodifiableCopy(valueProperties));
      mapEncoder = new MapEntryEncoder((byte) 1);
      UTF8 = Charset.forName("UTF-8");
   }

   public ProtoWriter(ByteArrayOutputStream out, HashMap objectEncoders, HashMap valueEncoders) {
      this.out = out;
      this.objectEncoders = objectEncoders;
      this.valueEncoders = valueEncoders;
   }

   /**
    * Throws EncodingException when the descriptor carries no ProtobufConfig.
    */
   public static int tagOf(FieldDescriptor descriptor) {
      ProtobufConfig protobuf = (ProtobufConfig)descriptor.getProperty(ProtobufConfig.class);
      if (protobuf == null) {
         throw new EncodingException("Field has no @Protobuf config");
      }
      return protobuf.tag();
   }

   @Override
   public final ObjectEncoderContext add(FieldDescriptor descriptor, Object value) throws IOException {
      // Every public add passes skipDefault true, so zero, false, empty text and empty bytes are
      // left out of the output.
      this.encodeObject(descriptor, value, true);
      return this;
   }

   @Override
   public final ObjectEncoderContext add(FieldDescriptor descriptor, boolean value) throws IOException {
      // true is written as 1 and false as 0, so with skipDefault false is omitted.
      int intValue = value ? 1 : 0;
      this.encodeInt(descriptor, intValue, true);
      return this;
   }

   @Override
   public final ObjectEncoderContext add(FieldDescriptor descriptor, int value) throws IOException {
      this.encodeInt(descriptor, value, true);
      return this;
   }

   @Override
   public final ObjectEncoderContext add(FieldDescriptor descriptor, double value) throws IOException {
      this.encodeDouble(descriptor, value, true);
      return this;
   }

   @Override
   public final ObjectEncoderContext add(FieldDescriptor descriptor, long value) throws IOException {
      this.encodeLong(descriptor, value, true);
      return this;
   }

   public final void encodeDouble(FieldDescriptor descriptor, double value, boolean skipDefault) throws IOException {
      if (skipDefault && value == 0.0D) {
         return;
      }
      // Wire type 1 is a fixed 64-bit field, with the key first and then the 8 bytes of the double
      // in little-endian order. For tag 3 the key is 3 << 3 | 1 = 25.
      this.writeVarint32(tagOf(descriptor) << 3 | 1);
      this.out.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putDouble(value).array());
   }

   public final void encodeInt(FieldDescriptor descriptor, int value, boolean skipDefault) throws IOException {
      if (skipDefault) {
         if (value == 0) {
            return;
         }
      }
      ProtobufConfig protobuf = (ProtobufConfig)descriptor.getProperty(ProtobufConfig.class);
      if (protobuf != null) {
         // Dispatches on the ordinal of the configured integer encoding. 0 is a plain varint, 1 is
         // zigzag, and both use wire type 0. 2 is a 4-byte little-endian fixed32 with wire type 5.
         switch (protobuf.intEncoding().ordinal()) {
            case 0:
               this.writeVarint32(protobuf.tag() << 3);
               // A negative value goes out as its unsigned 32-bit pattern, so -1 takes 5 bytes: ff
               // ff ff ff 0f.
               this.writeVarint32(value);
               break;
            case 1:
               this.writeVarint32(protobuf.tag() << 3);
               // ZigZag maps small magnitudes to small varints. For -2, -2 << 1 = -4 and -2 >> 31
               // = -1, and -4 ^ -1 = 3. Likewise 0 becomes 0, -1 becomes 1 and 1 becomes 2.
               this.writeVarint32(value << 1 ^ value >> 31);
               break;
            case 2:
               this.writeVarint32(protobuf.tag() << 3 | 5);
               this.out.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(value).array());
         }

      } else {
         throw new EncodingException("Field has no @Protobuf config");
      }
   }

   public final void encodeLong(FieldDescriptor descriptor, long value, boolean skipDefault) throws IOException {
      if (skipDefault) {
         if (value == 0L) {
            return;
         }
      }
      ProtobufConfig protobuf = (ProtobufConfig)descriptor.getProperty(ProtobufConfig.class);
      if (protobuf != null) {
         switch (protobuf.intEncoding().ordinal()) {
            case 0:
               this.writeVarint32(protobuf.tag() << 3);
               // The value goes through writeVarint64, which can take up to 10 bytes.
               this.writeVarint64(value);
               break;
            case 1:
               this.writeVarint32(protobuf.tag() << 3);
               // value >> 63 is all ones for a negative and zero otherwise, so -1 becomes 1 and 1
               // becomes 2.
               this.writeVarint64(value >> 63 ^ value << 1);
               break;
            case 2:
               // The fixed form of a long is 8 bytes under wire type 1.
               this.writeVarint32(protobuf.tag() << 3 | 1);
               this.out.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putLong(value).array());
         }

      } else {
         throw new EncodingException("Field has no @Protobuf config");
      }
   }

   /**
    * A null value writes nothing. Collection items and map entries get skipDefault false, so zero
    * or empty elements of a repeated field are still written.
    */
   public final void encodeObject(FieldDescriptor descriptor, Object value, boolean skipDefault) throws IOException {
      if (value != null) {
         if (value instanceof CharSequence) {
            CharSequence text = (CharSequence)value;
            if (skipDefault) {
               if (text.length() == 0) {
                  return;
               }
            }

            // Wire type 2 is length-delimited: the key, then the UTF-8 byte count as a varint,
            // then the bytes. The count is in bytes rather than chars, so "é" has length 2.
            this.writeVarint32(tagOf(descriptor) << 3 | 2);
            byte[] bytes = text.toString().getBytes(UTF8);
            this.writeVarint32(bytes.length);
            this.out.write(bytes);
         } else if (value instanceof Collection) {
            // Repeated field written unpacked, with each element as its own field under the same
            // tag.
            for (Object item : (Collection)value) {
               this.encodeObject(descriptor, item, false);
            }
         } else if (value instanceof Map) {
            for (Map.Entry entry : (Set<Map.Entry>)((Map)value).entrySet()) {
               // Each entry becomes a nested message encoded by mapEncoder.
               this.encodeNested(mapEncoder, descriptor, entry, false);
            }
         } else if (value instanceof Double) {
            this.encodeDouble(descriptor, (double)(Double)value, skipDefault);
         } else if (value instanceof Float) {
            if (skipDefault) {
               if ((Float)value == 0F) {
                  return;
               }
            }

            this.writeVarint32(tagOf(descriptor) << 3 | 5);
            this.out.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat((Float)value).array());
         } else if (value instanceof Number) {
            // Any other Number, such as Integer, Long or Short, is widened to long and takes the
            // encodeLong path for the configured encoding.
            this.encodeLong(descriptor, ((Number)value).longValue(), skipDefault);
         } else if (value instanceof Boolean) {
            this.encodeInt(descriptor, (Boolean)value ? 1 : 0, skipDefault);
         } else if (value instanceof byte[]) {
            byte[] bytes = (byte[])value;
            if (skipDefault) {
               if (bytes.length == 0) {
                  return;
               }
            }

            this.writeVarint32(tagOf(descriptor) << 3 | 2);
            this.writeVarint32(bytes.length);
            this.out.write(bytes);
         } else {
            // The lookup uses the exact runtime class, so a subclass without its own entry does
            // not pick up its parent's encoder.
            ObjectEncoder objectEncoder = (ObjectEncoder)this.objectEncoders.get(value.getClass());
            if (objectEncoder != null) {
               this.encodeNested(objectEncoder, descriptor, value, skipDefault);
            } else {
               ValueEncoder valueEncoder = (ProtoValueEncoder)this.valueEncoders.get(value.getClass());
               if (valueEncoder != null) {
                  EncoderContext context = this.contextWrapper;
                  // Reset before each call so the shared context describes only this value.
                  context.encoded = false;
                  context.field = descriptor;
                  context.skipDefault = skipDefault;
                  valueEncoder.encode(value, context);
               } else if (!(value instanceof ProtoEnum)) {
                  if (value instanceof Enum) {
                     this.encodeInt(descriptor, ((Enum)value).ordinal(), true);
                  } else {
                     // Any remaining type is written as a nested message through FallbackEncoder.
                     this.encodeNested(FallbackEncoder.INSTANCE, descriptor, value, skipDefault);
                  }
               } else {
                  this.encodeInt(descriptor, ((ProtoEnum)value).getNumber(), true);
               }
            }
         }
      }

   }

   // Measures the encoded size first, then writes the length-delimited field.
   public final void encodeNested(ObjectEncoder encoder, FieldDescriptor descriptor, Object value, boolean skipDefault) throws IOException {
      CountingOutputStream counter = new CountingOutputStream((byte) 0);
      counter.length = 0L;
      long length;
      try {
         // The finally restores the real stream even when encode throws. Without it, every later
         // field would go only to the counter.
         OutputStream previous = this.out;
         this.out = counter;
         try {
            encoder.encode(value, this);
         } finally {
            this.out = previous;
         }
         length = counter.length;
      } catch (Throwable e) {
         try {
            counter.close();
         } catch (Throwable closeError) {
            e.addSuppressed(closeError);
         }
         throw e;
      }
      counter.close();
      // An empty nested message is dropped only when skipDefault is set. Inside a collection it is
      // still written as a key plus length 0.
      if (skipDefault && length == 0L) {
         return;
      }
      this.writeVarint32(tagOf(descriptor) << 3 | 2);
      this.writeVarint64(length);
      // The encoder runs a second time, now onto the real stream, so it must produce the same
      // bytes as in the counting pass or the length prefix is wrong.
      encoder.encode(value, this);
   }

   public final void writeVarint32(int value) throws IOException {
      while(true) {
         long widened = (long)value;
         // Widening sign-extends, so any negative int fails this test and takes all 5 bytes. For
         // 300 this writes 0xAC (the low 7 bits 0x2C plus the continuation bit), shifts to 2, then
         // writes 0x02.
         if ((widened & -128L) == 0L) {
            this.out.write(value & 127);
            return;
         }

         this.out.write(value & 127 | 128);
         value >>>= 7;
      }
   }

   public final void writeVarint64(long value) throws IOException {
      // Loops while any bit above the low seven is set. The unsigned shift ends the loop after at
      // most 10 bytes, even for negatives.
      while((~127L & value) != 0L) {
         this.out.write((int) value & 127 | 128);
         value >>>= 7;
      }

      this.out.write((int) value & 127);
   }
}
