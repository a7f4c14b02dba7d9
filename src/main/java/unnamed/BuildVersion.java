/*
 * Reads android.os.Build.VERSION.SDK_INT by reflection once, at class initialisation, and keeps it
 * only if it is a positive Integer; otherwise SDK_INT is null, including when the class is absent
 * or any throwable occurs.
 */
package unnamed;

public abstract class BuildVersion {
    public static final Integer SDK_INT;

    static {
        Integer value = null;
        try {
            Object fieldValue = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
            if (fieldValue instanceof Integer) {
                value = (Integer) fieldValue;
            } else {
                value = null;
            }
        } catch (Throwable th) {
            value = null;
        }
        Integer result;
        if (value != null && value.intValue() > 0) {
            result = value;
        } else {
            result = null;
        }
        SDK_INT = result;
    }
}
