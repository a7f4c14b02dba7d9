package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Abstract reader for protocol message fields.
 */
public abstract class WireReader {
  /** Wraps {@code len} bytes of {@code data}, starting at {@code offset}. */
  public static CodedBuffer wrapBytes(int offset, int len, byte[] data) {
    // Wraps the slice and then sets its limit to the slice length, so reads are bounded by len as
    // well as by the array.
    CodedBuffer wrapBytes = new CodedBuffer(data, offset, len);
    try {
      // Lets the catch below handle the undeclared parse exception.
      if (false) {
        throw (InvalidProtocolException) null;
      }
      wrapBytes.setLimit(len);
      return wrapBytes;
    } catch (InvalidProtocolException e) {
      // A parse failure while setting the limit is rethrown unchecked, so callers only ever see
      // IllegalArgumentException.
      throw new IllegalArgumentException(e);
    }
  }

  /**
   * Returns a reader for {@code input}, or a reader over no bytes when {@code input} is null.
   */
  public static WireReader fromStream(InputStream input) {
    // A null stream is not an error: the caller gets a reader over an empty array with a limit of
    // 0.
    if (input == null) {
      byte[] empty = EmptyBytes.EMPTY;
      EmptyReader reader = new EmptyReader(empty);
      try {
        // Lets the catch below handle the undeclared parse exception.
        if (false) {
          throw (ProtocolParseException) null;
        }
        reader.pushLimit(0);
        return reader;
      } catch (ProtocolParseException e) {
        throw new IllegalArgumentException(e);
      }
    }
    // A non-null stream is wrapped as it is, with no limit pushed here.
    return new StreamReader(input);
  }

  /**
   * Maximum nesting depth allowed while reading a message.
   */
  static final int recursionDepthLimit = 100;

  public Object payload;
  public int recursionDepth;
  /** Added to {@link #recursionDepth} when checking against the nesting limit. */
  public int recursionBudget;

  /**
   * Reports an error if the nesting depth limit has been reached,
   * to detect potentially malicious messages.
   */
  public void checkRecursionDepth() {
    // Passes only while depth plus budget stays below 100. For example, depth 99 with budget 0
    // passes, but depth 99 with budget 1 raises.
    if (recursionDepth + recursionBudget < recursionDepthLimit) {
      return;
    }
    ProtocolErrors.raise(
        "Protocol message had too many levels of nesting.  May be"
            + " malicious.  Use setRecursionLimit() to increase the"
            + " recursion depth limit.");
  }

  /**
   * Reads and discards fields until the end tag (0) or a field that ends the message.
   */
  public void skipMessage() throws IOException {
    // Stops on end tag 0, or when skipField returns false for a field that ends the message.
    boolean skipped;
    do {
      int tag = readTag();
      if (tag == 0) {
        return;
      }
      // The check runs before the increment, so a field at the limit is refused before it is
      // entered. The decrement lets sibling fields start from the same depth.
      checkRecursionDepth();
      recursionDepth++;
      skipped = skipField(tag);
      recursionDepth--;
    } while (skipped);
  }

  public abstract long readInt64();

  public abstract int readInt32();

  public abstract long readUInt64();

  public abstract int readUInt32();

  public abstract int readEnum();

  public abstract boolean readBool();

  public abstract int readSFixed32();

  public abstract String readString() throws IOException;

  public abstract int readSInt32();

  public abstract String readStringRequireUtf8() throws IOException;

  public abstract int readFixed32();

  public abstract MessageHolder readMessage() throws IOException;

  public abstract long readFixed64();

  public abstract byte[] readBytes() throws IOException;

  public abstract int readRawVarint32();

  public abstract long readSFixed64();

  public abstract int readRawLittleEndian32();

  public abstract int readInt32Slow();

  public abstract long readSInt64();

  public abstract int getLastTag();

  public abstract long readRawVarint64();

  public abstract long readRawLittleEndian64();

  public abstract int getRecursionLimit();

  public abstract RawValue readRawValue();

  public abstract long readRawVarint64SlowPath();

  public abstract String readText();

  public abstract void checkLastTagWas(int value);

  public abstract String readUtf8Text();

  public abstract boolean hasNextTag();

  public abstract void recomputeLimit();

  public abstract int getBytesUntilLimit();

  public abstract int pushLimit(int limit);

  public abstract boolean isAtEnd();

  public abstract void popLimit(int oldLimit);

  public abstract boolean shouldDiscardUnknownFields();

  public abstract int getTotalBytesRead();

  public abstract byte[] readRawBytes(int size) throws IOException;

  public abstract int readInto(int offset, int length, byte[] buffer) throws IOException;

  public abstract void skipRawBytes(int size) throws IOException;

  public abstract double readDouble();

  public abstract int readTag();

  public abstract float readFloat();

  public abstract void setRecursionLimit(int limit);

  public abstract int getSizeLimit();

  /**
   * Reads and discards a single field whose {@code tag} has already been read.
   */
  public abstract boolean skipField(int tag) throws IOException;

  public abstract double readRawDouble();

  public abstract int getBytesRemaining();

  public abstract float readRawFloat();

  public abstract int setLimit(int limit);

  public abstract int getCurrentLimit();

  public abstract long readInt64Slow();

  public abstract int getPosition();
}
