package unnamed;

import java.util.Collections;
import java.util.Map;

// Stands for firebase-encoders' FieldDescriptor under its minified name: a field's name and properties (c is of(name)).
public final class rj1 {
    public final String name;
    public final Map properties;

    public rj1(String name, Map properties) {
        this.name = name;
        this.properties = properties;
    }

    public static rj1 c(String name) {
        return new rj1(name, Collections.emptyMap());
    }
}
