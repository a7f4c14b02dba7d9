/*
 * Base for factories that build a TypeConverter for a type; converterFor returns null unless
 * overridden, and create must be implemented.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public abstract class TypeConverterFactory {
    public TypeConverter converterFor(Type type) {
        return null;
    }

    public abstract TypeConverter create(Type type, Annotation[] annotations, ConverterRegistry registry);
}
