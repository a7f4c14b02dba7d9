/*
 * Creates model instances by kind: 0 gives a FragmentManagerViewModel built with true, 1 a
 * DefaultScopedModel, and any other kind builds modelClass reflectively. Only the reflective path
 * reads modelClass.
 */
package unnamed;

public class ProviderFactory implements ModelFactory {
    public static ProviderFactory sharedInstance;
    public final byte kind;

    @Override // unnamed.ModelFactory
    public ScopedModel createInstance(Class modelClass) {
        switch (this.kind) {
            case 0:
                return new androidx.fragment.app.FragmentManagerViewModel(true);
            case 1:
                return new DefaultScopedModel();
            default:
                try {
                    // Null argument arrays select the no-argument constructor; a class lacking
                    // one, or one that can't be instantiated or accessed, goes to throwWrapped
                    // with the prefix and class, and an instance that isn't a ScopedModel throws
                    // ClassCastException.
                    Object newInstance = modelClass.getDeclaredConstructor(null).newInstance(null);
                    newInstance.getClass();
                    return (ScopedModel) newInstance;
                } catch (NoSuchMethodException e) {
                    ActionDispatcher.throwWrapped("Cannot create an instance of ", modelClass, e);
                    // These returns run only if throwWrapped returns instead of throwing.
                    return null;
                } catch (InstantiationException e) {
                    ActionDispatcher.throwWrapped("Cannot create an instance of ", modelClass, e);
                    return null;
                } catch (IllegalAccessException e) {
                    ActionDispatcher.throwWrapped("Cannot create an instance of ", modelClass, e);
                    return null;
                } catch (java.lang.reflect.InvocationTargetException e) {
                    ActionDispatcher.throwWrapped("Cannot create an instance of ", modelClass, e);
                    return null;
                }
        }
    }

    public ProviderFactory(byte kind) {
        this.kind = kind;
    }
}
