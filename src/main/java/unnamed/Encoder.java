package unnamed;

import java.io.IOException;

// Stands for firebase-encoders' Encoder, which the library keeps package-private: encodes one value into a context.
public interface Encoder {
    void encode(Object value, Object context) throws IOException;
}
