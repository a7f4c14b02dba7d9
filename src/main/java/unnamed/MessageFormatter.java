/*
 * Builds a message by putting the arguments in place of each "%s" in the template, in order, and
 * does not fail when an argument's toString throws. The first pass turns every argument into a
 * string in the args array itself, and the second walks the template. Leftover placeholders stay
 * literal, and leftover arguments are added at the end: ("%s of %s", 1) gives "1 of %s", and
 * ("x=%s", 1, 2, 3) gives "x=1 [2, 3]".
 */
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class MessageFormatter {
    public static String lenientFormat(String template, Object... args) {
        Object text;
        int i = 0;
        while (true) {
            int length = args.length;
            if (i >= length) {
                break;
            }
            Object obj = args[i];
            // A null argument becomes the text "null".
            if (obj == null) {
                text = "null";
            } else {
                try {
                    text = obj.toString();
                } catch (Exception e) {
                    // When toString throws, a warning is logged and the argument is replaced with
                    // text such as "<java.lang.Object@1b6d3586 threw
                    // java.lang.IllegalStateException>".
                    String objectId = obj.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(obj));
                    Logger logger = Logger.getLogger("com.google.common.base.Strings");
                    Level level = Level.WARNING;
                    StringBuilder message = new StringBuilder("Exception during lenientFormat for ");
                    message.append(objectId);
                    logger.logp(level, "com.google.common.base.Strings", "lenientToString", message.toString(), e);
                    text = "<" + objectId + " threw " + e.getClass().getName() + ">";
                }
            }
            // The caller's array is overwritten in place when the arguments are passed as an
            // array.
            args[i] = text;
            i++;
        }
        int templateLength = template.length();
        // The starting capacity assumes about 16 characters per argument on top of the template
        // length.
        StringBuilder builder = new StringBuilder(args.length * 16 + templateLength);
        int templateStart = 0;
        int argIndex = 0;
        while (argIndex < args.length) {
            int indexOf = template.indexOf("%s", templateStart);
            if (indexOf == -1) {
                break;
            }
            builder.append(template, templateStart, indexOf);
            builder.append(args[argIndex]);
            argIndex++;
            // The scan goes on after the two placeholder characters, so the text between
            // placeholders is copied unchanged.
            templateStart = indexOf + 2;
        }
        builder.append(template, templateStart, template.length());
        // Arguments without a placeholder are appended in brackets
        if (argIndex < args.length) {
            builder.append(" [");
            builder.append(args[argIndex]);
            for (int rest = argIndex + 1; rest < args.length; rest++) {
                builder.append(", ");
                builder.append(args[rest]);
            }
            builder.append(']');
        }
        return builder.toString();
    }
}
