/*
 * Gives subclasses a toString that returns their Kotlin simple class name, and a hashCode taken
 * from that string, so all instances of one subclass hash alike.
 */
package unnamed;

import kotlin.jvm.internal.Reflection;

public abstract class ClassNamedObject {
    /**
     * Always 1, so both switches take case 1 and the default branches never run.
     */
    public final byte mode = 1;

    @Override
    public int hashCode() {
        switch (mode) {
        default:
            return super.hashCode();
        case 1:
            return toString().hashCode();
        }
    }

    @Override
    public String toString() {
        switch (mode) {
        default:
            return super.toString();
        case 1:
            {
                String name = Reflection.getOrCreateKotlinClass(getClass()).getSimpleName();
                // Throws NullPointerException when the class has no simple name, rather than
                // returning null.
                name.getClass();
                return name;
            }
        }
    }
}
