/*
 * Merges callbacks into one. None gives a NoOpCallback2, one is returned unwrapped, and two or
 * more are wrapped in a CallbackList.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public abstract class CompositeFactory {
    public static CallbackBase combine(CallbackBase... callbackArr) {
        List asList = Arrays.asList(callbackArr);
        if (asList.isEmpty()) {
            return new NoOpCallback2();
        }
        // The list is a fixed-size view over the varargs array, not a copy.
        return asList.size() == 1 ? (CallbackBase) asList.get(0) : new CallbackList(asList);
    }
}
