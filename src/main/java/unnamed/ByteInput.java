package unnamed;

import java.io.IOException;

import okio.BufferedSource;

/** Stands for okio's BufferedSource as its zip extra-field readers call it: little-endian reads, an IOException passed on unchecked as from Kotlin. */
public final class ByteInput {
    public final BufferedSource source;

    public ByteInput(BufferedSource source) {
        this.source = source;
    }

    public byte readByte() {
        try {
            return source.readByte();
        } catch (IOException e) {
            throw ByteInput.<RuntimeException>sneakyThrow(e);
        }
    }

    public int readIntValue() {
        try {
            return source.readIntLe();
        } catch (IOException e) {
            throw ByteInput.<RuntimeException>sneakyThrow(e);
        }
    }

    public long readLongValue() {
        try {
            return source.readLongLe();
        } catch (IOException e) {
            throw ByteInput.<RuntimeException>sneakyThrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
