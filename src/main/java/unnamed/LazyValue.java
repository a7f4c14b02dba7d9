/*
 * Base for values produced on demand: with kind fixed at 1, toString renders compute()'s result,
 * so each toString call invokes compute again.
 */
package unnamed;

public abstract class LazyValue {
    public final byte kind;

    public LazyValue() {
        this.kind = (byte) 1;
    }

    public abstract Object compute();

    @Override
    public String toString() {
        switch (kind) {
            case 1:
                return compute().toString();
            default:
                return super.toString();
        }
    }
}
