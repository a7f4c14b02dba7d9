package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

/** Stands for a value of play-services-measurement's small script engine: its string, number and boolean forms, its property names, and its methods. */
public interface JsValue {
    JsValue UNDEFINED = new JsConstant("undefined", Double.NaN, Boolean.FALSE);
    JsValue TRUE = new JsConstant("true", 1.0, Boolean.TRUE);
    JsValue FALSE = new JsConstant("false", 0.0, Boolean.FALSE);

    String stringValue();

    Double numberValue();

    Boolean booleanValue();

    JsValue toPrimitive();

    Iterator getClassName();

    JsValue invokeMethod(String name, JsContext context, ArrayList args);
}
