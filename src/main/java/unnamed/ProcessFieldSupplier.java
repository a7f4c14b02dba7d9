/*
 * Supplies one process value on demand: kind 0 reads the process name from the provider's lazily
 * created details, and any other kind looks the value up from the provider's context.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ProcessFieldSupplier implements Function0 {
    public final ProcessInfoProvider provider;

    public final byte kind;

    public ProcessFieldSupplier(ProcessInfoProvider provider, byte kind) {
        this.kind = kind;
        this.provider = provider;
    }

    @Override
    public final Object invoke() {
        return switch (kind) {
            case 0 -> ((ProcessDetails) provider.processKeyLazy.getValue()).processName;
            default -> ProcessInfoUtils.lookup(provider.context);
        };
    }
}
