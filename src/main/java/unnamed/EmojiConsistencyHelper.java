/*
 * Reads android.text.EmojiConsistency.getEmojiConsistencySet by reflection and returns the set
 * only when every element is an int array. A missing class or method, a null result, a wrong
 * element type, or any other thrown error yields the empty set.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.Set;

@SuppressWarnings({"BadImport", "unchecked"})
public abstract class EmojiConsistencyHelper {

    @SuppressWarnings("unchecked")
    public static Set loadEmojiConsistencySet() {
        try {
            Class<?> emojiConsistency = Class.forName("android.text.EmojiConsistency");
            Method getEmojiConsistencySet = emojiConsistency.getMethod("getEmojiConsistencySet");
            Object obj = getEmojiConsistencySet.invoke(null);
            if (obj == null) {
                return Collections.EMPTY_SET;
            }
            Set original = (Set) obj;
            for (Object table : original) {
                if (!(table instanceof int[])) {
                    return Collections.EMPTY_SET;
                }
            }
            return original;
        }
        catch (Throwable thrown) {
            return Collections.EMPTY_SET;
        }
    }
}
