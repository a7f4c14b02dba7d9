package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

// Stands for protobuf-lite's InvalidProtocolBufferException as its Utf8 throws it: bytes that are no valid UTF-8.
public final class MalformedDataException extends InvalidProtocolBufferException {
    public MalformedDataException(String message) {
        super(message);
    }

    public static MalformedDataException invalidUtf8() {
        return new MalformedDataException("Protocol message had invalid UTF-8.");
    }
}
