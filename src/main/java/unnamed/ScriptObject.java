/*
 * Base for script objects that keep named properties in a map and stand for their class name:
 * string conversion gives the class name, number conversion NaN, boolean conversion true, and
 * toPrimitive the object itself. Subclasses supply callFunction. invokeMethod answers toString
 * itself and passes any other name, wrapped as a string value, to the JsObjectScope helper.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public abstract class ScriptObject implements JsValue, JsObjectScope {

    public final HashMap properties = new HashMap();

    public final String className;

    public ScriptObject(String className) {
        this.className = className;
    }

    @Override
    public final boolean has(String name) {
        return properties.containsKey(name);
    }

    @Override
    public final JsValue get(String name) {
        if (properties.containsKey(name))
            return (JsValue) properties.get(name);

        // put never stores null, so a present key never maps to null and only absent names give
        // UNDEFINED.
        return JsValue.UNDEFINED;
    }

    @Override
    public final void put(String name, JsValue value) {
        // Putting null deletes the property, so has reports false for that name afterwards.
        if (value == null)
            properties.remove(name);
        else
            properties.put(name, value);
    }

    public abstract JsValue callFunction(JsContext NodeBuilder, List args);

    @Override
    public final JsValue invokeMethod(String name, JsContext NodeBuilder, ArrayList args) {
        if ("toString".equals(name)) {
            return new StringValue(className);
        }
        return JsObjectScope.invokeMethod(this, new StringValue(name), NodeBuilder, args);
    }

    @Override
    public final String stringValue() {
        return className;
    }

    @Override
    public final Double numberValue() {
        return Double.NaN;
    }

    @Override
    public final Boolean booleanValue() {
        return Boolean.TRUE;
    }

    @Override
    public JsValue toPrimitive() {
        return this;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;

        if (!(obj instanceof ScriptObject))
            return false;

        ScriptObject that = (ScriptObject) obj;
        // Equality and hashing look only at className, not properties, so two objects with the
        // same class name are equal whatever they hold; with a null className an object equals
        // only itself and hashes to 0.
        if (this.className != null)
            return this.className.equals(that.className);

        return false;
    }

    @Override
    public final int hashCode() {
        int hash = 0;
        if (this.className != null)
            hash = this.className.hashCode();
        return hash;
    }

    @Override
    public final Iterator getClassName() {
        // Returns the property names wrapped in a KeyIterator.
        return new KeyIterator(properties.keySet().iterator());
    }
}
