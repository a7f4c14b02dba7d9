/*
 * Builds Gson adapters for array types only. Both generic arrays and plain array classes get an
 * ArrayTypeAdapter over the element type's adapter. Any other type gets null, so Gson moves on to
 * its other factories.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;

/** Stands for gson's internal array adapter factory: an array type gets an ArrayTypeAdapter over its element's adapter. */
public class AdapterFactory implements TypeAdapterFactory {
    @Override
    public TypeAdapter create(Gson gson, TypeToken typeToken) {
        Type type = typeToken.getType();
        Type component;
        // A GenericArrayType covers a declaration such as List<String>[], whose component stays
        // parameterized. A plain class such as String[].class takes the Class branch instead.
        if (type instanceof GenericArrayType) {
            component = ((GenericArrayType) type).getGenericComponentType();
        } else if (type instanceof Class && ((Class) type).isArray()) {
            component = ((Class) type).getComponentType();
        } else {
            return null;
        }
        TypeToken componentToken = TypeToken.get(component);
        // The element adapter comes from Gson itself, so nested arrays recurse through this
        // factory. The raw type of List<String> is List.
        return new ArrayTypeAdapter(gson, gson.getAdapter(componentToken), componentToken.getRawType());
    }
}
