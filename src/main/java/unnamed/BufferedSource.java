/*
 * Declares a buffered byte source that is also a StreamSource and a ReadableByteChannel. It offers
 * reads of fixed-width integers, strings, byte arrays and ByteStrings, plus skipping, peeking,
 * option selection and transfer of all remaining bytes to an okio Sink.
 */
package unnamed;

import okio.Buffer;
import okio.ByteString;
import okio.Options;
import okio.Sink;
import okio.PeekSource;
import java.io.EOFException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

public interface BufferedSource extends StreamSource, ReadableByteChannel {

    boolean request(long downloadSize);

    byte[] readByteArray(long byteCount);

    Buffer c();

    InputStream inputStream();

    int select(Options options);

    PeekSource peek();

    long readAll(Sink sink);

    int Q();

    String readString(Charset charset);
    String f(long byteCount);
    String t(long limit) throws EOFException;

    String O() throws EOFException;

    int readInt();

    short readShort();

    long readLong();

    /**
     * Only t, O, c0, require and the two readFully overloads declare EOFException; the other
     * methods declare no checked exception.
     */
    void readFully(Buffer sink, long byteCount) throws EOFException;
    void readFully(byte[] sink) throws EOFException;
    ByteString readByteString(long byteCount);

    byte readByte();

    long c0() throws EOFException;
    void require(long byteCount) throws EOFException;

    long V();

    void skip(long byteCount);
    boolean exhausted();
}
