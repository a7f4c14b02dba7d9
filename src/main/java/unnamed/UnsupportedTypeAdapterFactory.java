package unnamed;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public final class UnsupportedTypeAdapterFactory implements AdapterFactory {
    private UnsupportedTypeAdapterFactory() {}

    @Override
    public final TypeAdapter2 create(Gson codec, TypeToken typeToken) {
        throw new AssertionError("Factory should not be used");
    }

    public UnsupportedTypeAdapterFactory(int i) {
        this();
    }
}
