package unnamed;

import java.io.IOException;

// Stands for firebase-encoders' ObjectEncoder under its minified name: encodes one value into a context.
public interface bt3 {
    void a(Object value, Object context) throws IOException;
}
