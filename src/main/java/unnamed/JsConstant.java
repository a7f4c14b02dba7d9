/*
 * Represents a fixed script value whose string, number and boolean forms are the values given to
 * the constructor. It is its own primitive, has no property names, and throws on any method call.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

/** Stands for the script engine's fixed values (undefined, true, false): no properties and no methods. */
public final class JsConstant implements JsValue {
    public final String text;
    public final Double number;
    public final Boolean bool;

    public JsConstant(String text, Double number, Boolean bool) {
        this.text = text;
        this.number = number;
        this.bool = bool;
    }

    @Override
    public String stringValue() {
        return text;
    }

    @Override
    public Double numberValue() {
        return number;
    }

    @Override
    public Boolean booleanValue() {
        return bool;
    }

    @Override
    public JsValue toPrimitive() {
        return this;
    }

    @Override
    public Iterator getClassName() {
        return Collections.emptyIterator();
    }

    @Override
    public JsValue invokeMethod(String name, JsContext context, ArrayList args) {
        // For example, calling toString on the undefined constant fails with the message
        // "undefined.toString is not a function."
        throw new IllegalArgumentException(text + "." + name + " is not a function.");
    }
}
