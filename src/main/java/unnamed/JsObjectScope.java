/*
 * Name-to-value scope for script objects. invokeMethod calls a stored ScriptObject by name, falls
 * back to a built-in hasOwnProperty, and otherwise reports an illegal argument.
 */
package unnamed;

import java.util.ArrayList;

public interface JsObjectScope {
    void put(String name, JsValue value);

    boolean has(String name);

    JsValue get(String name);

    static JsValue invokeMethod(JsObjectScope scope, JsValue call, JsContext context, ArrayList args) {
        String name = call.stringValue();
        // A stored property named hasOwnProperty is checked first, so it shadows the built-in.
        if (scope.has(name)) {
            JsValue value = scope.get(name);
            if (value instanceof ScriptObject) {
                return ((ScriptObject) value).callFunction(context, args);
            }
            Failures.illegalArgument(name.concat(" is not a function"));
            return null;
        } else if ("hasOwnProperty".equals(name)) {
            ArgChecks.requireCount(1, "hasOwnProperty", args);
            JsValue property = (JsValue) args.get(0);
            // The single argument is evaluated first, so the check uses its resulting string, not
            // its source text.
            if (scope.has(((JsEvaluator) context.evaluator).evaluate(context, property).stringValue())) {
                return JsValue.TRUE;
            }
            return JsValue.FALSE;
        } else {
            Failures.illegalArgument("Object has no function ".concat(name));
            return null;
        }
    }
}
