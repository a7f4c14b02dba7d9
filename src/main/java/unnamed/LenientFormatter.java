/*
 * Builds a string by replacing each "%s" in the template, in order, with the next argument, and
 * never fails because an argument does. Each argument is first turned into a string: null becomes
 * "null". An argument whose toString throws is logged as a warning and replaced by a marker
 * holding its class name and identity hash. For example, ("a %s b %s", 1) gives "a 1 b %s", and
 * ("x", 1, 2) gives "x [1, 2]".
 */
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class LenientFormatter {
    public static String lenientFormat(String template, Object... args) {
        int argIndex = 0;

        for(int i = 0; i < args.length; i++) {
            Object arg = args[i];
            if (arg == null) {
                arg = "null";
            } else {
                try {
                    arg = arg.toString();
                } catch (Exception e) {
                    String className = arg.getClass().getName();
                    int hash = System.identityHashCode(arg);
                    String objectName = (new StringBuilder(className)).append('@').append(Integer.toHexString(hash)).toString();
                    Logger.getLogger("com.google.common.base.Strings").log(Level.WARNING, "Exception during lenientFormat for ".concat(objectName), e);
                    arg = StringBuilders.of("<", objectName, " threw ").append(e.getClass().getName()).append(">").toString();
                }
            }

            // Writes the string back into args, so an array the caller passed directly is changed.
            args[i] = arg;
        }

        int templateLength = template.length();
        // Sizes the buffer for the template plus about 16 characters per argument.
        StringBuilder builder = new StringBuilder(args.length * 16 + templateLength);
        int start = 0;

        for(; argIndex < args.length; argIndex++) {
            int placeholder = template.indexOf("%s", start);
            if (placeholder == -1) {
                break;
            }

            builder.append(template, start, placeholder);
            builder.append(args[argIndex]);
            // Skips the two characters of "%s", so the next search starts after this placeholder.
            start = placeholder + 2;
        }

        builder.append(template, start, template.length());
        // Arguments left without a placeholder are appended in square brackets.
        if (argIndex < args.length) {
            builder.append(" [");
            builder.append(args[argIndex]);

            for(int i = argIndex + 1; i < args.length; ++i) {
                builder.append(", ");
                builder.append(args[i]);
            }

            builder.append(']');
        }

        return builder.toString();
    }
}
