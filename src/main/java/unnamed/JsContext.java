package unnamed;

/** Stands for the script engine's execution context: the evaluator that turns an expression into a value. */
public final class JsContext {
    public final Object evaluator;

    public JsContext(JsEvaluator evaluator) {
        this.evaluator = evaluator;
    }
}
