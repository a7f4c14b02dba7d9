/*
 * Factory that returns the same stored object from every get call; of accepts only a non-null
 * object.
 */
package unnamed;

import dagger.internal.Factory;

public final class FixedInstance implements Factory {
    public final Object value;

    public FixedInstance(Object obj) {
        this.value = obj;
    }

    public static FixedInstance of(Object obj) {
        if (obj != null) {
            return new FixedInstance(obj);
        }
        // A null argument goes to DispatchHandler.throwNullPointer with a message instead of
        // building a factory.
        DispatchHandler.throwNullPointer("instance cannot be null");
        return null;
    }

    @Override
    public Object get() {
        return this.value;
    }
}
