/*
 * Runtime cast checks for Kotlin types. A failed check throws a ClassCastException whose message
 * reads like the JVM's own, with this class's frames stripped by Intrinsics.sanitizeStackTrace,
 * and a passing object returns normally.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

public abstract class KotlinCasts {
    public static void throwClassCast(Object obj, String className) {
        // A null object is named by the word null, e.g. "null cannot be cast to
        // kotlin.jvm.functions.Function1".
        String actualName = obj == null ? "null" : obj.getClass().getName();
        ClassCastException ex = new ClassCastException(ClassMapper.concat(actualName, " cannot be cast to ", className));
        Intrinsics.sanitizeStackTrace(ex, KotlinCasts.class.getName());
        throw ex;
    }

    public static Map asMutableMap(HashMap obj) {
        // A HashMap that also implements KMappedMarker is rejected with a ClassCastException.
        if (obj instanceof KMappedMarker) {
            throwClassCast(obj, "kotlin.collections.MutableMap");
            throw null;
        }
        return obj;
    }

    public static void checkFunctionArity(int arity, Object obj) {
        boolean bl;
        // Null passes for every arity.
        if (obj == null) {
            bl = true;
        } else if (obj instanceof FunctionBase || obj instanceof Function0 || obj instanceof Function1
                || obj instanceof Function2 || obj instanceof Function3) {
            // FunctionBase reports its own arity; otherwise the first interface matched, in order
            // Function0 to Function3, decides, so a Function2 lambda checked with arity 2 passes
            // and with arity 1 throws naming Function1.
            int n = !(obj instanceof FunctionBase) ?
                    (obj instanceof Function0 ? 0 : (obj instanceof Function1 ? 1 : (obj instanceof Function2 ? 2 : (obj instanceof Function3 ? 3 : -1)))) :
                    ((FunctionBase) obj).getArity();
            bl = n == arity;
        } else {
            bl = false;
        }
        if (!bl) {
            throwClassCast(obj, "kotlin.jvm.functions.Function" + arity);
            throw null;
        }
    }

    public static final TypeTag defaultInstance = new TypeTag((byte) 3);
}
