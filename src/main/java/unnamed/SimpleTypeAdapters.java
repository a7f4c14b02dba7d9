/*
 * A singleton Gson TypeAdapter whose class load registers, in CodecRegistry, an ArrayHolder
 * property built with ArrayFactory(1).
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.firebase.encoders.DataEncoder;

public final class SimpleTypeAdapters implements TypeAdapter {
    public static final SimpleTypeAdapters INSTANCE = new SimpleTypeAdapters();

    static {
        // Runs once, when the class is first initialized, for example on first access to INSTANCE.
        CodecRegistry.keep(CodecRegistry.property(ArrayHolder.class, new ArrayFactory(1)));
    }

    @Override
    public final void write(Object obj, Object obj2) {
        if (obj == null) {
            DataEncoder dataEncoder = (DataEncoder) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
