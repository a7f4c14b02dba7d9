package unnamed;

import java.io.IOException;

// Stands for firebase-encoders' ValueEncoder: encodes one value into a context.
public interface FieldEncoder {
    void encode(Object value, Object context) throws IOException;
}
