/*
 * Holds two expected ViewModel constructor signatures, (Application, SavedStateHandle) and
 * (SavedStateHandle), with two helpers. findConstructor looks for a public constructor whose
 * parameter types match a list. newInstance calls a constructor and turns each reflection failure
 * into an exception from a helper or a RuntimeException. A caller passes one list to
 * findConstructor and, if the result is non-null, hands it to newInstance.
 */
package unnamed;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.List;

public abstract class ViewModelConstructors {
    public static final List applicationParamTypes;
    public static final List viewModelParamTypes;

    static {
        List applicationTypes;
        List viewModelTypes;
        Class<SavedStateHandle> cls = SavedStateHandle.class;
        // Order matters, because findConstructor compares lists element by element: Application
        // first, then SavedStateHandle.
        applicationTypes = CollectionsKt.listOf(new Class[]{Application.class, cls});
        applicationParamTypes = applicationTypes;
        viewModelTypes = CollectionsKt.listOf(cls);
        viewModelParamTypes = viewModelTypes;
    }

    /** Returns the public constructor whose parameter types equal the list, or null if there is none. */
    public static final Constructor findConstructor(Class cls, List list) {
        Constructor<?>[] constructors = cls.getConstructors();
        // Constructors are checked in the order getConstructors returns them, and the first exact
        // match wins.
        for (Constructor<?> constructor : constructors) {
            Class<?>[] parameterTypes = constructor.getParameterTypes();
            List parameterList = ArraysKt.toList(parameterTypes);
            if (list.equals(parameterList)) {
                return constructor;
            }
            // The same types in a different order throw instead of being skipped. For example, the
            // list [Application, SavedStateHandle] against a constructor taking (SavedStateHandle,
            // Application) raises UnsupportedOperationException.
            if (list.size() == parameterList.size() && parameterList.containsAll(list)) {
                throw new UnsupportedOperationException("Class " + cls.getSimpleName() + " must have parameters in the proper order: " + list);
            }
        }
        // Reached when no public constructor has exactly these types, including when the class has
        // no public constructor.
        return null;
    }

    public static final ViewModel newInstance(Class cls, Constructor constructor, Object... objArr) {
        try {
            // The arguments are copied into a new array of the same length before the call.
            return (ViewModel) constructor.newInstance(Arrays.copyOf(objArr, objArr.length));
        } catch (IllegalAccessException e) {
            ActionDispatcher.throwWrapped("Failed to access ", cls, e);
            return null;
        } catch (InstantiationException e) {
            throw new RuntimeException("" + cls + " cannot be instantiated.", e);
        } catch (InvocationTargetException e) {
            // The constructor's own exception is unwrapped through getCause, so the reported cause
            // is what the constructor threw, not the reflection wrapper.
            ExceptionUtils.raise("An exception happened in constructor of " + cls, e.getCause());
            return null;
        }
    }
}
