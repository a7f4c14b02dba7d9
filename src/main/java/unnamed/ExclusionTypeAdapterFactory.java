/*
 * A Gson TypeAdapterFactory that checks each requested type twice, once for serialization and once
 * for deserialization. If either direction is excluded, it wraps the type in an
 * ExcludingTypeAdapter; otherwise it returns null, so Gson moves on to its next factory.
 */
package unnamed;

import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.reflect.ReflectionHelper;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Modifier;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class ExclusionTypeAdapterFactory implements TypeAdapterFactory, Cloneable {
    public static final ExclusionTypeAdapterFactory INSTANCE = new ExclusionTypeAdapterFactory();
    public final List serializeExclusions = Collections.EMPTY_LIST;
    public final List deserializeExclusions = serializeExclusions;

    @Override
    public final TypeAdapter create(Gson gson, TypeToken typeToken) {
        Class rawType = typeToken.getRawType();
        // true asks about serialization and false about deserialization; the constructor below
        // takes the deserialization flag first.
        boolean excludeClass = excludeClass(rawType, true);
        boolean excludeClass2 = excludeClass(rawType, false);
        if (excludeClass || excludeClass2) {
            return new ExcludingTypeAdapter(this, excludeClass2, excludeClass, gson, typeToken);
        }
        return null;
    }

    @Override
    public final Object clone() {
        try {
            // If cloning fails, the exception is reported through ErrorLog and null is returned.
            return (ExclusionTypeAdapterFactory) super.clone();
        } catch (CloneNotSupportedException e) {
            ErrorLog.report(e);
            return null;
        }
    }

    public final boolean excludeClass(Class cls, boolean z) {
        // Only the deserialization check excludes classes here: non-enum classes that are
        // non-static and either anonymous or local.
        if (!z && !Enum.class.isAssignableFrom(cls)) {
            ReflectionAccessor accessor = ReflectionHelper.accessor;
            if (!Modifier.isStatic(cls.getModifiers()) && (cls.isAnonymousClass() || cls.isLocalClass())) {
                return true;
            }
        }
        // Both lists are the shared empty list, so the iterator has no element and the method
        // returns false.
        Iterator it = (z ? this.serializeExclusions : this.deserializeExclusions).iterator();
        if (!it.hasNext()) {
            return false;
        }
        throw MiscUtils.unexpectedElement(it);
    }
}
