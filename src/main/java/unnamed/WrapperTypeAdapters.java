package unnamed;

import com.google.gson.TypeAdapter;
import com.google.firebase.encoders.DataEncoder;

public final class WrapperTypeAdapters implements TypeAdapter {
    public static final WrapperTypeAdapters INSTANCE = new WrapperTypeAdapters();

    static {
        AdapterRegistry.register(StringUtils.bind(ProtoMessage.class, new ClassMapper(1)));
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
