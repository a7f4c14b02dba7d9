/*
 * Kotlin two-argument lambda singleton that refreshes ConsentFlagHolder when invoked with code 0
 * and a non-empty list.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class ListChangeHandler extends Lambda implements Function2 {
    public static final ListChangeHandler INSTANCE = new ListChangeHandler(2);

    public ListChangeHandler(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int intValue = ((Number) obj).intValue();
        List list = (List) obj2;
        // Any other code, or an empty list, returns Unit with no side effect.
        if (intValue == 0 && !list.isEmpty()) {
            ConsentFlagHolder.refresh();
        }
        return Unit.INSTANCE;
    }
}
