/*
 * Wraps a declared type's Gson adapter so that reading always uses that adapter, while writing may
 * switch to the adapter for the value's runtime class.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.ReflectiveTypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

/** Stands for gson's TypeAdapterRuntimeTypeWrapper: reads with the declared adapter, writes with the runtime type's unless only reflective. */
public final class ComponentAdapter extends TypeAdapter {
    public final Gson context;
    public final TypeAdapter delegate;
    public final Type type;

    public ComponentAdapter(Gson context, TypeAdapter delegate, Type type, byte kind) {
        this.context = context;
        this.delegate = delegate;
        this.type = type;
    }

    @Override
    public Object read(JsonReader in) throws IOException {
        return delegate.read(in);
    }

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        TypeAdapter chosen = delegate;
        // A switch is only considered for a non-null value whose declared type is a Class or a
        // type variable and whose runtime class differs from it.
        if (value != null && (type == Object.class || type instanceof TypeVariable || type instanceof Class)
                && value.getClass() != type) {
            TypeAdapter runtime = context.getAdapter(TypeToken.get(value.getClass()));
            // A reflective runtime adapter replaces the declared one only if that one is
            // reflective too. A declared Object field holding a String therefore writes with
            // Gson's String adapter.
            if (!(runtime instanceof ReflectiveTypeAdapterFactory.Adapter)
                    || delegate instanceof ReflectiveTypeAdapterFactory.Adapter) {
                chosen = runtime;
            }
        }
        // Null values, and values whose class equals the declared type, are written by the
        // declared adapter.
        chosen.write(out, value);
    }
}
