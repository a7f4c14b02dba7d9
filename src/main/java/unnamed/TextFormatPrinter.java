/*
 * Renders a message object as indented text in a protobuf-like text format. printMessage finds the
 * fields by reflection over the message's declared getters and passes each field to be shown to
 * appendField. appendField writes one "name: value" line or a nested brace block, and calls
 * printMessage again for nested messages, two spaces deeper per level. Unknown fields follow,
 * named by field number. Every line is written into the caller's StringBuilder and starts with a
 * newline.
 */
package unnamed;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public abstract class TextFormatPrinter {

    /**
     * A shared run of 80 spaces that appendIndent copies from, so indenting allocates nothing per
     * call.
     */
    public static final char[] INDENT_BUFFER = new char[80];
    static {
        java.util.Arrays.fill(INDENT_BUFFER, ' ');
    }

    /**
     * Lists repeat the same field name once per element, and maps print each entry as its own
     * block, so an empty list or map writes nothing at all.
     */
    public static void appendField(StringBuilder sb, int indent, String name, Object value) {
        String str;
        if (value instanceof List) {
            for (Object v : (List) value) {
                appendField(sb, indent, name, v);
            }
            return;
        }

        if (value instanceof Map) {
            for (Map.Entry entry : ((Map<Object, Object>) value).entrySet()) {
                appendField(sb, indent, name, entry);
            }
            return;
        }

        sb.append('\n');

        appendIndent(indent, sb);
        // Converts camel case to snake case by lowercasing every letter and putting an underscore
        // before each upper-case letter after the first: "userName" becomes "user_name", and "URL"
        // becomes "u_r_l".
        if (name.isEmpty()) {
            str = name;
        } else {
            StringBuilder tmp = new StringBuilder();
            tmp.append(Character.toLowerCase(name.charAt(0)));
            for (int i = 1; i < name.length(); i++) {
                char c = name.charAt(i);
                if (Character.isUpperCase(c)) {
                    tmp.append('_');
                }
                tmp.append(Character.toLowerCase(c));
            }
            str = tmp.toString();
        }
        sb.append(str);

        if (value instanceof String) {
            sb.append(": \"");
            String str3 = (String) value;
            String[] escapeTable = TextEscaper.ESCAPES;
            int len = str3.length();
            StringBuilder strBuilder = null;
            int pos = 0;
            int i = 0;
            // ASCII characters are looked up in the escape table, so ESCAPES needs entries for 0
            // to 0x7f. Unchanged runs are copied as slices between escaped characters, and no
            // builder is made if nothing needs escaping.
            while (i < len) {
                char c;
                // Any character above 0x7f switches to byte escaping of the whole string's UTF-8
                // encoding, and whatever was built so far is discarded.
                if ((c = str3.charAt(i)) > 0x7f) {
                    byte[] bytes = str3.getBytes(java.nio.charset.StandardCharsets.UTF_8);
                    str3 = TextEscaper.escapeBytes(bytes);
                    // the whole string was escaped as bytes, the partial result is dropped
                    strBuilder = null;
                    break;
                }
                i++;
                String escaped = TextEscaper.ESCAPES[c];
                if (escaped != null) {
                    if (strBuilder == null) {
                        strBuilder = new StringBuilder(len + 16);
                    }
                    if (pos < i - 1) {
                        strBuilder.append(str3, pos, i - 1);
                    }
                    strBuilder.append(escaped);
                    pos = i;
                }
            }
            if (strBuilder != null) {
                if (pos < len) {
                    strBuilder.append(str3, pos, len);
                }
                str3 = strBuilder.toString();
            }
            sb.append(str3);
            sb.append('"');
            return;
        }

        if (value instanceof ByteStringValue) {
            sb.append(": \"");
            ByteStringValue byteStr = (ByteStringValue) value;
            String[] escapeTable = TextEscaper.ESCAPES;
            sb.append(TextEscaper.escapeBytes(byteStr.toByteArray()));
            sb.append('"');
            return;
        }

        if (value instanceof DelegateSource) {
            sb.append(" {");
            printMessage((DelegateSource) value, sb, indent + 2);
            sb.append('\n');
            appendIndent(indent, sb);
            sb.append('}');
            return;
        }

        // A map entry prints as a nested block with key and value lines two spaces deeper.
        if (value instanceof Map.Entry) {
            int i2 = indent + 2;
            sb.append(" {");
            Map.Entry entry = (Map.Entry) value;
            appendField(sb, i2, "key", entry.getKey());
            appendField(sb, i2, "value", entry.getValue());
            sb.append('\n');
            appendIndent(indent, sb);
            sb.append('}');
            return;
        }

        // Every other value, for example a number, boolean or enum, prints through its toString.
        sb.append(": ");
        sb.append(value);
    }

    public static void appendIndent(int indent, StringBuilder sb) {
        while (indent > 0) {
            // Example: an indent of 170 appends 80, then 80, then 10 spaces.
            int chunk = indent < 80 ? indent : 80;
            sb.append(INDENT_BUFFER, 0, chunk);
            indent -= chunk;
        }
    }

    public static void printMessage(DelegateSource message, StringBuilder sb, int indent) {
        HashSet<String> setters = new HashSet<>();
        HashMap<String, Method> hasMethods = new HashMap<>();
        TreeMap<String, Method> getters = new TreeMap<>();
        // Setter names are kept only to test whether a field exists. Has and get methods must be
        // public, non-static and take no arguments, and the TreeMap makes fields print in
        // alphabetical getter-name order.
        for (Method method : message.getClass().getDeclaredMethods()) {
            if (!Modifier.isStatic(method.getModifiers()) && method.getName().length() >= 3) {
                if (method.getName().startsWith("set")) {
                    setters.add(method.getName());
                } else if (Modifier.isPublic(method.getModifiers()) && method.getParameterTypes().length == 0) {
                    if (method.getName().startsWith("has")) {
                        hasMethods.put(method.getName(), method);
                    } else if (method.getName().startsWith("get")) {
                        getters.put(method.getName(), method);
                    }
                }
            }
        }

        String strName;
        String strUpper;
        Method getter;
        Method hasMethod;

        for (Map.Entry entry : getters.entrySet()) {
            strUpper = ((String) entry.getKey()).substring(3);
            // A getter such as getTagsList that returns List prints as the repeated field Tags;
            // OrBuilderList views and a bare getList are not treated this way.
            if (strUpper.endsWith("List") && !strUpper.endsWith("OrBuilderList") && !strUpper.equals("List")) {
                getter = (Method) entry.getValue();
                if (getter != null && getter.getReturnType().equals(List.class)) {
                    strName = strUpper.substring(0, strUpper.length() - 4);
                    appendField(sb, indent, strName, DelegateSource.invokeGetter(getter, message));
                    continue;
                }
            }
            // Map fields need a public, non-deprecated getter returning Map, and print under the
            // name without the Map suffix.
            if (strUpper.endsWith("Map") && !strUpper.equals("Map")) {
                getter = (Method) entry.getValue();
                if (getter != null && getter.getReturnType().equals(Map.class) &&
                        !getter.isAnnotationPresent(Deprecated.class) && Modifier.isPublic(getter.getModifiers())) {
                    strName = strUpper.substring(0, strUpper.length() - 3);
                    appendField(sb, indent, strName, DelegateSource.invokeGetter(getter, message));
                    continue;
                }
            }

            String setterName = "set".concat(strUpper);
            // Any other getter counts as a field only if a matching setter exists; getXBytes is
            // skipped when getX exists, so a string field is not printed twice.
            if (setters.contains(setterName)) {
                if (!strUpper.endsWith("Bytes") || !getters.containsKey("get".concat(strUpper.substring(0, strUpper.length() - 5)))) {
                    getter = (Method) entry.getValue();
                    hasMethod = hasMethods.get("has".concat(strUpper));
                    if (getter != null) {
                        boolean visible;
                        Object value = DelegateSource.invokeGetter(getter, message);
                        // Without a hasX method, a field is shown only when it differs from its
                        // default. False, 0, an empty string or bytes, and enum ordinal 0 are
                        // hidden. Floats compare raw bits, so -0.0 is shown. A LazyMessageHolder
                        // is hidden when it equals what its valueAt(6) returns. Any other type,
                        // such as a long, is always shown.
                        if (hasMethod == null) {
                            if (value instanceof Boolean) {
                                visible = (Boolean) value;
                            } else if (value instanceof Integer) {
                                visible = (Integer) value != 0;
                            } else if (value instanceof Float) {
                                visible = Float.floatToRawIntBits(((Float) value).floatValue()) != 0;
                            } else if (value instanceof Double) {
                                visible = Double.doubleToRawLongBits(((Double) value).doubleValue()) != 0;
                            } else if (value instanceof String) {
                                visible = !value.equals("");
                            } else if (value instanceof ByteStringValue) {
                                visible = !value.equals(ByteStringValue.EMPTY);
                            } else if (value instanceof LazyMessageHolder) {
                                visible = value != ((DelegateSource) value).valueAt(6);
                            } else {
                                visible = !(value instanceof Enum) || ((Enum) value).ordinal() != 0;
                            }
                        } else {
                            visible = (Boolean) DelegateSource.invokeGetter(hasMethod, message);
                        }
                        if (visible) {
                            appendField(sb, indent, strUpper, value);
                        }
                    }
                }
            }
        }

        UnknownFieldSet2 unknownFields = message.unknownFields;
        if (unknownFields != null) {
            for (int fieldIndex = 0; fieldIndex < unknownFields.count; fieldIndex++) {
                // Unknown fields are named by the tag shifted right by three, which drops the wire
                // type, so tag 26 prints as field 3.
                String name = String.valueOf(unknownFields.tags[fieldIndex] >>> 3);
                Object value = unknownFields.values[fieldIndex];
                appendField(sb, indent, name, value);
            }
        }
    }
}
