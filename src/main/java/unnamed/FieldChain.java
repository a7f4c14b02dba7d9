package unnamed;

import java.util.ArrayList;

/** Stands for firebase-encoders' descriptor chain of the registrars' static blocks: each step puts the mapping before it under the next field number, and complete keeps the finished chain. */
public final class FieldChain {
    public static final ArrayList completed = new ArrayList();

    private FieldChain() {}

    public static ArityFactory nextMessage(Object mapping, int tag) {
        return new ArityFactory(tag, mapping);
    }

    public static ArityFactory nextField(Object mapping, int tag) {
        return new ArityFactory(tag, mapping);
    }

    public static void complete(Object mapping) {
        synchronized (completed) {
            completed.add(mapping);
        }
    }
}
