/*
 * Looks up android.os.SystemProperties.get(String, String) by reflection once, when the class
 * loads, and exposes it as GET_METHOD.
 */
package unnamed;

import java.lang.reflect.Method;

public abstract class SystemPropertiesReflection {
    public static final Method GET_METHOD;

    static {
        Method method = null;
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            method = clazz.getMethod("get", String.class, String.class);
            // These lookups only check that the methods exist. If one fails, the stack trace is
            // printed, but GET_METHOD still keeps the get method found above.
            clazz.getMethod("getInt", String.class, int.class);
            clazz.getMethod("getLong", String.class, long.class);
            clazz.getMethod("getBoolean", String.class, boolean.class);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Assigned in finally so the final field is set on every path; it is null if the class
            // or get cannot be found.
            GET_METHOD = method;
        }
    }
}
