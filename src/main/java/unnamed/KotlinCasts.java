package unnamed;

import java.util.HashMap;
import java.util.Map;

public abstract class KotlinCasts {
    public static void throwClassCast(Object obj, String className) {
        String actualName = obj == null ? "null" : obj.getClass().getName();
        ClassCastException ex = new ClassCastException(ClassMapper.concat(actualName, " cannot be cast to ", className));
        Equality.trimStackTrace(ex, KotlinCasts.class.getName());
        throw ex;
    }

    public static Map asMutableMap(HashMap obj) {
        // A HashMap that also implements IndexedCollection is rejected with a ClassCastException.
        if (obj instanceof IndexedCollection) {
            throwClassCast(obj, "kotlin.collections.MutableMap");
            // Never reached, because throwClassCast always throws; this only ends the branch for
            // the compiler.
            throw null;
        }
        return obj;
    }

    public static void checkFunctionArity(int arity, Object obj) {
        boolean bl;
        // Null passes the arity check.
        if (obj == null) {
            bl = true;
        } else if (obj instanceof FunctionBase) {
            // The arity comes from getArity when available, otherwise from which fixed-arity
            // interface the object implements; other types get -1.
            int n = !(obj instanceof FunctionWithArity) ?
                    (obj instanceof ItemCallback ? 0 : (obj instanceof EncoderSelfTestRunner ? 1 : (obj instanceof SuspendFunction ? 2 : (obj instanceof Function3 ? 3 : -1)))) :
                    ((FunctionWithArity) obj).getArity();
            bl = n == arity;
        } else {
            bl = false;
        }
        if (!bl) {
            throwClassCast(obj, "kotlin.jvm.functions.Function" + arity);
            // Never reached, because throwClassCast always throws.
            throw null;
        }
    }

    public static final TypeTag defaultInstance = new TypeTag((byte) 3);
}
