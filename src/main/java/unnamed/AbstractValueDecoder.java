package unnamed;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlin.jvm.internal.Reflection;
import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;

/**
 * Every element read ignores its descriptor and index and delegates to the matching single-value
 * read. The decoder returns itself for structures and inline elements. Subclasses must supply decodeInt,
 * decodeLong, decodeByte and decodeShort, and override any other read they support.
 */
public abstract class AbstractValueDecoder implements Decoder, CompositeDecoder {
   public abstract int decodeInt();

   public CompositeDecoder beginStructure(SerialDescriptor descriptor) {
      // getClass() here only forces a NullPointerException on a null descriptor.
      descriptor.getClass();
      return this;
   }

   public Decoder decodeInlineElement(SerialDescriptor descriptor, int index) {
      return this.decodeInline(descriptor.getElementDescriptor(index));
   }

   public boolean decodeBoolean() {
      // unsupportedOperation always throws, so the following throw null is never reached.
      this.unsupportedOperation();
      throw null;
   }

   public char decodeChar() {
      this.unsupportedOperation();
      throw null;
   }

   public long decodeLongElement(SerialDescriptor descriptor, int index) {
      descriptor.getClass();
      return this.decodeLong();
   }

   public double decodeDoubleElement(SerialDescriptor descriptor, int index) {
      return this.decodeDouble();
   }

   public void endStructure(SerialDescriptor descriptor) {
      descriptor.getClass();
   }

   public char decodeCharElement(SerialDescriptor descriptor, int index) {
      return this.decodeChar();
   }

   public float decodeFloatElement(SerialDescriptor descriptor, int index) {
      return this.decodeFloat();
   }

   public byte decodeByteElement(SerialDescriptor descriptor, int index) {
      return this.decodeByte();
   }

   public short decodeShortElement(SerialDescriptor descriptor, int index) {
      return this.decodeShort();
   }

   public int decodeIntElement(SerialDescriptor descriptor, int index) {
      descriptor.getClass();
      return this.decodeInt();
   }

   public String decodeString() {
      this.unsupportedOperation();
      throw null;
   }

   public abstract long decodeLong();

   public String decodeStringElement(SerialDescriptor descriptor, int index) {
      descriptor.getClass();
      return this.decodeString();
   }

   public boolean decodeNotNullMark() {
      return true;
   }

   public Object decodeNullableSerializableElement(SerialDescriptor descriptor, int index, DeserializationStrategy deserializer, Object previousValue) {
      descriptor.getClass();
      deserializer.getClass();
      // Skips reading and returns null only when both isNullable() and decodeNotNullMark() are false.
      // decodeNotNullMark() is always true unless overridden, so by default it always reads.
      if (!deserializer.getDescriptor().isNullable() && !this.decodeNotNullMark()) {
         return null;
      } else {
         return this.decodeSerializableValue(deserializer);
      }
   }

   public Decoder decodeInline(SerialDescriptor descriptor) {
      descriptor.getClass();
      return this;
   }

   public Object decodeSerializableElement(SerialDescriptor descriptor, int index, DeserializationStrategy deserializer, Object previousValue) {
      descriptor.getClass();
      deserializer.getClass();
      return this.decodeSerializableValue(deserializer);
   }

   public boolean decodeBooleanElement(SerialDescriptor descriptor, int index) {
      return this.decodeBoolean();
   }

   public abstract byte decodeByte();

   public abstract short decodeShort();

   public float decodeFloat() {
      this.unsupportedOperation();
      throw null;
   }

   // Always throws: this decoder cannot read values of an unspecified type.
   public void unsupportedOperation() {
      Class type = this.getClass();
      throw new SerializationException(Reflection.getOrCreateKotlinClass(type) + " can't retrieve untyped values");
   }

   public double decodeDouble() {
      this.unsupportedOperation();
      throw null;
   }
}
