/*
 * Converts between JSON arrays and Java arrays of a single component type. Elements are first
 * collected into a list, because the length is not known until the closing bracket. Each element
 * is read and written through a component adapter built from the element adapter and the component
 * class. Primitive component types are filled slot by slot through reflection, because a primitive
 * array cannot be the target of List.toArray. JSON null maps to a Java null and back.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.google.gson.TypeAdapter;
import java.io.IOException;
import java.lang.reflect.Array;
import java.util.ArrayList;

public final class ArrayTypeAdapter extends TypeAdapter {
    public static final AdapterFactory FACTORY = new AdapterFactory();
    public final ComponentAdapter elementAdapter;
    public final Class componentType;

    public ArrayTypeAdapter(Gson jsonCodec, TypeAdapter typeAdapter, Class cls) {
        this.elementAdapter = new ComponentAdapter(jsonCodec, typeAdapter, cls, (byte) 2);
        this.componentType = cls;
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        // A JSON null yields null rather than an empty array, and the null token is consumed so
        // the reader moves past it.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        }
        ArrayList arrayList = new ArrayList();
        reader.beginArray();
        while (reader.hasNext()) {
            // Reads go straight to the component adapter's delegate, while write below goes
            // through the component adapter itself.
            arrayList.add(this.elementAdapter.delegate.read(reader));
        }
        reader.endArray();
        int size = arrayList.size();
        Class componentType = this.componentType;
        // List.toArray needs an Object[] target, so an int[] or similar is filled one element at a
        // time; Array.set unboxes each value, e.g. Integer 3 becomes int 3.
        if (componentType.isPrimitive()) {
            Object newInstance = Array.newInstance((Class<?>) componentType, size);
            for (int i = 0; i < size; i++) {
                Array.set(newInstance, i, arrayList.get(i));
            }
            return newInstance;
        }
        return arrayList.toArray((Object[]) Array.newInstance((Class<?>) componentType, size));
    }

    @Override
    public final void write(JsonWriter writer, Object obj) throws IOException {
        if (obj == null) {
            writer.nullValue();
            return;
        }
        writer.beginArray();
        int length = Array.getLength(obj);
        for (int i = 0; i < length; i++) {
            Object obj2 = Array.get(obj, i);
            this.elementAdapter.write(writer, obj2);
        }
        writer.endArray();
    }
}
