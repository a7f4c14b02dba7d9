/*
 * Singleton Supplier that returns the ExperimentFlags held by its DelegateProvider. The instance
 * is built in a field initialiser when the class loads.
 */
package unnamed;

import java.util.function.Supplier;

public final class ExperimentFlagsSupplier implements Supplier {
    public static final ExperimentFlagsSupplier instance = new ExperimentFlagsSupplier();
    public final DelegateProvider delegate = new DelegateProvider(new ExperimentFlags());

    public ExperimentFlagsSupplier() {
    }

    @Override
    public Object get() {
        return (ExperimentFlags) this.delegate.value;
    }
}
