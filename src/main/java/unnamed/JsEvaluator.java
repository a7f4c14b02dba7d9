package unnamed;

/** Stands for the script engine's evaluator: evaluates an expression value in a context. */
public interface JsEvaluator {
    JsValue evaluate(JsContext context, JsValue expression);
}
