/*
 * Static helpers for byte-level work: comparing ranges of two arrays, reversing the byte order of
 * an int or long, and formatting a byte or an int as digits from HexChars.DIGITS. They also
 * validate an offset and count against a size.
 */
package unnamed;

public abstract class Bytes {
   /**
    * No bounds checks are made: the caller must keep offset plus byteCount inside both arrays, or
    * ArrayIndexOutOfBoundsException is thrown. A byteCount of 0 or less returns true.
    */
   public static final boolean rangeEquals(byte[] segmentA, int offsetA, byte[] segmentB, int offsetB, int byteCount) {
      for(int i = 0; i < byteCount; ++i) {
         if(segmentA[i + offsetA] != segmentB[i + offsetB]) {
            return false;
         }
      }

      return true;
   }

   public static final int reverseInt(int value) {
      // Each byte is masked and moved to its mirrored position, e.g. 0x11223344 becomes
      // 0x44332211. The unsigned >>> keeps the top byte's sign bit from spreading.
      return (value & 255) << 24 | (-16777216 & value) >>> 24 | (16711680 & value) >>> 8 | (value & '\uff00') << 8;
   }

   public static final long reverseLong(long value) {
      // The same mirroring over eight bytes: byte 0 swaps with byte 7, byte 1 with byte 6, and so
      // on.
      return (255L & value) << 56 | (-72057594037927936L & value) >>> 56 | (71776119061217280L & value) >>> 40 | (280375465082880L & value) >>> 24 | (1095216660480L & value) >>> 8 | (4278190080L & value) << 8 | (16711680L & value) << 24 | (65280L & value) << 40;
   }

   public static final String byteToHex(byte value) {
      char[] digits = HexChars.DIGITS;
      StringBuilder builder = new StringBuilder();
      // Masking with 15 removes the sign extension of the shift, so a negative byte such as -1
      // still indexes 15 for both digits.
      int high = value >> 4;
      builder.append(digits[high & 15]);
      int low = 15 & value;
      builder.append(digits[low]);
      return builder.toString();
   }

     public static final String intToHex(int value) {
        if (value == 0) {
            return "0";
        } else {
            char[] digits = HexChars.DIGITS;
            StringBuilder builder = new StringBuilder();
            // The eight nibbles are written from most to least significant, each masked to 0..15
            // so shifting a negative value cannot index out of range. All eight are written even
            // for small values, and the loop below trims them.
            int shifted28 = value >> 28;
            builder.append(digits[shifted28 & 15]);
            int shifted24 = value >> 24;
            builder.append(digits[shifted24 & 15]);
            int shifted20 = value >> 20;
            builder.append(digits[shifted20 & 15]);
            int shifted16 = value >> 16;
            builder.append(digits[shifted16 & 15]);
            int shifted12 = value >> 12;
            builder.append(digits[shifted12 & 15]);
            int shifted8 = value >> 8;
            builder.append(digits[shifted8 & 15]);
            int shifted4 = value >> 4;
            builder.append(digits[shifted4 & 15]);
            int lowest = 15 & value;
            builder.append(digits[lowest]);

            // Trim leading zeros
            int start = 0;
            // Skips leading '0' characters, at most eight.
            while (start < 8 && builder.charAt(start) == '0') {
                start++;
            }

            Bounds.checkRange(start, 8, 8);
            return builder.substring(start);
        }
    }

    public static final void checkOffsetAndCount(long size, long offset, long byteCount) {
        // (offset | byteCount) < 0 catches a negative value in either, since OR keeps a set sign
        // bit. Comparing size - offset with byteCount avoids overflowing offset + byteCount. With
        // size 10 and offset 4, byteCount 6 passes and 7 throws.
        if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount);
        }
    }
}
