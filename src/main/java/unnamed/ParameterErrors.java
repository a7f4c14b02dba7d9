package unnamed;

import java.lang.reflect.Method;

/** Stands for retrofit's package-private Utils.parameterError: the error for a service method's parameter, naming the parameter and the method. */
public final class ParameterErrors {
    public static RuntimeException parameterError(Method method, int p, String message) {
        return parameterErrorWithCause(method, null, p, message);
    }

    public static RuntimeException parameterErrorWithCause(Method method, Throwable cause, int p, String message) {
        return new IllegalArgumentException(message + " (parameter #" + (p + 1) + ")\n    for method "
                + method.getDeclaringClass().getSimpleName() + "." + method.getName(), cause);
    }
}
