/*
 * Provides one shared instance, created when the class is initialized.
 */
package unnamed;

public final class DefaultSingleton extends ClassNamedObject { 
    public static final DefaultSingleton INSTANCE;
    static {
        INSTANCE = new DefaultSingleton();
    }
}
