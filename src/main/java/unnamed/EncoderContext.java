package unnamed;

import java.io.IOException;

// Stands for firebase-encoders' ObjectEncoderContext: add writes one field.
public interface EncoderContext {
    EncoderContext add(Object field, Object value) throws IOException;
}
