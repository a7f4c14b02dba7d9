package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Method;

/**
 * Holds {@link java.lang.Throwable#addSuppressed(java.lang.Throwable)} looked up by reflection,
 * or null where no such method is found.
 */

public abstract class ThrowableSuppressionHelper {

    /**
     * Null when Throwable has no public addSuppressed taking one Throwable. Callers must check
     * before invoking it.
     */
    public static final Method ADD_SUPPRESSED_METHOD;

    static {
        ADD_SUPPRESSED_METHOD = addSuppressedMethod();
    }

    private static Method addSuppressedMethod() {
        Method[] methods = Throwable.class.getMethods();
        int count = methods.length;

        for (int i = 0; i < count; ++i) {
            Method it = methods[i];
            if (!Intrinsics.areEqual(it.getName(), "addSuppressed")) {
                continue;
            }

            Class<?>[] parameterTypes = it.getParameterTypes();
            // Only a method with exactly one parameter, and that parameter Throwable, is accepted.
            Object parameterType = parameterTypes.length == 1 ? parameterTypes[0] : null;

            if (Intrinsics.areEqual(parameterType, Throwable.class)) {
                return it;
            }
        }

        return null;
    }

    // getSuppressed is looked up as well, but the result is not kept.
    static {
        Method[] methods = Throwable.class.getMethods();
        int count = methods.length;

        for (int i = 0; i < count; ++i) {
            Method it = methods[i];
            if (Intrinsics.areEqual(it.getName(), "getSuppressed")) {
                break;
            }
        }
    }
}
