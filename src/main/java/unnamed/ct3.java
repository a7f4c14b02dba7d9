package unnamed;

import java.io.IOException;

// Stands for firebase-encoders' ObjectEncoderContext under its minified name: add writes one field.
public interface ct3 {
    ct3 a(rj1 field, Object value) throws IOException;
}
