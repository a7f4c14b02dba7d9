package unnamed;

import com.google.gson.TypeAdapter;
import com.google.firebase.encoders.DataEncoder;

public final class ObjectEncoder2 implements TypeAdapter {
    public static final ObjectEncoder2 INSTANCE;

    static {
        Class<CustomObject> cls = CustomObject.class;
        INSTANCE = new ObjectEncoder2();
        AdapterRegistry.register(StringUtils.wrap(cls, AdapterRegistry.limit(StringUtils.wrap(cls, new ProviderFactory(1)), 2)));
    }

    @Override
    public final void encode(Object value, Object encoder) {
        // Every path throws: NullPointerException for null, ClassCastException otherwise.
        if (value == null) {
            DataEncoder dataEncoder = (DataEncoder) encoder;
            throw new NullPointerException();
        }
        throw new ClassCastException();
    }
}
