package unnamed;

import java.io.IOException;

// Stands for firebase-encoders' ObjectEncoderContext, the context an encoder writes a report's fields into.
public interface EncodingContext {
    EncodingContext putLong(EncodedField field, long value) throws IOException;

    EncodingContext putObject(EncodedField field, Object value) throws IOException;
}
