/*
 * Stores protocol buffer fields that were not recognized, as parallel arrays of tags and values,
 * and can write them out or compute their encoded size. Each tag packs the field number above
 * three low bits of wire type. The value's class follows the wire type: Long for 0 and 1,
 * ByteString for 2, a nested UnknownFieldSet for 3, Integer for 5. storeField appends only while
 * mutable, growing the arrays through ensureCapacity. getSerializedSize caches its result in
 * memoizedSize.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

public final class UnknownFieldSet {
   /**
    * Number of slots in use; tags and objects may be longer, with unused spare capacity at the
    * end.
    */
   public int count;
   public boolean mutable;
   public int[] tags;
   /**
    * Shared instance with zero-length arrays; it is not mutable, so storeField never adds to it.
    */
   public static final UnknownFieldSet EMPTY = new UnknownFieldSet(0, new int[0], new Object[0], false);
   /**
    * -1 marks the size as not yet computed.
    */
   public int memoizedSize = -1;
   public Object[] objects;

   public UnknownFieldSet(int count, int[] tags, Object[] objects, boolean mutable) {
      this.count = count;
      this.tags = tags;
      this.objects = objects;
      this.mutable = mutable;
   }

   public static UnknownFieldSet newInstance() {
      // New mutable sets start with room for 8 fields.
      return new UnknownFieldSet(0, new int[8], new Object[8], true);
   }

   public final void writeTo(LibraryMultiTypeHolder2 output) throws IOException {
      ShimmerParamsBuilder writer = (ShimmerParamsBuilder)output.target;
      if (this.count != 0) {
         for(int i = 0; i < this.count; ++i) {
            int tag = this.tags[i];
            Object value = this.objects[i];
            // Example: tag 26 gives field number 26 >>> 3 = 3 and wire type 26 & 7 = 2, so its
            // value is written as a ByteString.
            int fieldNumber = tag >>> 3;
            // keep only the wire type
            tag &= 7;
            if (tag != 0) {
               if (tag != 1) {
                  if (tag != 2) {
                     if (tag != 3) {
                        if (tag != 5) {
                           // Wire types 4, 6 and 7 reach throwWrapped with an
                           // InvalidWireTypeException; the break ends the loop if that call
                           // returns.
                           DispatchingHandler.throwWrapped(new InvalidWireTypeException());
                           break;
                        }

                        writer.writeFixed64(fieldNumber, (Integer)value);
                     } else {
                        // groups are framed by a start tag and an end tag
                        writer.writeRawShort(fieldNumber, 3);
                        ((UnknownFieldSet)value).writeTo(output);
                        writer.writeRawShort(fieldNumber, 4);
                     }
                  } else {
                     writer.writeMessage(fieldNumber, (ByteString)value);
                  }
               } else {
                  writer.writeSInt64(fieldNumber, (Long)value);
               }
            } else {
               writer.writeUInt64(fieldNumber, (Long)value);
            }
         }
      }

   }

   public final int getSerializedSize() {
      int size = this.memoizedSize;
      // The size is computed once and reused until memoizedSize changes.
      if (size == -1) {
         int total = 0;

         // (352 - 9 * leading zeros) >>> 6 gives the varint length of a value
         for(int i = 0; i < this.count; ++i) {
            int tag = this.tags[i];
            int fieldNumber = tag >>> 3;
            int wireType = tag & 7;
            if (wireType != 0) {
               if (wireType != 1) {
                  if (wireType != 2) {
                     if (wireType == 3) {
                        int tagBits = Integer.numberOfLeadingZeros(fieldNumber << 3) * 9;
                        // A group's body size comes from the nested set, which computes and caches
                        // its own size recursively.
                        int groupSize = ((UnknownFieldSet)this.objects[i]).getSerializedSize();
                        // Example tag sizes: field 3 shifts to 24, which has 27 leading zeros, so
                        // (352 - 243) >>> 6 = 1 byte. Field 16 shifts to 128, which has 24, so
                        // (352 - 216) >>> 6 = 2 bytes.
                        int tagSize = 352 - tagBits >>> 6;
                        total = MiscUtils.sum(tagSize, tagSize, groupSize, total);
                     } else if (wireType != 5) {
                        ConfigErrorLogger.throwWrapped(new InvalidWireTypeException());
                        return 0;
                     } else {
                        ((Integer)this.objects[i]).getClass();
                        tag = Integer.numberOfLeadingZeros(fieldNumber << 3) * 9;
                        total += 352 - tag >>> 6;
                        // Wire type 5 is a fixed-width value, so 4 bytes follow the tag whatever
                        // the Integer holds.
                        total += 4;
                     }
                  } else {
                     ByteString bytes = (ByteString)this.objects[i];
                     int tagBits = Integer.numberOfLeadingZeros(fieldNumber << 3) * 9;
                     int length = bytes.size();
                     total += (352 - tagBits >>> 6) + ((MiscUtils.bitLengthScale(length, 9, 352) >>> 6) + length);
                  }
               } else {
                  ((Long)this.objects[i]).getClass();
                  tag = Integer.numberOfLeadingZeros(fieldNumber << 3) * 9;
                  total += 352 - tag >>> 6;
                  // Wire type 1 always takes 8 bytes after the tag.
                  total += 8;
               }
            } else {
               long value = (Long)this.objects[i];
               tag = Integer.numberOfLeadingZeros(fieldNumber << 3) * 9;
               // The second term is the 64-bit varint length of the value. For example, value 0
               // has 64 leading zeros, giving (640 - 576) >>> 6 = 1 byte. Value 300 has 55, giving
               // 2 bytes. Any negative value has 0, giving 10 bytes.
               wireType = (352 - tag >>> 6) + (640 - Long.numberOfLeadingZeros(value) * 9 >>> 6);
               total += wireType;
            }
         }

         this.memoizedSize = total;
         return total;
      } else {
         return size;
      }
   }

   public final void storeField(int tag, Object value) {
      if (this.mutable) {
         // Capacity is ensured before writing, so the slot at index count always exists.
         this.ensureCapacity(this.count + 1);
         int[] tags = this.tags;
         int count = this.count;
         tags[count] = tag;
         this.objects[count] = value;
         this.count = count + 1;
      } else {
         LibraryCryptoPrimitiveAdapter.unsupported();
      }

   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         // Two sets are equal only with the same count, identical tags in the same order, and
         // equal values. Only the first count slots are compared, so spare capacity is ignored.
         if (other != null && other instanceof UnknownFieldSet) {
            UnknownFieldSet otherSet = (UnknownFieldSet)other;
            int count = this.count;
            if (count == otherSet.count) {
               int[] tags = this.tags;
               int[] otherTags = otherSet.tags;

               int i;
               boolean result;
               for(i = 0; i < count; ++i) {
                  if (tags[i] != otherTags[i]) {
                     result = false;
                     return result;
                  }
               }

               Object[] objects = this.objects;
               Object[] otherObjects = otherSet.objects;
               count = this.count;

               for(i = 0; i < count; ++i) {
                  if (!objects[i].equals(otherObjects[i])) {
                     result = false;
                     return result;
                  }
               }

               return true;
            }
         }

         return false;
      }
   }

   @Override
   public final int hashCode() {
      int count = this.count;
      int i = 0;
      int tagsHash = 17;

      int result;
      int tag;
      // The result starts from 17 * 31 + count and then folds in the tag hash and the value hash,
      // covering the same slots that equals compares.
      for(result = count + 527; i < count; ++i) {
         tag = this.tags[i];
         tagsHash = tagsHash * 31 + tag;
      }

      result = result * 31 + tagsHash;
      int objectsHash = 17;

      for(int j = 0; j < count; ++j) {
         objectsHash = objectsHash * 31 + this.objects[j].hashCode();
      }

      return result * 31 + objectsHash;
   }

   public final void ensureCapacity(int capacity) {
      int[] tags = this.tags;
      if (capacity > tags.length) {
         int count = this.count;
         // Arrays grow to 1.5 times count when that covers the request, and never below 8. For
         // example, count 8 with a request for 9 grows to 12, and a request for 1 on an empty
         // array gives 8.
         int grown = count / 2 + count;
         if (grown >= capacity) {
            capacity = grown;
         }

         int newCapacity = capacity;
         if (capacity < 8) {
            newCapacity = 8;
         }

         this.tags = Arrays.copyOf(tags, newCapacity);
         this.objects = Arrays.copyOf(this.objects, newCapacity);
      }

   }
}
