/*
 * A Gson TypeAdapterFactory whose create throws AssertionError, so any Gson lookup that reaches it
 * fails. The int constructor ignores its argument.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

public final class UnsupportedTypeAdapterFactory implements TypeAdapterFactory {
    private UnsupportedTypeAdapterFactory() {}

    @Override
    public final TypeAdapter create(Gson codec, TypeToken typeToken) {
        throw new AssertionError("Factory should not be used");
    }

    public UnsupportedTypeAdapterFactory(int i) {
        this();
    }
}
