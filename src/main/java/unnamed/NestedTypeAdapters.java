package unnamed;

import com.google.gson.TypeAdapter;
import com.google.firebase.encoders.DataEncoder;

public final class NestedTypeAdapters implements TypeAdapter {
    public static final NestedTypeAdapters INSTANCE = new NestedTypeAdapters();

    static {
        Class cls = CustomObject.class;
        AdapterRegistry.register(StringUtils.forClass(cls, AdapterRegistry.atDepth(StringUtils.forClass(cls, AdapterRegistry.atDepth(StringUtils.forClass(cls, AdapterRegistry.atDepth(StringUtils.forClass(cls, AdapterRegistry.atDepth(StringUtils.forClass(cls, new ProviderFactory(1)), 2)), 3)), 4)), 5)));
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
