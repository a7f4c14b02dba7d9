package unnamed;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;

/**
 * Every element read ignores its descriptor and index and delegates to the matching single-value
 * read. The decoder returns itself for structures and inline elements. Subclasses must supply k,
 * o, x and y, and override any other read they support.
 */
public abstract class AbstractValueDecoder implements Decoder, CompositeDecoder {
   public abstract int k();

   public CompositeDecoder a(SerialDescriptor descriptor) {
      // getClass() here only forces a NullPointerException on a null descriptor.
      descriptor.getClass();
      return this;
   }

   public Decoder b(y44 descriptor, int index) {
      return this.u(descriptor.i(index));
   }

   public boolean c() {
      // unsupportedOperation always throws, so the following throw null is never reached.
      this.unsupportedOperation();
      throw null;
   }

   public char d() {
      this.unsupportedOperation();
      throw null;
   }

   public long e(SerialDescriptor descriptor, int index) {
      descriptor.getClass();
      return this.o();
   }

   public double f(y44 descriptor, int index) {
      return this.A();
   }

   public void g(SerialDescriptor descriptor) {
      descriptor.getClass();
   }

   public char h(y44 descriptor, int index) {
      return this.d();
   }

   public float i(y44 descriptor, int index) {
      return this.z();
   }

   public byte j(y44 descriptor, int index) {
      return this.x();
   }

   public short l(y44 descriptor, int index) {
      return this.y();
   }

   public int m(SerialDescriptor descriptor, int index) {
      descriptor.getClass();
      return this.k();
   }

   public String n() {
      this.unsupportedOperation();
      throw null;
   }

   public abstract long o();

   public String q(SerialDescriptor descriptor, int index) {
      descriptor.getClass();
      return this.n();
   }

   public boolean r() {
      return true;
   }

   public Object t(SerialDescriptor descriptor, int index, KSerializer deserializer, Object previousValue) {
      descriptor.getClass();
      deserializer.getClass();
      // Skips reading and returns null only when both the descriptor's c() and r() are false. r()
      // is always true unless overridden, so by default it always reads.
      if (!deserializer.getDescriptor().c() && !this.r()) {
         return null;
      } else {
         return this.p(deserializer);
      }
   }

   public Decoder u(SerialDescriptor descriptor) {
      descriptor.getClass();
      return this;
   }

   public Object v(SerialDescriptor descriptor, int index, KSerializer deserializer, Object previousValue) {
      descriptor.getClass();
      deserializer.getClass();
      return this.p(deserializer);
   }

   public boolean w(y44 descriptor, int index) {
      return this.c();
   }

   public abstract byte x();

   public abstract short y();

   public float z() {
      this.unsupportedOperation();
      throw null;
   }

   // Always throws: this decoder cannot read values of an unspecified type.
   public void unsupportedOperation() {
      Class type = this.getClass();
      throw new py4(mi4.a(type) + " can't retrieve untyped values");
   }

   public double A() {
      this.unsupportedOperation();
      throw null;
   }
}
