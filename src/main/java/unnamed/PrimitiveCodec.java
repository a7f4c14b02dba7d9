/*
 * Encodes, decodes and sizes one scalar field value in a protobuf-style wire format. The kind byte
 * picks the form in all three methods: fixed 4 or 8 byte values, length-prefixed UTF-8 text or
 * byte chunks, plain varints, or ZigZag varints. encodedSize mirrors encode case by case; for
 * example, a negative int of kind 5 is both written and sized as a 10-byte varint. Any kind above
 * 11 falls to the fixed 64-bit default in every switch.
 */
package unnamed;

import java.io.IOException;

public final class PrimitiveCodec extends FieldCodec {
  public final byte kind;

  public PrimitiveCodec(FieldEncoding configuration, Class type, byte wireType) {
    super(configuration, type);
    kind = wireType;
  }

  @Override public Object decode(MessageReader reader) {
    try {
      switch (kind) {
        // Floats and doubles travel as their IEEE bit patterns, so -0.0 keeps its sign.
        case 0: return Float.intBitsToFloat(reader.readFixed32());
        case 1: return Double.longBitsToDouble(reader.readFixed64());
        case 2: {
          long length = reader.readLength();
          ReadBuffer buffer = reader.buffer;
          // The length is checked against the buffer with require before the text is read.
          buffer.require(length);
          return buffer.readUtf8(length);
        }
        case 3: {
          long length = reader.readLength();
          ReadBuffer buffer = reader.buffer;
          buffer.require(length);
          return buffer.readChunk(length);
        }
        case 4: {
          int value = reader.readVarint32();
          // Only 0 and 1 are accepted; 2 fails with "Invalid boolean value 0x02".
          if (value == 0) {
            return Boolean.FALSE;
          }
          if (value != 1) {
            throw new IOException(String.format("Invalid boolean value 0x%02x", Integer.valueOf(value)));
          }
          return Boolean.TRUE;
        }
        case 5: return reader.readVarint32();
        case 6: return reader.readVarint32();
        case 7: {
          // ZigZag-decoded 32-bit value
          int value = reader.readVarint32();
          // For example 3 decodes to -(1) ^ 1 = -2 and 4 decodes to 2.
          return -(value & 1) ^ value >>> 1;
        }
        case 8: return reader.readFixed32();
        case 9: return reader.readVarint64();
        case 10: return reader.readVarint64();
        case 11: {
          // ZigZag-decoded 64-bit value
          long value = reader.readVarint64();
          // For example 1 decodes to -1 and 2 decodes to 1.
          return -(value & 1L) ^ value >>> 1;
        }
      }
      // Kinds outside 0 to 11 read a fixed 64-bit value, matching encode's default.
      return reader.readFixed64();
    } catch (Throwable thrown) {
      // Checked IOExceptions from the reader or the boolean check leave unwrapped through
      // sneakyThrow.
      throw sneakyThrow(thrown);
    }
  }

  @Override public void encode(MessageWriter writer, Object value) {
    switch (kind) {
      case 0:
        writer.sink.writeFixed32(Float.floatToIntBits(((Float) value)));
        break;
      case 1:
        writer.sink.writeFixed64(Double.doubleToLongBits(((Double) value)));
        break;
      case 2:
        writer.sink.writeUtf8(((String) value));
        break;
      case 3:
        writer.writeChunk((ByteChunk) value);
        break;
      case 4:
        writer.writeVarint32(((Boolean) value) ? 1 : 0);
        break;
      case 5: {
        int intValue = (Integer) value;
        // Negative ints are written as sign-extended 64-bit varints, so -1 takes 10 bytes.
        if (intValue >= 0) {
          writer.writeVarint32(intValue);
        } else {
          writer.writeVarint64(intValue);
        }
        break;
      }
      case 6:
        writer.writeVarint32((Integer) value);
        break;
      case 7: {
        int intValue = (Integer) value;
        // ZigZag maps -2 to (-1) ^ (-4) = 3 and 2 to 4, so small values of either sign stay short.
        writer.writeVarint32(intValue >> 31 ^ intValue << 1);
        break;
      }
      case 8:
        writer.sink.writeFixed32((Integer) value);
        break;
      case 9:
        writer.writeVarint64((Long) value);
        break;
      case 10:
        writer.writeVarint64((Long) value);
        break;
      case 11: {
        long longValue = (Long) value;
        // Same ZigZag mapping over 64 bits: -1 becomes 1 and 1 becomes 2.
        writer.writeVarint64(longValue >> 63 ^ longValue << 1);
        break;
      }
      default:
        writer.sink.writeFixed64((Long) value);
    }
  }

  @Override public int encodedSize(Object value) {
    switch (kind) {
      case 0:
        return 4;
      case 1:
        return 8;
      case 2: {
        // Length of the string in UTF-8
        String s = (String) value;
        int length = s.length();
        int size = 0;
        for (int index = 0; index < length; index++) {
          char charAt = s.charAt(index);
          // Counts UTF-8 bytes per char: one below 0x80, two below 0x800, three for other
          // non-surrogates, and four for a high surrogate followed by a low one; "aé€" totals 1 +
          // 2 + 3 = 6.
          if (charAt >= '\u0080') {
            if (charAt < '\u0800') {
              size += 2;
              continue;
            }
            if (charAt < '\ud800' || charAt > '\udfff') {
              size += 3;
              continue;
            }
            // A surrogate that does not start a valid pair falls through and counts as one byte.
            if (charAt <= '\udbff') {
              int next = index + 1;
              if (next < length && s.charAt(next) >= '\udc00' && s.charAt(next) <= '\udfff') {
                size += 4;
                index = next;
                continue;
              }
            }
          }
          size++;
        }
        return size;
      }
      case 3:
        return ((ByteChunk) value).size();
      case 4:
        return 1;
      case 5: {
        int intValue = (Integer) value;
        // 10 is the size of a negative int written as a sign-extended 64-bit varint.
        return intValue >= 0 ? MessageWriter.varint32Size(intValue) : 10;
      }
      case 6:
        return MessageWriter.varint32Size((Integer) value);
      case 7: {
        int intValue = (Integer) value;
        return MessageWriter.varint32Size(intValue >> 31 ^ intValue << 1);
      }
      case 8:
        return 4;
      case 9:
        return MessageWriter.varint64Size((Long) value);
      case 10:
        return MessageWriter.varint64Size((Long) value);
      case 11: {
        long longValue = (Long) value;
        return MessageWriter.varint64Size(longValue >> 63 ^ longValue << 1);
      }
      default:
        return 8;
    }
  }

  /**
   * Same unchecked-cast rethrow as elsewhere: checked exceptions pass through decode without being
   * declared or wrapped.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
